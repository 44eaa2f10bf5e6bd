/*
 * Equality and hashing both use line and column. Two separately built Locations at the same place
 * therefore act alike as map keys and in the node equality checks that the tests rely on.
 */
package apex.jorje.data;

/**
 * A source position, the line and column where a node starts. The node classes keep one in their
 * location field and call only its equals, hashCode and toString.
 */
public final class Location {
    public int line;
    public int column;

    public Location(int line, int column) {
        this.line = line;
        this.column = column;
    }

    /**
     * Fields combine in order: 31 * (31 + line) + column.
     */
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = prime * result + line;
        result = prime * result + column;
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // This compares exact classes rather than using instanceof, so any object of another type
        // is unequal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Location other = (Location) obj;
        return line == other.line && column == other.column;
    }

    public String toString() {
        return "Location(line = " + line + ", column = " + column + ")";
    }
}
