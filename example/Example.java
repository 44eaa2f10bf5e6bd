/*
 * Reads one command-line argument and turns it into a LimitClause: a leading colon makes a bind
 * whose ColonExpr text is the rest of the argument, and a signed integer makes a literal. It then
 * renders the node through a MatchBlock and prints that text, followed by the node's own toString.
 * Any other input prints the usage line and exits with status 2.
 */
import apex.jorje.data.Location;
import apex.jorje.data.soql.ColonExpr;
import apex.jorje.data.soql.LimitClause;

/**
 * Builds a LIMIT node from the first argument, a number or a :name bind, and prints what a match
 * over it returns, then the node itself.
 */
public class Example {
    public static void main(String[] args) {
        LimitClause limit = null;
        // Every node gets the same fixed position because no source text is parsed.
        Location loc = new Location(1, 1);
        if (args.length == 1 && args[0].startsWith(":")) {
            limit = LimitClause.limitExpr(loc, new ColonExpr(args[0].substring(1)));
        } else if (args.length == 1 && args[0].matches("-?\\d{1,9}")) {
            limit = LimitClause.limitValue(loc, Integer.valueOf(args[0]));
        }
        if (limit == null) {
            System.err.println("usage: java -cp target/classes example/Example.java (NUMBER | :name)");
            System.exit(2);
        }
        String text = limit.match(new LimitClause.MatchBlock<String>() {
            public String visitValue(LimitClause.LimitValue node) {
                return "LIMIT " + node.limit;
            }

            public String visitExpr(LimitClause.LimitExpr node) {
                return "LIMIT :" + node.expr.text;
            }
        });
        System.out.println(text);
        System.out.println(limit);
    }
}
