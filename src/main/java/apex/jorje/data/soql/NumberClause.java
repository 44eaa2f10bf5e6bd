/*
 * Holds a numeric value either as a literal Number or as a ColonExpr, chosen by subclass. Nodes
 * come from literal or expr and are consumed by match, which returns the visitor's result, or
 * switchOn, which runs it for effect; each subclass calls its own visit method. The WithDefault
 * adapters send both kinds to visitDefault. Equality needs the same subclass and an equal field,
 * with nulls equal to each other.
 */
package apex.jorje.data.soql;

public abstract class NumberClause {
    /**
     * The private constructor leaves NumberLiteral and NumberExpr as the only subclasses, so
     * both-method blocks handle every NumberClause.
     */
    private NumberClause() {
    }

    /**
     * Accepts any Number subtype as is, so the runtime type of the stored value is whatever the
     * caller passed.
     */
    public static final NumberClause literal(Number n) {
        return new NumberLiteral(n);
    }

    public static final NumberClause expr(ColonExpr e) {
        return new NumberExpr(e);
    }

    public abstract <ResultType> ResultType match(MatchBlock<ResultType> matcher);

    public abstract void switchOn(SwitchBlock switcher);

    public interface MatchBlock<ResultType> {
        ResultType visitLiteral(NumberLiteral node);

        ResultType visitExpr(NumberExpr node);
    }

    public abstract static class MatchBlockWithDefault<ResultType> implements MatchBlock<ResultType> {
        @Override
        public ResultType visitLiteral(NumberLiteral node) {
            return visitDefault(node);
        }

        @Override
        public ResultType visitExpr(NumberExpr node) {
            return visitDefault(node);
        }

        protected abstract ResultType visitDefault(NumberClause node);
    }

    public interface SwitchBlock {
        void visitLiteral(NumberLiteral node);

        void visitExpr(NumberExpr node);
    }

    public abstract static class SwitchBlockWithDefault implements SwitchBlock {
        @Override
        public void visitLiteral(NumberLiteral node) {
            visitDefault(node);
        }

        @Override
        public void visitExpr(NumberExpr node) {
            visitDefault(node);
        }

        protected abstract void visitDefault(NumberClause node);
    }

    public static final class NumberLiteral extends NumberClause {
        /**
         * Equality relies on the Number's own equals, which for the standard boxed types also
         * checks the boxed type: a literal holding Integer 1 does not equal one holding Long 1L or
         * Double 1.0, even though the values match numerically.
         */
        public Number number;

        public NumberLiteral(Number number) {
            this.number = number;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitLiteral(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitLiteral(this);
        }

        /**
         * Result is 31 plus the number's hash, or 31 when null; for Integer 7 that gives 31 + 7 =
         * 38.
         */
        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = prime * result + (number == null ? 0 : number.hashCode());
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
            NumberLiteral other = (NumberLiteral) obj;
            if (number == null) {
                if (other.number != null) {
                    return false;
                }
            } else if (!number.equals(other.number)) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "NumberLiteral(number = " + number + ")";
        }
    }

    /**
     * Same shape as NumberLiteral, with a ColonExpr field in place of the Number.
     */
    public static final class NumberExpr extends NumberClause {
        public ColonExpr expr;

        public NumberExpr(ColonExpr expr) {
            this.expr = expr;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitExpr(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitExpr(this);
        }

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

            // The exact class check keeps a literal from ever matching an expression node.
            if (getClass() != obj.getClass()) {
                return false;
            }
            NumberExpr other = (NumberExpr) obj;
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
            return "NumberExpr(expr = " + expr + ")";
        }
    }
}
