package JalraNia;

/**
 * The clause a pending filter came from.
 */
enum ClausePosition {
	/**
	 * The only position, so every pending filter comes from WHERE.
	 */
	Where
}
