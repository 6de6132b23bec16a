/*
 * Checks SqlParser on SELECT, UNION, INSERT, UPDATE, DELETE, CREATE USER and transaction words,
 * and the visitors that run after it. SubqueryAliasVisitor strips table qualifiers and reports
 * labels through a callback, and AliasFormulaVisitor gives union columns the left labels. Each
 * visitor adds what it cannot resolve to the errors list instead of throwing. JUnit makes a new
 * instance per test, so errors and labels start empty each time.
 */
package JalraNia;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class SqlParserTest {

	private final List<Exception> errors = new ArrayList<Exception>();
	/**
	 * Filled through labels::put, mapping column index to label.
	 */
	private final Map<Integer, String> labels = new TreeMap<Integer, String>();

	private static SqlStatement parse(String sql) throws Exception {
		return new SqlParser(sql).parse();
	}

	private static Object value(String sql) throws Exception {
		TableQuery q = (TableQuery) parse(sql);
		// Evaluates the first field against an empty row.
		return q.getFields().get(0).formula.evaluate(new EvaluationContext(Map.of()));
	}

	@Test
	void selectIsParsedAndItsQualifiersStripped() throws Exception {
		String sql = "SELECT a.name AS n, SPLIT(a.postal_code, ' ', 2), ? FROM Addresses a WHERE a.id = ? AND a.city <> 'Leeds'";
		SqlParser parser = new SqlParser(sql);
		TableQuery q = (TableQuery) parser.parse();
		TableClause from = q.getSubqueryClause();
		// Start and end cover the FROM item in the SQL text, table and alias together.
		assertEquals("Addresses a", sql.substring(from.getStart(), from.getEnd()));
		assertEquals("a", from.getAlias().getName());

		// Changes the query in place: the a. qualifiers go from fields and conditions, and each
		// label is reported by column index.
		new SubqueryAliasVisitor(null, errors).visit(q, null, labels::put);
		assertEquals(List.of(), errors);
		assertEquals("name", q.getFields().get(0).formula.operand.text);
		assertEquals("postal_code", q.getFields().get(1).formula.arguments.get(0).operand.text);
		List<Condition> cmp = q.getWhere().comparisons();
		assertEquals("id", cmp.get(0).left.text);
		assertEquals("city", cmp.get(1).left.text);
		assertEquals(Operator.NOT_EQUAL, cmp.get(1).operator);
		// An aliased column reports its alias, a function its name, and a bare ? reports ? plus
		// its 1-based position.
		assertEquals(Map.of(0, "n", 1, "SPLIT", 2, "?1"), labels);

		// the connection binds the ? value into the operand
		parser.getParameters().get(1).text = "42";
		// matches reads the bound text at call time, so id passes in both rows and only York
		// passes city <> 'Leeds'.
		assertTrue(q.getWhere().matches(Map.of("id", "42", "city", "York")));
		assertFalse(q.getWhere().matches(Map.of("id", "42", "city", "Leeds")));
	}

	@Test
	void unionColumnsCarryTheLeftLabels() throws Exception {
		SqlStatement stmt = parse("SELECT name FROM Contacts UNION SELECT c.name AS x FROM Addresses c");
		UnionStatement union = (UnionStatement) stmt;
		new SubqueryAliasVisitor(null, errors).visit(stmt, null, labels::put);
		new AliasFormulaVisitor(null, errors).apply(stmt, labels::put);
		assertEquals(List.of(), errors);
		// The right side's alias x gives way to the left label name, so labels has one entry, at
		// index 0.
		assertEquals("name", ((TableQuery) union.getRight()).getFields().get(0).getLabel());
		assertEquals(Map.of(0, "name"), labels);
	}

	@Test
	void changeStatementsTakeValuesAndParameters() throws Exception {
		SqlParser parser = new SqlParser("INSERT INTO Contacts (name, city) VALUES ('O''Hara', ?)");
		ChangeStatement insert = (ChangeStatement) parser.parse();
		assertEquals(Operation.INSERT, insert.operation);
		assertEquals(List.of("name", "city"), insert.columns);
		// A doubled quote inside a literal becomes one quote.
		assertEquals("O'Hara", insert.values.get(0).text);
		// The parameter list holds the very operand in VALUES, so binding it changes the insert.
		assertSame(insert.values.get(1), parser.getParameters().get(0));

		ChangeStatement update = (ChangeStatement) parse("UPDATE Contacts SET name = 'Bo', city = 'Hull' WHERE id = 7");
		assertEquals(List.of("name", "city"), update.columns);
		assertEquals("7", update.where.right.text);

		ChangeStatement delete = (ChangeStatement) parse("DELETE FROM Contacts WHERE id = ?");
		assertEquals(Operation.DELETE, delete.operation);
		// parameterIndex counts from 1.
		assertEquals(1, delete.where.right.parameterIndex);
	}

	@Test
	void createUserReadsNameAndHost() throws Exception {
		// IF NOT EXISTS is skipped, so both forms give the same name and host.
		for (String sql : new String[] { "CREATE USER bob@localhost IDENTIFIED BY 'pw'",
				"CREATE USER IF NOT EXISTS bob@localhost IDENTIFIED BY 'pw'" }) {
			CreateUserStatement stmt = (CreateUserStatement) parse(sql);
			assertEquals("bob", stmt.getUserName());
			// the statement keeps the host in a field with no getter
			Field host = CreateUserStatement.class.getDeclaredField("hostName");
			host.setAccessible(true);
			assertEquals("localhost", host.get(stmt));
		}
	}

	@Test
	void transactionWordsParse() throws Exception {
		for (String sql : new String[] { "COMMIT", "BEGIN TRANSACTION", "COMMIT TRANSACTION", "LOCK TABLES Contacts" })
			assertInstanceOf(TransactionStatement.class, parse(sql));
		// the statement keeps its words in fields with no getter
		SqlStatement stmt = parse("LOCK TABLES Contacts");
		Field keyword = TransactionStatement.class.getDeclaredField("keyword");
		Field keywords = TransactionStatement.class.getDeclaredField("keywords");
		keyword.setAccessible(true);
		keywords.setAccessible(true);
		assertEquals("LOCK", keyword.get(stmt));
		// Words after the first are kept as written, case included.
		assertArrayEquals(new String[] { "TABLES", "Contacts" }, (String[]) keywords.get(stmt));
	}

	@Test
	void splitPicksAField() throws Exception {
		// SPLIT counts fields from 1 and from the end when negative, gives null for 0 or past the
		// end, and needs all three arguments.
		assertEquals("c", value("SELECT SPLIT('a,b,c', ',', -1) FROM t"));
		assertNull(value("SELECT SPLIT('a,b,c', ',', 0) FROM t"));
		assertNull(value("SELECT SPLIT('a,b,c', ',', 4) FROM t"));
		assertThrows(DataException.class, () -> value("SELECT SPLIT('a,b,c', ',') FROM t"));
	}

	@Test
	void rowNumberIsEvaluatedPerRowWhileLiteralCallsOnce() throws Exception {
		// calls[0] counts row-number evaluations and calls[1] SPLIT evaluations.
		int[] calls = new int[2];
		FunctionBase rowNumber = new RowNumberFunction() {
			@Override
			public Object evaluate(EvaluationContext c, Object[] args) throws Exception {
				calls[0]++;
				return super.evaluate(c, args);
			}
		};
		FunctionBase split = new SplitFunction() {
			@Override
			public Object evaluate(EvaluationContext c, Object[] args) throws Exception {
				calls[1]++;
				return super.evaluate(c, args);
			}
		};
		Formula literals = ((TableQuery) parse("SELECT SPLIT('a,b', ',', 2) FROM t")).getFields().get(0).formula;
		Formula perRow = new Formula(rowNumber, List.of());
		Formula once = new Formula(split, literals.arguments);
		for (int row = 0; row < 2; row++) {
			EvaluationContext context = new EvaluationContext(Map.of("id", "" + row));
			assertEquals(-1, perRow.evaluate(context));
			assertEquals("b", once.evaluate(context));
		}
		// Over two rows the row function ran twice, while the all-literal SPLIT ran once and its
		// first result was reused.
		assertArrayEquals(new int[] { 2, 1 }, calls);
	}

	@Test
	void rangesOverlapWhenTheyShareAPoint() {
		RangeOverlapChecker checker = new RangeOverlapChecker();
		// Ends are inclusive: clauses touching at 5 overlap, while ranges ending at 5 and starting
		// at 6 do not.
		assertTrue(checker.overlaps(new TableClause("A", null, 0, 5), new TableClause("B", null, 5, 9)));
		assertTrue(checker.overlaps(new TableClause("A", null, 0, 5), new TableClause("B", null, 3, 9)));
		assertTrue(checker.overlaps(new TableClause("A", null, 0, 9), new TableClause("B", null, 2, 4)));
		assertFalse(checker.overlaps(new TableClause("A", null, 0, 5), new TableClause("B", null, 6, 9)));
	}

	@Test
	void unknownStatementsTokensAndFunctionsFail() {
		DataException e = assertThrows(DataException.class, () -> parse("FROBNICATE"));
		assertTrue(e.getMessage().contains("FROBNICATE"), e.getMessage());
		e = assertThrows(DataException.class, () -> parse("SELECT # FROM Addresses"));
		// Position 7 is the 0-based offset of # in the SQL.
		assertEquals("Unknown token # encountered during parsing at position 7", e.getMessage());
		e = assertThrows(DataException.class, () -> parse("SELECT FOO(a) FROM t"));
		assertTrue(e.getMessage().contains("FOO"), e.getMessage());
		e = assertThrows(DataException.class, () -> parse("CREATE USER bob IDENTIFIED BY"));
		assertTrue(e.getMessage().contains("end of statement"), e.getMessage());
		// Two columns against one value fails.
		assertThrows(DataException.class, () -> parse("INSERT INTO t (a, b) VALUES (1)"));
	}

	@Test
	void visitorsReportWhatTheyCannotResolve() throws Exception {
		new SubqueryAliasVisitor(null, errors).visit(parse("SELECT x.name FROM Addresses a"), null, labels::put);
		new AliasFormulaVisitor(null, errors).apply(parse("SELECT a, b FROM t UNION SELECT a FROM u"), labels::put);
		// The first error comes from the unknown qualifier x; the second comes from the union,
		// whose left side has two columns and right side one.
		assertEquals(2, errors.size());
		assertTrue(errors.get(0).getMessage().contains("x.name"));
	}
}
