/*
 * Records a pattern by its index, a bounds array and two result points, with equality and hashing
 * based on the index alone.
 */
package scan.finder;

import com.google.zxing.ResultPoint;

public final class FinderPattern {
    public final int index;
    public final int[] bounds;
    public final ResultPoint[] ranges;

    public FinderPattern(
            int index,
            int firstLength,
            int secondLength,
            int aLength,
            int[] bounds) {
        this.index = index;
        this.bounds = bounds;
        // Both points share aLength as y, with firstLength and secondLength as x, so they lie on
        // one horizontal line.
        this.ranges = new ResultPoint[]{
                new ResultPoint(firstLength, aLength), new ResultPoint(secondLength, aLength)
        };
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FinderPattern)) {
            return false;
        } else {
            FinderPattern other = (FinderPattern) o;
            // bounds and ranges are ignored: two patterns with the same index are equal, and
            // hashCode returns the index to match.
            return this.index == other.index;
        }
    }

    @Override
    public final int hashCode() {
        return this.index;
    }
}
