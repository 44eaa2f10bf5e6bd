/*
 * Tests NumberClause. Match returns the literal's number or the expr's ColonExpr. Literal equality
 * follows the boxed number's own equals, so both the numeric class and BigDecimal scale count.
 */
package apex.jorje.data.soql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import org.junit.Test;

public class NumberClauseTest {
    private static final NumberClause.MatchBlock<Object> VALUE = new NumberClause.MatchBlock<Object>() {
        public Object visitLiteral(NumberClause.NumberLiteral node) {
            return node.number;
        }

        public Object visitExpr(NumberClause.NumberExpr node) {
            return node.expr;
        }
    };

    @Test
    public void literalAndExprReachTheirVisitMethods() {
        assertEquals(Long.valueOf(12), NumberClause.literal(12L).match(VALUE));
        // The long argument comes back as a Long, so there is no conversion to a common numeric
        // type.
        assertEquals(Long.class, NumberClause.literal(12L).match(VALUE).getClass());
        ColonExpr bind = new ColonExpr("radius");
        assertSame(bind, NumberClause.expr(bind).match(VALUE));
    }

    @Test
    public void literalsOfDifferentNumericClassesDiffer() {
        assertEquals(NumberClause.literal(7), NumberClause.literal(7));
        // 38 = 31 * 1 + 7, because Integer 7 hashes to 7.
        assertEquals(38, NumberClause.literal(7).hashCode());
        assertNotEquals(NumberClause.literal(1), NumberClause.literal(1L));
        // BigDecimal equals counts scale, so 1.0 and 1.00 differ.
        assertNotEquals(NumberClause.literal(new BigDecimal("1.0")), NumberClause.literal(new BigDecimal("1.00")));
        assertEquals(NumberClause.literal(null), NumberClause.literal(null));
        assertEquals(NumberClause.expr(new ColonExpr("r")), NumberClause.expr(new ColonExpr("r")));
    }
}
