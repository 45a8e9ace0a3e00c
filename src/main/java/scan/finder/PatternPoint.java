/*
 * A Coord with a mutable count and a FinderPattern; the inherited equality ignores both.
 */
package scan.finder;

public final class PatternPoint extends Coord {
    public int count;
    public final FinderPattern center;

    public PatternPoint(int x, int y, FinderPattern center) {
        super(x, y);
        this.center = center;
    }
}
