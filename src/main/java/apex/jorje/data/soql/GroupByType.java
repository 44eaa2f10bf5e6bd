/*
 * Distinguishes two marker node kinds that each hold only a Location, so the subclass that was
 * built carries the whole meaning. Nodes are created by rollUp or cube and inspected by passing a
 * visitor to match, which returns a value, or switchOn, which returns nothing; each subclass calls
 * back its own visit method. The WithDefault adapters funnel both kinds into one method. Equality
 * needs the same subclass and an equal or both-null Location.
 */
package apex.jorje.data.soql;

import apex.jorje.data.Location;

public abstract class GroupByType {
    /**
     * The private constructor keeps the two nested classes as the only subclasses, so the
     * two-method blocks cover every case.
     */
    private GroupByType() {
    }

    public static final GroupByType rollUp(Location loc) {
        return new GroupByRollUp(loc);
    }

    public static final GroupByType cube(Location loc) {
        return new GroupByCube(loc);
    }

    public abstract <ResultType> ResultType match(MatchBlock<ResultType> matcher);

    public abstract void switchOn(SwitchBlock switcher);

    public interface MatchBlock<ResultType> {
        ResultType visitRollUp(GroupByRollUp node);

        ResultType visitCube(GroupByCube node);
    }

    /**
     * Subclasses override visitRollUp or visitCube only when that kind needs its own handling;
     * otherwise visitDefault receives the node typed as GroupByType.
     */
    public abstract static class MatchBlockWithDefault<ResultType> implements MatchBlock<ResultType> {
        @Override
        public ResultType visitRollUp(GroupByRollUp node) {
            return visitDefault(node);
        }

        @Override
        public ResultType visitCube(GroupByCube node) {
            return visitDefault(node);
        }

        protected abstract ResultType visitDefault(GroupByType node);
    }

    public interface SwitchBlock {
        void visitRollUp(GroupByRollUp node);

        void visitCube(GroupByCube node);
    }

    public abstract static class SwitchBlockWithDefault implements SwitchBlock {
        @Override
        public void visitRollUp(GroupByRollUp node) {
            visitDefault(node);
        }

        @Override
        public void visitCube(GroupByCube node) {
            visitDefault(node);
        }

        protected abstract void visitDefault(GroupByType node);
    }

    public static final class GroupByRollUp extends GroupByType {
        /**
         * This mutable public field is read by equals and hashCode, so changing it while the node
         * is a hash key strands the entry.
         */
        public Location location;

        public GroupByRollUp(Location location) {
            this.location = location;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitRollUp(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitRollUp(this);
        }

        /**
         * Gives 31 plus the location hash, or 31 when null; GroupByCube uses the same formula, so
         * a roll-up and a cube at one location collide and equals separates them through the class
         * check.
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

            // Without this exact-class test, a GroupByRollUp and a GroupByCube at the same
            // location would compare equal.
            if (getClass() != obj.getClass()) {
                return false;
            }
            GroupByRollUp other = (GroupByRollUp) obj;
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
            return "GroupByRollUp(loc = " + location + ")";
        }
    }

    /**
     * Mirrors GroupByRollUp apart from the visit method it calls and its toString label.
     */
    public static final class GroupByCube extends GroupByType {
        public Location location;

        public GroupByCube(Location location) {
            this.location = location;
        }

        public <ResultType> ResultType match(MatchBlock<ResultType> matcher) {
            return matcher.visitCube(this);
        }

        public void switchOn(SwitchBlock switcher) {
            switcher.visitCube(this);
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
            GroupByCube other = (GroupByCube) obj;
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
            return "GroupByCube(loc = " + location + ")";
        }
    }
}
