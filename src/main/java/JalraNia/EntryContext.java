package JalraNia;

/**
 * The context an entry is made with.
 */
public class EntryContext
{
}
