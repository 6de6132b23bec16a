package JalraNia;

/**
 * Told each time a stream moves on by one buffer.
 */
interface ProgressListener {
	/**
	 * Carries no count; a listener that needs one counts its calls.
	 */
	void update();
}
