/*
 * Holds a bind name and compares by that text alone, null included, so equal texts give equal
 * hashes and the object works as a map key.
 */
package apex.jorje.data.soql;

/**
 * A bind expression, kept as the source text after the colon.
 */
public final class ColonExpr {
    public String text;

    public ColonExpr(String text) {
        this.text = text;
    }

    /**
     * A null text hashes to 31; otherwise the result is 31 plus the text's hash.
     */
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = prime * result + (text == null ? 0 : text.hashCode());
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }
        ColonExpr other = (ColonExpr) obj;
        // Two null texts count as equal, and a null text never equals a non-null one, so equals is
        // never called on null.
        if (text == null) {
            if (other.text != null) {
                return false;
            }
        } else if (!text.equals(other.text)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "ColonExpr(text = " + text + ")";
    }
}
