package geometry;

import numerics.PreciseMath;

/**
 * Returns 0 distance when p lies on the segment. For a zero-length segment (p0 equal to p1) the
 * result is the squared distance to p0.
 */
final public class PointSegmentDistance {
	// Projects p onto the segment p0-p1: match receives the nearest point and match[n] its parameter,
	// clamped to [0, 1]. Returns the squared distance from p to that point.
	public static double distanceToSegment(final double[] p0, final double[] p1, final double[] p, final double[] match, final int n ) {
		double r;
		double dd = 0;
		
		for( int j = 0; j < n; j++ ) {
			match[j] = p1[j] - p0[j];
		}
		
		double d2 = 0;
		for ( int j = 0; j < n; j++ ) {
			d2 += match[j] * match[j];
		}

		// A zero-length segment has no direction, so r is forced to 0 rather than dividing by
		// zero, and match collapses to p0.
		if ( d2  != 0 ) {
			double r0h = 0;
			for ( int j = 0; j < n; j++ ) {
				r0h = PreciseMath.addDifferenceProduct( p[j], p0[j], match[j], r0h );
			}
			r = r0h / d2;
		}
		else r = 0;

		if (r < 0) {
			r = 0;
		}
		else if (r > 1 ) {
			r = 1;
		}
		for ( int j = 0; j < n; j++ ) {
			match[j] = p0[j] + r * match[j];
		}
		// match needs length of at least n + 1, because slot n holds the clamped parameter.
		match[n] = r;
		for ( int j = 0; j < n; j++ ) {
			final double dt = p[j] - match[j];
			dd += dt * dt;
		}
		return dd;
	}
}
