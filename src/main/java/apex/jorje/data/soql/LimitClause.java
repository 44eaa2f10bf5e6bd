/*
 * Holds a limit as either a fixed Integer or a ColonExpr, each tagged with a Location, and the
 * choice is fixed by which subclass is built. Callers construct nodes through limitValue or
 * limitExpr and consume them through match or switchOn, where each subclass calls back its own
 * visit method. MatchBlockWithDefault and SwitchBlockWithDefault route both kinds to visitDefault.
 * Equality requires the same subclass and equal fields, with both-null fields counting as equal.
 */
package apex.jorje.data.soql;

import apex.jorje.data.Location;

public abstract class LimitClause {
    /**
     * The private constructor means LimitValue and LimitExpr are the only subclasses, so the
     * two-method visitor blocks cover every case.
     */
    private LimitClause() {
    }

    /**
     * The Integer is stored as given with no range or null check, so zero, negative values and
     * null all reach the node unchanged.
     */
    public static final LimitClause limitValue(Location loc, Integer i) {
        return new LimitValue(loc, i);
    }

    public static final LimitClause limitExpr(Location loc, ColonExpr expr) {
        return new LimitExpr(loc, expr);
    }

    public abstract <ResultType> ResultType match(MatchBlock<ResultType> matcher);

    public abstract void switchOn(SwitchBlock switcher);

    public interface MatchBlock<ResultType> {
        ResultType visitValue(LimitValue node);

        ResultType visitExpr(LimitExpr node);
    }

    /**
     * Both visit methods fall through to visitDefault, so a subclass overrides only the form that
     * needs separate treatment.
     */
    public abstract static class MatchBlockWithDefault<ResultType> implements MatchBlock<ResultType> {
        @Override
        public ResultType visitValue(LimitValue node) {
            return visitDefault(node);
        }

        @Override
        public ResultType visitExpr(LimitExpr node) {
            return visitDefault(node);
        }

        protected abstract ResultType visitDefault(LimitClause node);
    }

    public interface SwitchBlock {
        void visitValue(LimitValue node);

        void visitExpr(LimitExpr node);
    }

    public abstract static class SwitchBlockWithDefault implements SwitchBlock {
        @Override
        public void visitValue(LimitValue node) {
            visitDefault(node);
        }

        @Override
        public void visitExpr(LimitExpr node) {
            visitDefault(node);
        }

        protected abstract void visitDefault(LimitClause node);
    }

    public static final class LimitValue extends LimitClause {
        public Location location;
        /**
         * Boxed, so it can be null; equals then treats two null limits as equal and hashCode
         * counts null as 0.
         */
        public Integer limit;

        public LimitValue(Location location, Integer limit) {
            this.location = location;
            this.limit = limit;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitValue(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitValue(this);
        }

        /**
         * Folds location then limit: 31 * (31 + h(location)) + h(limit). With a null location and
         * limit 10, whose Integer hash is 10, the result is 31 * 31 + 10 = 971.
         */
        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (location == null ? 0 : location.hashCode());
            result = prime * result + (limit == null ? 0 : limit.hashCode());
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
            LimitValue other = (LimitValue) obj;
            if (location == null) {
                if (other.location != null) {
                    return false;
                }
            } else if (!location.equals(other.location)) {
                return false;
            }
            // Integer.equals compares values, so two separately boxed 500s are equal even when
            // they are not the same object.
            if (limit == null) {
                if (other.limit != null) {
                    return false;
                }
            } else if (!limit.equals(other.limit)) {
                return false;
            }
            return true;
        }

        /**
         * The limit is printed under the label "i", the factory's parameter name, rather than
         * under its field name.
         */
        public String toString() {
            return "LimitValue(loc = " + location + ", i = " + limit + ")";
        }
    }

    /**
     * Same structure as LimitValue, with the ColonExpr in place of the Integer; both fields are
     * stored unchecked.
     */
    public static final class LimitExpr extends LimitClause {
        public Location location;
        public ColonExpr expr;

        public LimitExpr(Location location, ColonExpr expr) {
            this.location = location;
            this.expr = expr;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitExpr(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitExpr(this);
        }

        /**
         * Same two-step fold as LimitValue, so the order in which location and expr are combined
         * affects the hash.
         */
        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (location == null ? 0 : location.hashCode());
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
            LimitExpr other = (LimitExpr) obj;
            if (location == null) {
                if (other.location != null) {
                    return false;
                }
            } else if (!location.equals(other.location)) {
                return false;
            }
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
            return "LimitExpr(loc = " + location + ", expr = " + expr + ")";
        }
    }
}
