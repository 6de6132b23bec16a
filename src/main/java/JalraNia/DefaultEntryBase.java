package JalraNia;

/**
 * Entry base with a default constructor and a constructor
 * taking an {@link EntryContext}.
 *
 */
public class DefaultEntryBase 
	extends EntryBase 
{

	/**
	 * Leaves the context unset.
	 */
	public DefaultEntryBase()
		{}
	
	public DefaultEntryBase(EntryContext context)
	
	{ super(context); }
}
