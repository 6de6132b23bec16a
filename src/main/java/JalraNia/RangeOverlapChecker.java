package JalraNia;

/**
 * Overlap checking helper for range intervals.
 *
 */
final class RangeOverlapChecker 
{
	
	public boolean overlaps(
			TableClause orig,
			TableClause pattern)
	{
		// A missing clause is treated as overlapping.
		if ((orig == null) || (pattern == null))
			return true;
		
		// True only when one range starts exactly where the other ends, and contained ranges
		// return false.
		boolean low = ConfigUtils.isEqual(
			orig.getStart(),
			pattern.getEnd());
		
		boolean high = ConfigUtils.isEqual(
			pattern.getStart(),
			orig.getEnd());
			
		return low || high;
	}
}
