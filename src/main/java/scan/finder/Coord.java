/*
 * Holds an immutable row and column; two Coords are equal when both match, and toString prints
 * them as row(column), such as 3(7).
 */
package scan.finder;

public class Coord {
    public final int row;
    public final int column;

    public Coord(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Coord)) {
            return false;
        } else {
            Coord other = (Coord) o;
            return this.row == other.row && this.column == other.column;
        }
    }

    @Override
    public final int hashCode() {
        // XOR makes swapped pairs collide: (1,2) and (2,1) both hash to 3 yet are unequal.
        return this.row ^ this.column;
    }

    @Override
    public final String toString() {
        return this.row + "(" + this.column + ")";
    }
}
