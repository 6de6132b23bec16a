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
		
		// True when the ranges share a point: touching at an endpoint, crossing or one inside
		// the other.
		boolean low = orig.getStart() <= pattern.getEnd();
		
		boolean high = pattern.getStart() <= orig.getEnd();
			
		return low && high;
	}
}
