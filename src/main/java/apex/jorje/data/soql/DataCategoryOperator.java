/*
 * Models a closed set of four operator node kinds that carry nothing but a Location, so the kind
 * of node is the only information besides its position. Callers build nodes through the static
 * factories and later branch on the kind by passing a MatchBlock to match, which returns a value,
 * or a SwitchBlock to switchOn, which returns nothing. Each concrete class calls back exactly the
 * visit method named for itself. The WithDefault adapters let a visitor handle a few kinds and
 * send the rest to one fallback, and equality and hashing depend on the Location plus the exact
 * class.
 */
package apex.jorje.data.soql;

import apex.jorje.data.Location;

public abstract class DataCategoryOperator {
    /**
     * The private constructor means only the nested classes below can extend this type, so the
     * four visit methods in each block cover every possible subclass; adding a kind means adding a
     * visit method to both block interfaces and both adapters.
     */
    private DataCategoryOperator() {
    }

    /**
     * Each factory returns the base type so callers keep the abstract view, and it stores the
     * Location exactly as given, null included, with no checks.
     */
    public static final DataCategoryOperator at(Location loc) {
        return new DataCategoryAt(loc);
    }

    public static final DataCategoryOperator above(Location loc) {
        return new DataCategoryAbove(loc);
    }

    public static final DataCategoryOperator below(Location loc) {
        return new DataCategoryBelow(loc);
    }

    public static final DataCategoryOperator aboveOrBelow(Location loc) {
        return new DataCategoryAboveOrBelow(loc);
    }

    /**
     * Double dispatch: the concrete node picks the visitor method, so callers get a per-kind
     * result without instanceof tests or casts, and the result is whatever that visit method
     * returns, null included.
     */
    public abstract <ResultType> ResultType match(MatchBlock<ResultType> matcher);

    /**
     * Same dispatch as match, used when the visitor only has side effects.
     */
    public abstract void switchOn(SwitchBlock switcher);

    public interface MatchBlock<ResultType> {
        ResultType visitAt(DataCategoryAt node);

        ResultType visitAbove(DataCategoryAbove node);

        ResultType visitBelow(DataCategoryBelow node);

        ResultType visitAboveOrBelow(DataCategoryAboveOrBelow node);
    }

    /**
     * Every visit method forwards to visitDefault, so a subclass overrides just the kinds it
     * treats specially; visitDefault sees the node typed as the base class and must dispatch again
     * if it needs the concrete kind.
     */
    public abstract static class MatchBlockWithDefault<ResultType> implements MatchBlock<ResultType> {
        @Override
        public ResultType visitAt(DataCategoryAt node) {
            return visitDefault(node);
        }

        @Override
        public ResultType visitAbove(DataCategoryAbove node) {
            return visitDefault(node);
        }

        @Override
        public ResultType visitBelow(DataCategoryBelow node) {
            return visitDefault(node);
        }

        @Override
        public ResultType visitAboveOrBelow(DataCategoryAboveOrBelow node) {
            return visitDefault(node);
        }

        protected abstract ResultType visitDefault(DataCategoryOperator node);
    }

    public interface SwitchBlock {
        void visitAt(DataCategoryAt node);

        void visitAbove(DataCategoryAbove node);

        void visitBelow(DataCategoryBelow node);

        void visitAboveOrBelow(DataCategoryAboveOrBelow node);
    }

    /**
     * Void counterpart of MatchBlockWithDefault with the same routing into visitDefault.
     */
    public abstract static class SwitchBlockWithDefault implements SwitchBlock {
        @Override
        public void visitAt(DataCategoryAt node) {
            visitDefault(node);
        }

        @Override
        public void visitAbove(DataCategoryAbove node) {
            visitDefault(node);
        }

        @Override
        public void visitBelow(DataCategoryBelow node) {
            visitDefault(node);
        }

        @Override
        public void visitAboveOrBelow(DataCategoryAboveOrBelow node) {
            visitDefault(node);
        }

        protected abstract void visitDefault(DataCategoryOperator node);
    }

    public static final class DataCategoryAt extends DataCategoryOperator {
        /**
         * Public and non-final, so it can change after construction; because hashCode and equals
         * read it, changing it while the node is a HashSet member or HashMap key leaves the entry
         * filed under its old hash.
         */
        public Location location;

        public DataCategoryAt(Location location) {
            this.location = location;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitAt(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitAt(this);
        }

        /**
         * Result is 31 * 1 plus the location's hash, or 31 when location is null; the other three
         * kinds use the same formula, so an at node and an above node at one location hash alike
         * and only equals tells them apart.
         */
        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (location == null ? 0 : location.hashCode());
            return result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null) {
                return false;
            }

            // Comparing exact classes instead of using instanceof keeps the sibling kinds apart: a
            // DataCategoryAt and a DataCategoryBelow with equal locations are never equal.
            if (getClass() != obj.getClass()) {
                return false;
            }
            DataCategoryAt other = (DataCategoryAt) obj;
            // Null-safe comparison: two null locations count as equal, while null against non-null
            // is unequal in either direction.
            if (location == null) {
                if (other.location != null) {
                    return false;
                }
            } else if (!location.equals(other.location)) {
                return false;
            }
            return true;
        }

        /**
         * String concatenation turns a null location into the text "null", so this never throws on
         * an unset field.
         */
        public String toString() {
            return "DataCategoryAt(loc = " + location + ")";
        }
    }

    /**
     * Same shape as DataCategoryAt; only the visit method it calls and its toString label differ.
     */
    public static final class DataCategoryAbove extends DataCategoryOperator {
        public Location location;

        public DataCategoryAbove(Location location) {
            this.location = location;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitAbove(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitAbove(this);
        }

        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (location == null ? 0 : location.hashCode());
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
            DataCategoryAbove other = (DataCategoryAbove) obj;
            if (location == null) {
                if (other.location != null) {
                    return false;
                }
            } else if (!location.equals(other.location)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "DataCategoryAbove(loc = " + location + ")";
        }
    }

    /**
     * Mirrors DataCategoryAt, calling visitBelow and labelling its toString accordingly.
     */
    public static final class DataCategoryBelow extends DataCategoryOperator {
        public Location location;

        public DataCategoryBelow(Location location) {
            this.location = location;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitBelow(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitBelow(this);
        }

        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (location == null ? 0 : location.hashCode());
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
            DataCategoryBelow other = (DataCategoryBelow) obj;
            if (location == null) {
                if (other.location != null) {
                    return false;
                }
            } else if (!location.equals(other.location)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "DataCategoryBelow(loc = " + location + ")";
        }
    }

    /**
     * Mirrors DataCategoryAt, calling visitAboveOrBelow; its equals and hashCode follow the same
     * location-only rules.
     */
    public static final class DataCategoryAboveOrBelow extends DataCategoryOperator {
        public Location location;

        public DataCategoryAboveOrBelow(Location location) {
            this.location = location;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitAboveOrBelow(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitAboveOrBelow(this);
        }

        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (location == null ? 0 : location.hashCode());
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
            DataCategoryAboveOrBelow other = (DataCategoryAboveOrBelow) obj;
            if (location == null) {
                if (other.location != null) {
                    return false;
                }
            } else if (!location.equals(other.location)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "DataCategoryAboveOrBelow(loc = " + location + ")";
        }
    }
}
