/*
 * The four operations a request can carry: one read, three changes.
 */
package JalraNia;

enum Operation {
	SELECT,
	INSERT,
	UPDATE,
	DELETE
}
