/*
 * Turns one SQL string into a statement object. The constructor first lexes the whole text into
 * tokens ending with an END token. parse() then walks those tokens by recursive descent, moving a
 * single cursor with peek, next and expect. The first word picks SELECT (with UNION chaining),
 * INSERT, UPDATE, DELETE, CREATE or a transaction statement. Each "?" met along the way is
 * recorded and numbered from 1. Errors are DataExceptions that name the offending token and its
 * character position.
 */
package JalraNia;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the SQL the driver takes into its statements.
 */
final class SqlParser {

	private static final String UNKNOWN_TOKEN = "Unknown token {0} encountered during parsing at position {1}";
	/**
	 * When the first word is one of these, parse builds a TransactionStatement and does not check
	 * the words after it.
	 */
	private static final String[] TRANSACTION_WORDS =
		{ "LOCK", "COMMIT", "ROLLBACK", "UNLOCK", "BEGIN", "END", "TRANSACTION" };

	private final StatementSource source;
	private final List<SqlToken> tokens = new ArrayList<SqlToken>();
	private final List<Operand> parameters = new ArrayList<Operand>();
	// index of the next token
	private int index = 0;

	SqlParser(String sql) {
		source = new StatementSource(sql);
		int i = 0;
		while (i < sql.length()) {
			char c = sql.charAt(i);
			int start = i;
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			}
			SqlToken.Kind kind = SqlToken.Kind.SYMBOL;
			String text = null;
			if (Character.isLetter(c) || (c == '_')) {
				// Words start with a letter or underscore and go on through letters, digits and
				// underscores.
				while ((i < sql.length()) && (Character.isLetterOrDigit(sql.charAt(i)) || (sql.charAt(i) == '_')))
					i++;
				kind = SqlToken.Kind.WORD;
			} else if (Character.isDigit(c) ||
				((c == '-') && (i + 1 < sql.length()) && Character.isDigit(sql.charAt(i + 1)))) {
				i++;
				// Any run of digits and dots is one number, so 1.5 is a single token.
				while ((i < sql.length()) && (Character.isDigit(sql.charAt(i)) || (sql.charAt(i) == '.')))
					i++;
				kind = SqlToken.Kind.NUMBER;
			} else if (c == '\'') {
				// '' inside a string is one quote; a string that is never closed is unknown
				StringBuilder sb = new StringBuilder();
				// A string stays UNKNOWN until its closing quote is found.
				kind = SqlToken.Kind.UNKNOWN;
				i++;
				while (i < sql.length()) {
					if (sql.charAt(i) != '\'') {
						sb.append(sql.charAt(i++));
					} else if ((i + 1 < sql.length()) && (sql.charAt(i + 1) == '\'')) {
						sb.append('\'');
						i += 2;
					} else {
						kind = SqlToken.Kind.STRING;
						i++;
						break;
					}
				}
				text = (kind == SqlToken.Kind.STRING) ? sb.toString() : "'";
				// For an unclosed string, lexing resumes right after the quote, so "'abc" gives an
				// unknown "'" and then the word abc.
				if (kind == SqlToken.Kind.UNKNOWN)
					i = start + 1;
			} else if ((c == '<') || (c == '>') || (c == '!')) {
				i++;
				// Accepts <=, >=, != and <> as two-character symbols; a lone ! is unknown.
				if ((i < sql.length()) && ((sql.charAt(i) == '=') || ((c == '<') && (sql.charAt(i) == '>'))))
					i++;
				else if (c == '!')
					kind = SqlToken.Kind.UNKNOWN;
			} else {
				i++;
				// Only these single characters are symbols; anything else, such as + or ;, becomes
				// an UNKNOWN token.
				if ("@?*,().=".indexOf(c) < 0)
					kind = SqlToken.Kind.UNKNOWN;
			}
			tokens.add(new SqlToken((text != null) ? text : sql.substring(start, i), kind, start, i));
		}
		// The END token sits at the text length, so peek never runs past the list and position
		// reports the end of the text.
		tokens.add(new SqlToken("end of statement", SqlToken.Kind.END, sql.length(), sql.length()));
	}

	/**
	 * Consumes and returns the next token; there is none after the end of the statement.
	 */
	SqlToken next() throws DataException {
		// next never moves past END, which keeps index a valid slot for peek.
		if (peek().kind == SqlToken.Kind.END)
			throw error("Unexpected end of statement");
		return tokens.get(index++);
	}

	SqlToken peek() {
		return tokens.get(index);
	}

	/**
	 * The token last consumed.
	 */
	SqlToken current() {
		return (index == 0) ? null : tokens.get(index - 1);
	}

	SqlToken expect(String word) throws DataException {
		// The match uses is, so it ignores case and a string literal never matches a keyword.
		if (!peek().is(word))
			throw unexpected(word);
		return next();
	}

	DataException error(String message) {
		return new DataException(message);
	}

	/**
	 * The character position of the token the parser stands at, the one peek returns.
	 */
	int position() {
		return peek().start;
	}

	/**
	 * The "?" operands in the order written; their values are bound into their text.
	 */
	List<Operand> getParameters() {
		return parameters;
	}

	SqlStatement parse() throws Exception {
		SqlToken t = peek();
		if (t.kind != SqlToken.Kind.WORD)
			throw unexpected("a statement");
		// The first word is consumed here, because each sub-parser expects its keyword to be read
		// already.
		next();
		SqlStatement stmt;
		if (t.is("SELECT"))
			stmt = query();
		else if (t.is("INSERT"))
			stmt = insert();
		else if (t.is("UPDATE"))
			stmt = update();
		else if (t.is("DELETE"))
			stmt = delete();
		else if (t.is("CREATE"))
			stmt = new CreateUserStatement(this);
		else if (isTransactionWord(t))
			stmt = new TransactionStatement(this, source);
		else
			throw error(Messages.format("Unsupported statement: {0}", t.text));
		// the words after a transaction keyword change nothing
		if ((peek().kind != SqlToken.Kind.END) && !(stmt instanceof TransactionStatement))
			throw unexpected("the end of the statement");
		return stmt;
	}

	private static boolean isTransactionWord(SqlToken t) {
		for (String word : TRANSACTION_WORDS) {
			if (t.is(word))
				return true;
		}
		return false;
	}

	/**
	 * The error for the token the parser stands at, when it is not what the grammar wants.
	 */
	private DataException unexpected(String wanted) {
		// Example: for "SELECT +", value() fails on "+" and reports "Unknown token + encountered
		// during parsing at position 7".
		if (peek().isUnknown())
			return error(Messages.format(UNKNOWN_TOKEN, peek().text, position()));
		return error(Messages.format("Expected {0} but found {1} at position {2}", wanted, peek().text, position()));
	}

	private String word() throws DataException {
		if (peek().kind != SqlToken.Kind.WORD)
			throw unexpected("a name");
		return next().text;
	}

	/**
	 * [alias.]column, as written.
	 */
	private String column() throws DataException {
		String name = word();
		if (peek().is(".")) {
			next();
			// Whitespace is already dropped, so "t . c" yields "t.c".
			name = name + "." + word();
		}
		return name;
	}

	/**
	 * A 'string', a number or a "?" parameter.
	 */
	private Operand value() throws DataException {
		SqlToken t = peek();
		if (t.is("?")) {
			next();
			// Parameters are numbered in order of appearance across the whole statement: "SELECT ?
			// FROM t WHERE a = ?" gives 1 and 2.
			Operand param = new Operand(null, false, parameters.size() + 1);
			parameters.add(param);
			return param;
		}
		if ((t.kind != SqlToken.Kind.STRING) && (t.kind != SqlToken.Kind.NUMBER))
			throw unexpected("a value");
		// The operand keeps the token text, which for a string is the unquoted content.
		return new Operand(next().text, false, 0);
	}

	// SELECT (already read) fields FROM table [[AS] alias] [WHERE ...] [UNION [ALL] SELECT ...]
	private QueryStatement query() throws DataException {
		QueryStatement query = tableQuery();
		while (peek().is("UNION")) {
			next();
			boolean all = peek().is("ALL");
			if (all)
				next();
			expect("SELECT");
			// Unions nest to the left: A UNION B UNION ALL C becomes Union(Union(A, B, false), C,
			// true).
			query = new UnionStatement(source, query, tableQuery(), all);
		}
		return query;
	}

	private TableQuery tableQuery() throws DataException {
		TableQuery query = new TableQuery(source);
		// "*" must stand alone, so "SELECT *, a" fails at the expected FROM.
		if (peek().is("*")) {
			next();
			query.getFields().add(new WildcardField());
		} else {
			query.getFields().add(field());
			while (peek().is(",")) {
				next();
				query.getFields().add(field());
			}
		}
		expect("FROM");
		int start = position();
		String table = word();
		String alias = null;
		if (peek().is("AS")) {
			next();
			alias = word();
		} else if ((peek().kind == SqlToken.Kind.WORD) && !peek().is("WHERE") && !peek().is("UNION")) {
			alias = word();
		}
		query.setSubqueryClause(new TableClause(table,
			(alias == null) ? null : new TableAlias(alias, null, null, null, 0), start, current().end));
		if (peek().is("WHERE")) {
			next();
			query.setWhere(condition());
		}
		return query;
	}

	private SelectedField field() throws DataException {
		Formula formula = formula();
		String label = null;
		if (peek().is("AS")) {
			next();
			label = word();
		} else if ((peek().kind == SqlToken.Kind.WORD) && !peek().is("FROM")) {
			label = word();
		}
		if ((formula.operand != null) && formula.operand.isColumn)
			return new ColumnField(formula, label);
		return new SelectedField(formula, label);
	}

	/**
	 * [alias.]column, a value, or FUNC(formula, ...).
	 */
	private Formula formula() throws DataException {
		if (peek().kind != SqlToken.Kind.WORD)
			return new Formula(value());
		// Looking one token ahead is safe here, because a WORD is never the last token (END
		// follows it); a word followed by "(" is a function call.
		if (!tokens.get(index + 1).is("("))
			return new Formula(new Operand(column(), true, 0));
		String name = word();
		FunctionBase function = FunctionBase.lookup(name);
		if (function == null)
			throw error(Messages.format("Unknown function: {0}", name));
		next();
		List<Formula> arguments = new ArrayList<Formula>();
		if (!peek().is(")")) {
			arguments.add(formula());
			while (peek().is(",")) {
				next();
				arguments.add(formula());
			}
		}
		expect(")");
		return new Formula(function, arguments);
	}

	/**
	 * cmp [AND cmp]...; one comparison stands alone.
	 */
	private Condition condition() throws DataException {
		List<Condition> terms = new ArrayList<Condition>();
		terms.add(comparison());
		while (peek().is("AND")) {
			next();
			terms.add(comparison());
		}
		// A single comparison is returned bare, with no AND wrapper.
		return (terms.size() == 1) ? terms.get(0) : new Condition(terms);
	}

	private Condition comparison() throws DataException {
		Operand left = new Operand(column(), true, 0);
		// The operator must be a SYMBOL that Operator.of accepts; a null result is reported as a
		// missing operator.
		Operator op = (peek().kind == SqlToken.Kind.SYMBOL) ? Operator.of(peek().text) : null;
		if (op == null)
			throw unexpected("an operator");
		next();
		// The right side must be a value, so comparing two columns is rejected.
		return new Condition(left, op, value());
	}

	// INSERT (already read) INTO t (c, ...) VALUES (v, ...)
	private ChangeStatement insert() throws DataException {
		expect("INTO");
		ChangeStatement change = new ChangeStatement(source, Operation.INSERT, word());
		expect("(");
		change.columns.add(word());
		while (peek().is(",")) {
			next();
			change.columns.add(word());
		}
		expect(")");
		expect("VALUES");
		expect("(");
		change.values.add(value());
		while (peek().is(",")) {
			next();
			change.values.add(value());
		}
		expect(")");
		// Example: columns (a, b) with VALUES (1) fail with "INSERT gives 2 columns but 1 values".
		if (change.columns.size() != change.values.size())
			throw error(Messages.format("INSERT gives {0} columns but {1} values", change.columns.size(), change.values.size()));
		return change;
	}

	// UPDATE (already read) t SET c = v, ... WHERE id = v
	private ChangeStatement update() throws DataException {
		ChangeStatement change = new ChangeStatement(source, Operation.UPDATE, word());
		expect("SET");
		assignment(change);
		while (peek().is(",")) {
			next();
			assignment(change);
		}
		expect("WHERE");
		// UPDATE requires a WHERE clause, and so does DELETE below.
		change.where = condition();
		return change;
	}

	private void assignment(ChangeStatement change) throws DataException {
		change.columns.add(word());
		expect("=");
		change.values.add(value());
	}

	// DELETE (already read) FROM t WHERE id = v
	private ChangeStatement delete() throws DataException {
		expect("FROM");
		ChangeStatement change = new ChangeStatement(source, Operation.DELETE, word());
		expect("WHERE");
		change.where = condition();
		return change;
	}
}
