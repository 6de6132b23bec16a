/*
 * Parses CREATE USER [IF NOT EXISTS] user@host IDENTIFIED BY password from a parser whose next
 * token is USER, storing the user, host, password and IF NOT EXISTS flag. User and host come from
 * a UserNameParser reading the same parser. clone copies all four fields into an instance made by
 * the no-argument constructor.
 */
package JalraNia;

final class CreateUserStatement extends SqlStatement {
    private String userName;
    private String password;
    private boolean ifNotExists = false;
    private String hostName;

    public CreateUserStatement(SqlParser parser) throws Exception {
        super(null);

        // CREATE USER [IF NOT EXISTS] name@hostname IDENTIFIED BY password
        parser.expect("USER");
        SqlToken currentToken = parser.peek();
        if (currentToken.is("IF")) {
            parser.next();
            parser.expect("NOT");
            parser.expect("EXISTS");
            // After IF NOT EXISTS, the token after EXISTS is looked at, not consumed, and checked
            // as the first part of the user name.
            currentToken = parser.peek();
            ifNotExists = true;
        }
        // An unknown token where the name should start fails at once, reporting its text and the
        // parser position.
        if (currentToken.isUnknown()) {
            throw parser.error(Messages.format("Unknown token {0} encountered during parsing at position {1}",
                                    currentToken.text, parser.position()));
        }
        UserNameParser nameParser = new UserNameParser(parser);
        nameParser.parse();
        userName = nameParser.getUser();
        hostName = nameParser.getHost();

        parser.expect("IDENTIFIED");
        parser.expect("BY");
        // The password is the raw text of the next token, whatever its kind.
        password = parser.next().text;
    }

    /**
     * Used by clone; every field keeps its default until clone sets it.
     */
    public CreateUserStatement() {
        super(null);
    }

    public String getUserName() {
        return userName;
    }

    public boolean isIfNotExists() {
        return ifNotExists;
    }

    @Override
	public void accept(StatementVisitor visitor) throws Exception {

	}

    @Override
    public Object clone() {
        CreateUserStatement stat = new CreateUserStatement();
        stat.userName = userName;
        stat.password = password;
        stat.ifNotExists = ifNotExists;
        stat.hostName = hostName;
        return stat;
    }
}
