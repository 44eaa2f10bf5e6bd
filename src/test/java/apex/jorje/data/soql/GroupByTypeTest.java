/*
 * Tests GroupByType's two variants. Match dispatches each variant to its own visit method. A
 * SwitchBlockWithDefault that overrides only visitRollUp sends cube to visitDefault. Equality
 * separates the variants even though their hashes agree at one location.
 */
package apex.jorje.data.soql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import apex.jorje.data.Location;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GroupByTypeTest {
    @Test
    public void rollUpAndCubeReachTheirOwnVisitMethods() {
        GroupByType.MatchBlock<String> names = new GroupByType.MatchBlock<String>() {
            public String visitRollUp(GroupByType.GroupByRollUp node) {
                return "rollUp";
            }

            public String visitCube(GroupByType.GroupByCube node) {
                return "cube";
            }
        };
        assertEquals("rollUp", GroupByType.rollUp(new Location(1, 10)).match(names));
        assertEquals("cube", GroupByType.cube(new Location(1, 10)).match(names));
    }

    @Test
    public void switchBlockWithDefaultSendsTheRestToVisitDefault() {
        List<String> seen = new ArrayList<>();
        // Side effects go into the captured list in call order, so the expected list also pins
        // that rollUp ran before cube.
        GroupByType.SwitchBlock onlyRollUp = new GroupByType.SwitchBlockWithDefault() {
            public void visitRollUp(GroupByType.GroupByRollUp node) {
                seen.add("rollUp");
            }

            protected void visitDefault(GroupByType node) {
                seen.add("default " + node);
            }
        };
        GroupByType.rollUp(null).switchOn(onlyRollUp);
        GroupByType.cube(null).switchOn(onlyRollUp);
        // The default entry relies on toString printing a null location as loc = null.
        assertEquals(List.of("rollUp", "default GroupByCube(loc = null)"), seen);
    }

    @Test
    public void rollUpAndCubeAtOneLocationHashAlikeButDiffer() {
        GroupByType rollUp = GroupByType.rollUp(new Location(4, 2));
        GroupByType cube = GroupByType.cube(new Location(4, 2));
        // Because the hashes are equal across variants, a hash lookup alone cannot tell rollUp
        // from cube, and equals has to.
        assertEquals(rollUp.hashCode(), cube.hashCode());
        assertNotEquals(rollUp, cube);
        assertEquals(cube, GroupByType.cube(new Location(4, 2)));
        assertEquals(GroupByType.rollUp(null), GroupByType.rollUp(null));
        assertFalse(cube.equals(null));
    }
}
