// Stand-in for Kawa's gnu.mapping.CallContext: the arguments a matchN accepted, for the applyN that runs the call.
package gnu.mapping;

public class CallContext {
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    // The procedure being called, as the module's matchN records it.
    public Object proc;
    // Which applyN runs the call: the number of values stored.
    public int pc;
}
