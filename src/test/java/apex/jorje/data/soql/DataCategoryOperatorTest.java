/*
 * Tests the four DataCategoryOperator variants through both dispatch styles and through equality.
 * A shared MatchBlock maps each variant to a name, and a SwitchBlock records names by side effect.
 * A MatchBlockWithDefault overrides only visitAt, so the other three variants must fall through to
 * visitDefault. The equality checks pin that both variant and location count toward equals, while
 * the hash does not tell variants apart.
 */
package apex.jorje.data.soql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import apex.jorje.data.Location;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DataCategoryOperatorTest {
    /**
     * This block is stateless and returns a constant for each variant, so one instance is shared
     * across tests.
     */
    private static final DataCategoryOperator.MatchBlock<String> NAMES =
            new DataCategoryOperator.MatchBlock<String>() {
                public String visitAt(DataCategoryOperator.DataCategoryAt node) {
                    return "at";
                }

                public String visitAbove(DataCategoryOperator.DataCategoryAbove node) {
                    return "above";
                }

                public String visitBelow(DataCategoryOperator.DataCategoryBelow node) {
                    return "below";
                }

                public String visitAboveOrBelow(DataCategoryOperator.DataCategoryAboveOrBelow node) {
                    return "aboveOrBelow";
                }
            };

    @Test
    public void eachOperatorReachesItsOwnVisitMethod() {
        Location loc = new Location(2, 5);
        // The order here fixes the order of the expected list below: both result lists must come
        // out as at, above, below, aboveOrBelow.
        DataCategoryOperator[] ops = {DataCategoryOperator.at(loc), DataCategoryOperator.above(loc),
            DataCategoryOperator.below(loc), DataCategoryOperator.aboveOrBelow(loc)};
        List<String> switched = new ArrayList<>();
        DataCategoryOperator.SwitchBlock switcher = new DataCategoryOperator.SwitchBlock() {
            public void visitAt(DataCategoryOperator.DataCategoryAt node) {
                switched.add("at");
            }

            public void visitAbove(DataCategoryOperator.DataCategoryAbove node) {
                switched.add("above");
            }

            public void visitBelow(DataCategoryOperator.DataCategoryBelow node) {
                switched.add("below");
            }

            public void visitAboveOrBelow(DataCategoryOperator.DataCategoryAboveOrBelow node) {
                switched.add("aboveOrBelow");
            }
        };
        List<String> matched = new ArrayList<>();
        // Each operator goes through match and switchOn in the same pass, so a variant sent to the
        // wrong visit method shows up at the same index in either list.
        for (DataCategoryOperator op : ops) {
            matched.add(op.match(NAMES));
            op.switchOn(switcher);
        }
        List<String> expected = List.of("at", "above", "below", "aboveOrBelow");
        assertEquals(expected, matched);
        assertEquals(expected, switched);
    }

    @Test
    public void matchBlockWithDefaultSendsTheRestToVisitDefault() {
        DataCategoryOperator.MatchBlock<String> onlyAt =
                new DataCategoryOperator.MatchBlockWithDefault<String>() {
                    public String visitAt(DataCategoryOperator.DataCategoryAt node) {
                        return "at";
                    }

                    protected String visitDefault(DataCategoryOperator node) {
                        return "default " + node;
                    }
                };
        // The factories accept a null location. The default strings below depend on toString
        // printing it as loc = null, so they break if that format changes.
        assertEquals("at", DataCategoryOperator.at(null).match(onlyAt));
        assertEquals("default DataCategoryAbove(loc = null)", DataCategoryOperator.above(null).match(onlyAt));
        assertEquals("default DataCategoryBelow(loc = null)", DataCategoryOperator.below(null).match(onlyAt));
        assertEquals("default DataCategoryAboveOrBelow(loc = null)",
                DataCategoryOperator.aboveOrBelow(null).match(onlyAt));
    }

    @Test
    public void equalityFollowsVariantAndLocation() {
        Map<DataCategoryOperator, String> map = new HashMap<>();
        map.put(DataCategoryOperator.below(new Location(3, 14)), "found");
        assertEquals("found", map.get(DataCategoryOperator.below(new Location(3, 14))));
        assertNotEquals(DataCategoryOperator.below(new Location(3, 14)),
                DataCategoryOperator.below(new Location(3, 15)));

        DataCategoryOperator at = DataCategoryOperator.at(new Location(1, 1));
        DataCategoryOperator above = DataCategoryOperator.above(new Location(1, 1));
        // Different variants at one location share a hash, so the hash carries no variant
        // information, yet equals still separates them.
        assertEquals(at.hashCode(), above.hashCode());
        assertNotEquals(at, above);

        // Null locations compare equal to each other but not to a real Location.
        assertEquals(DataCategoryOperator.at(null), DataCategoryOperator.at(null));
        assertNotEquals(DataCategoryOperator.at(null), DataCategoryOperator.at(new Location(1, 1)));
        // 31 matches the prime-31 fold over one null field: 31 * 1 + 0, the same shape Location
        // and ColonExpr use.
        assertEquals(31, DataCategoryOperator.at(null).hashCode());
        assertFalse(at.equals(null));
    }
}
