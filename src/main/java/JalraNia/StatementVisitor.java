package JalraNia;

/**
 * Executes the statements that accept it.
 */
interface StatementVisitor {
	/**
	 * Union queries arrive here too, as they are QueryStatements.
	 */
	void visitQuery(QueryStatement query) throws Exception;

	/**
	 * Receives INSERT, UPDATE and DELETE.
	 */
	void visitChange(ChangeStatement change) throws Exception;
}
