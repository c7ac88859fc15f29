// Stand-in for Kawa's gnu.mapping.Values: only the "no values" result that procedures return.
package gnu.mapping;

public class Values {
    public static final Values empty = new Values();

    private Values() {
    }
}
