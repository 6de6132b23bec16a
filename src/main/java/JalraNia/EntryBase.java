package JalraNia;

/**
 * Holds the context an entry was made with.
 */
public class EntryBase
{
	protected EntryContext context;

	/**
	 * Leaves context null; the other constructor sets it.
	 */
	public EntryBase()
		{}

	public EntryBase(EntryContext context)
		{ this.context = context; }
}
