/*
 * Tests LimitClause's value and expr variants. A shared MatchBlock returns each node's location
 * and payload as an array. That lets the tests check three things: the factory arguments reach the
 * visit methods unchanged, the limit takes any value including null, zero and negatives, and
 * equality compares both location and payload.
 */
package apex.jorje.data.soql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import apex.jorje.data.Location;
import org.junit.Test;

public class LimitClauseTest {
    private static final LimitClause.MatchBlock<Object[]> FIELDS = new LimitClause.MatchBlock<Object[]>() {
        public Object[] visitValue(LimitClause.LimitValue node) {
            return new Object[] {node.location, node.limit};
        }

        public Object[] visitExpr(LimitClause.LimitExpr node) {
            return new Object[] {node.location, node.expr};
        }
    };

    @Test
    public void valueAndExprReachTheirVisitMethodsWithTheirFields() {
        Location loc = new Location(1, 30);
        ColonExpr bind = new ColonExpr("maxRows");
        Object[] value = LimitClause.limitValue(loc, 200).match(FIELDS);
        assertSame(loc, value[0]);
        // assertEquals, not assertSame, is used because the limit comes back boxed and 200 is
        // compared by value.
        assertEquals(200, value[1]);
        Object[] expr = LimitClause.limitExpr(loc, bind).match(FIELDS);
        assertSame(loc, expr[0]);
        assertSame(bind, expr[1]);
    }

    @Test
    public void anyLimitPassesThroughUnchanged() {
        // A null limit comes back as null, so the limit field holds a reference rather than an int
        // that would fail to unbox.
        assertNull(LimitClause.limitValue(null, null).match(FIELDS)[1]);
        assertEquals(0, LimitClause.limitValue(null, 0).match(FIELDS)[1]);
        assertEquals(-5, LimitClause.limitValue(null, -5).match(FIELDS)[1]);
        // toString labels the limit as i and embeds Location's own toString, so this exact string
        // breaks if either format changes.
        assertEquals("LimitValue(loc = Location(line = 3, column = 14), i = 7)",
                LimitClause.limitValue(new Location(3, 14), 7).toString());
    }

    @Test
    public void equalityComparesLocationAndLimit() {
        assertEquals(LimitClause.limitValue(new Location(1, 7), 1000),
                LimitClause.limitValue(new Location(1, 7), 1000));
        assertNotEquals(LimitClause.limitValue(new Location(1, 7), 1000),
                LimitClause.limitValue(new Location(2, 7), 1000));
        assertNotEquals(LimitClause.limitValue(null, 5), LimitClause.limitValue(null, 6));
        // 966 = 31 * (31 * 1 + 0) + 5: the null location adds 0 and the limit 5 adds its own
        // value.
        assertEquals(966, LimitClause.limitValue(null, 5).hashCode());
        assertEquals(LimitClause.limitExpr(new Location(1, 7), new ColonExpr("n")),
                LimitClause.limitExpr(new Location(1, 7), new ColonExpr("n")));
        assertNotEquals(LimitClause.limitExpr(null, new ColonExpr("n")),
                LimitClause.limitExpr(null, new ColonExpr("m")));
    }
}
