/*
 * Tests Geolocation's literal and expr variants. Match hands each visit method the very objects
 * passed to the factory. Equality goes by field values in order, with null fields allowed and
 * ColonExpr deciding equality for binds.
 */
package apex.jorje.data.soql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class GeolocationTest {
    @Test
    public void literalAndExprReachTheirVisitMethodsWithTheirValues() {
        NumberClause lat = NumberClause.literal(37.79);
        NumberClause lon = NumberClause.literal(-122.4);
        ColonExpr bind = new ColonExpr("here");
        Geolocation.MatchBlock<Object[]> fields = new Geolocation.MatchBlock<Object[]>() {
            public Object[] visitLiteral(Geolocation.GeolocationLiteral node) {
                return new Object[] {node.latitude, node.longitude};
            }

            public Object[] visitExpr(Geolocation.GeolocationExpr node) {
                return new Object[] {node.expr};
            }
        };
        // assertSame rather than assertEquals checks that the node keeps the NumberClause
        // references themselves, not equal copies.
        Object[] literal = Geolocation.literal(lat, lon).match(fields);
        assertSame(lat, literal[0]);
        assertSame(lon, literal[1]);
        assertSame(bind, Geolocation.expr(bind).match(fields)[0]);
    }

    @Test
    public void equalityComparesLatitudeThenLongitude() {
        NumberClause one = NumberClause.literal(1);
        NumberClause two = NumberClause.literal(2);
        Geolocation literal = Geolocation.literal(one, two);
        assertEquals(literal, Geolocation.literal(NumberClause.literal(1), NumberClause.literal(2)));
        assertEquals(literal.hashCode(),
                Geolocation.literal(NumberClause.literal(1), NumberClause.literal(2)).hashCode());
        // Swapping latitude and longitude gives an unequal node, so field order matters.
        assertNotEquals(literal, Geolocation.literal(two, one));

        assertEquals(Geolocation.literal(null, null), Geolocation.literal(null, null));
        // 961 is 31 * 31, which is what the prime-31 fold gives when both fields are null: 31 *
        // (31 * 1 + 0) + 0.
        assertEquals(961, Geolocation.literal(null, null).hashCode());
        assertNotEquals(Geolocation.literal(null, null), Geolocation.literal(one, null));

        assertEquals(Geolocation.expr(new ColonExpr("here")), Geolocation.expr(new ColonExpr("here")));
        assertNotEquals(Geolocation.expr(new ColonExpr("here")), Geolocation.expr(new ColonExpr("there")));
        // This holds because ColonExpr treats two null texts as equal.
        assertEquals(Geolocation.expr(new ColonExpr(null)), Geolocation.expr(new ColonExpr(null)));
        assertFalse(literal.equals(null));
    }
}
