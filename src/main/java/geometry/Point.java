/*
 * A two-dimensional point whose location array is returned as it is, not copied, so callers share
 * it.
 */
package geometry;

import spatial.HasLocation;

public class Point implements HasLocation
{
	public double[] location;

	public Point(final double x, final double y)
	{
		location = new double[] { x, y };
	}

	@Override
	public double[] getLocation()
	{
		return location;
	}
}
