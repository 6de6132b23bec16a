package JalraNia;

/**
 * Receives the result label of each select-list position.
 */
interface ResultSink {
	/**
	 * index is the 0-based select-list position the statement looks labels up by.
	 */
	void label(int index, String label);
}
