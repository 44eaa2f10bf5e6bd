/*
 * Represents a position given either as a literal pair of NumberClause coordinates or as a single
 * ColonExpr, with the two forms kept apart by subclass. Construction goes through literal or expr,
 * and consumers tell the forms apart with match, which returns a value from the visitor, or
 * switchOn, which runs one for effect. The WithDefault adapters collapse both forms onto one
 * handler. Equality compares the exact subclass and its fields, and hashing combines the same
 * fields.
 */
package apex.jorje.data.soql;

public abstract class Geolocation {
    /**
     * The private constructor restricts subclasses to the two nested ones, so a block with both
     * visit methods handles every Geolocation.
     */
    private Geolocation() {
    }

    /**
     * Latitude comes first, then longitude; both are stored unchecked, so nulls pass through and
     * later compare equal to other nulls.
     */
    public static final Geolocation literal(NumberClause latitude,
            NumberClause longitude) {
        return new GeolocationLiteral(latitude, longitude);
    }

    public static final Geolocation expr(ColonExpr e) {
        return new GeolocationExpr(e);
    }

    public abstract <ResultType> ResultType match(MatchBlock<ResultType> matcher);

    public abstract void switchOn(SwitchBlock switcher);

    public interface MatchBlock<ResultType> {
        ResultType visitLiteral(GeolocationLiteral node);

        ResultType visitExpr(GeolocationExpr node);
    }

    /**
     * Both visit methods forward to visitDefault, so a subclass overrides only the form it handles
     * differently.
     */
    public abstract static class MatchBlockWithDefault<ResultType> implements MatchBlock<ResultType> {
        @Override
        public ResultType visitLiteral(GeolocationLiteral node) {
            return visitDefault(node);
        }

        @Override
        public ResultType visitExpr(GeolocationExpr node) {
            return visitDefault(node);
        }

        protected abstract ResultType visitDefault(Geolocation node);
    }

    public interface SwitchBlock {
        void visitLiteral(GeolocationLiteral node);

        void visitExpr(GeolocationExpr node);
    }

    public abstract static class SwitchBlockWithDefault implements SwitchBlock {
        @Override
        public void visitLiteral(GeolocationLiteral node) {
            visitDefault(node);
        }

        @Override
        public void visitExpr(GeolocationExpr node) {
            visitDefault(node);
        }

        protected abstract void visitDefault(Geolocation node);
    }

    public static final class GeolocationLiteral extends Geolocation {
        /**
         * These public mutable fields feed hashCode and equals, so changing them after a node is
         * stored in a hash-based collection breaks its lookup.
         */
        public NumberClause latitude;
        public NumberClause longitude;

        public GeolocationLiteral(NumberClause latitude,
                NumberClause longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public <ResultType> ResultType match(
                MatchBlock<ResultType> matcher) {
            return matcher.visitLiteral(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitLiteral(this);
        }

        /**
         * Fields are folded in order with multiplier 31: result = 31 * (31 + h(latitude)) +
         * h(longitude), which is 961 + 31*h(latitude) + h(longitude) with int overflow wrapping
         * and a null field contributing 0. Swapping the coordinates usually changes the hash, and
         * equals compares them by position, so (1, 2) differs from (2, 1).
         */
        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (latitude == null ? 0 : latitude.hashCode());
            result = prime * result + (longitude == null ? 0 : longitude.hashCode());
            return result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            // The exact class match keeps a literal from ever equaling an expression form.
            if (getClass() != obj.getClass()) {
                return false;
            }
            GeolocationLiteral other = (GeolocationLiteral) obj;
            if (latitude == null) {
                if (other.latitude != null) {
                    return false;
                }
            } else if (!latitude.equals(other.latitude)) {
                return false;
            }
            if (longitude == null) {
                if (other.longitude != null) {
                    return false;
                }
            } else if (!longitude.equals(other.longitude)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "GeolocationLiteral(latitude = " + latitude
                    + ", longitude = " + longitude + ")";
        }
    }

    public static final class GeolocationExpr extends Geolocation {
        public ColonExpr expr;

        public GeolocationExpr(ColonExpr expr) {
            this.expr = expr;
        }

        public <ResultType> ResultType match(
                MatchBlock<ResultType> matcher) {
            return matcher.visitExpr(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitExpr(this);
        }

        /**
         * Result is 31 plus the expr's hash, or 31 for a null expr.
         */
        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (expr == null ? 0 : expr.hashCode());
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
            GeolocationExpr other = (GeolocationExpr) obj;
            if (expr == null) {
                if (other.expr != null) {
                    return false;
                }
            } else if (!expr.equals(other.expr)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "GeolocationExpr(expr = " + expr + ")";
        }
    }
}
