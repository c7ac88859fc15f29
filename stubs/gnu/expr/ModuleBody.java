// Stand-in for Kawa's gnu.expr.ModuleBody: where a module's matchN and applyN end for unknown selectors.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    // A rejection that names no argument (position 0).
    static final int NO_MATCH = -786432;

    public int match0(ModuleMethod method, CallContext context) {
        // This stub returns one fixed code, whereas Kawa's ModuleBody derives a too-few or
        // too-many-arguments code from the method's argument count.
        return NO_MATCH;
    }

    public int match1(ModuleMethod method, Object argument, CallContext context) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod method, Object argument1, Object argument2, CallContext context) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod method, Object argument1, Object argument2, Object argument3, Object argument4,
                      CallContext context) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        throw unknown(method);
    }

    public Object apply1(ModuleMethod method, Object argument) throws Throwable {
        throw unknown(method);
    }

    public Object apply2(ModuleMethod method, Object argument1, Object argument2) throws Throwable {
        throw unknown(method);
    }

    public Object apply4(ModuleMethod method, Object argument1, Object argument2, Object argument3, Object argument4)
            throws Throwable {
        throw unknown(method);
    }

    private static RuntimeException unknown(ModuleMethod method) {
        return new UnsupportedOperationException(method.name + ": no selector " + method.selector);
    }
}
