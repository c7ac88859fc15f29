/*
 * Routes calls made through Kawa ModuleMethod objects to the AirQuality form, using the method's
 * selector number to pick one target. Each matchN method checks the argument types for its arity
 * and loads them into a CallContext. Each applyN method casts the arguments and invokes the
 * target, either on the $main instance or as a static AirQuality method. Arities 0, 1, 2 and 4 are
 * handled, and each matchN/applyN pair covers the same selectors. Any other selector falls back to
 * ModuleBody's default handling.
 */
package valvadex.ai_jallen.GBLA;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no routing table; the selector-to-target mapping lives only in the switch statements
 * below, so adding a selector means editing both the matching matchN and applyN for that arity.
 */
public class AirQuality$frame extends ModuleBody {
    /**
     * Form instance that instance-routed selectors call into; it must be assigned before any of
     * them is applied, otherwise the dereference throws NullPointerException. The static lambda
     * targets in apply0 do not use it.
     */
    AirQuality $main;

    /**
     * One-argument dispatch covering six selectors; methods that return nothing yield
     * Values.empty, and lookups return the form's result directly.
     */
    public Object apply1(ModuleMethod method, Object argument)
            throws Throwable {
        switch (method.selector) {
            case 11:
                this.$main.sendError(argument);
                // Values.empty is Kawa's zero-value result, so callers receive no value rather
                // than null for these side-effect-only targets.
                return Values.empty;
            case 1:
                this.$main.androidLogForm(argument);
                return Values.empty;
            case 10:
                this.$main.addToFormDoAfterCreation(argument);
                return Values.empty;
            case 12:
                this.$main.processException(argument);
                return Values.empty;
            case 5: {
                Symbol symbol;
                try {
                    // A Java cast of null succeeds, so a null argument passes here and reaches
                    // isBoundInFormEnvironment, whereas match1 rejects null through its instanceof
                    // test.
                    symbol = (Symbol) argument;
                } catch (ClassCastException e) {
                    // Any ClassCastException is rewrapped as WrongType carrying the Scheme-style
                    // procedure name and the 1-based position of the bad argument, so the error
                    // names the call the program made.
                    throw new WrongType(e,
                            "is-bound-in-form-environment", 1, argument);
                }
                // Boxes the primitive result because apply methods must return an Object.
                return Boolean.valueOf(this.$main.isBoundInFormEnvironment(symbol));
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) argument;
                } catch (ClassCastException e) {
                    throw new WrongType(e,
                            "lookup-in-form-environment", 1, argument);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
        }
        // Selectors not listed here are not one-argument targets of this frame and go to
        // ModuleBody's default handling.
        return super.apply1(method, argument);
    }

    /**
     * Checks one argument against the selector's expected type. On success it stores the argument
     * in value1, the method in proc and the arity 1 in pc, then returns 0. Selectors 11, 1 and 10
     * accept any argument.
     */
    public int match1(ModuleMethod method,
                      Object argument, CallContext context) {
        switch (method.selector) {
            case 11:
                context.value1 = argument;
                context.proc = method;
                context.pc = 1;
                return 0;
            case 1:
                context.value1 = argument;
                context.proc = method;
                context.pc = 1;
                return 0;
            case 10:
                context.value1 = argument;
                context.proc = method;
                context.pc = 1;
                return 0;
            case 12:
                // Selector 12 accepts only a Throwable here, although apply1 passes the argument
                // on without casting.
                if (argument instanceof Throwable) {
                    context.value1 = argument;
                    context.proc = method;
                    context.pc = 1;
                    return 0;
                }
                // The same nonzero code is returned for every first-argument mismatch in this
                // file; the context is left untouched in that case.
                return -786431;
            case 5:
                if (argument instanceof Symbol) {
                    context.value1 = argument;
                    context.proc = method;
                    context.pc = 1;
                    return 0;
                }
                return -786431;
            case 3:
                if (argument instanceof Symbol) {
                    context.value1 = argument;
                    context.proc = method;
                    context.pc = 1;
                    return 0;
                }
                return -786431;
        }
        return super.match1(method, argument, context);
    }

    /**
     * Two-argument dispatch; only the first argument is ever cast, and the second is passed
     * through as a plain Object.
     */
    public Object apply2(ModuleMethod method, Object argument1, Object argument2)
            throws Throwable {
        // Declared once for the whole switch because selectors 2, 6 and 3 each fill it from
        // argument1 before use.
        Symbol symbol;
        switch (method.selector) {
            case 2:
                try {
                    symbol = (Symbol) argument1;
                } catch (ClassCastException e) {
                    throw new WrongType(e,
                            "add-to-form-environment", 1, argument1);
                }
                this.$main.addToFormEnvironment(symbol, argument2);
                return Values.empty;
            case 6:
                try {
                    symbol = (Symbol) argument1;
                } catch (ClassCastException e) {
                    throw new WrongType(e,
                            "add-to-global-var-environment", 1, argument1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, argument2);
                return Values.empty;
            case 9:
                // Selectors 9, 7 and 14 take both arguments uncast, matching match2, which accepts
                // any values for them.
                this.$main.addToGlobalVars(argument1, argument2);
                return Values.empty;
            case 7:
                this.$main.addToEvents(argument1, argument2);
                return Values.empty;
            case 14:
                return this.$main.lookupHandler(argument1, argument2);
            // Selector 3 is also handled in apply1. The two-argument form passes argument2 as an
            // extra parameter to lookupInFormEnvironment, so the arity alone picks the overload.
            case 3:
                try {
                    symbol = (Symbol) argument1;
                } catch (ClassCastException e) {
                    throw new WrongType(e,
                            "lookup-in-form-environment", 1, argument1);
                }
                return this.$main.lookupInFormEnvironment(symbol, argument2);
        }
        return super.apply2(method, argument1, argument2);
    }

    /**
     * Mirrors apply2. Only selectors 2, 6 and 3 test argument1 for Symbol, and none of them checks
     * argument2. On success both values are stored and pc is set to 2.
     */
    public int match2(ModuleMethod method,
                      Object argument1, Object argument2, CallContext context) {
        switch (method.selector) {
            case 2:
                if (!(argument1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = argument1;
                context.value2 = argument2;
                context.proc = method;
                context.pc = 2;
                return 0;
            case 6:
                if (!(argument1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = argument1;
                context.value2 = argument2;
                context.proc = method;
                context.pc = 2;
                return 0;
            case 9:
                context.value1 = argument1;
                context.value2 = argument2;
                context.proc = method;
                context.pc = 2;
                return 0;
            case 7:
                context.value1 = argument1;
                context.value2 = argument2;
                context.proc = method;
                context.pc = 2;
                return 0;
            case 14:
                context.value1 = argument1;
                context.value2 = argument2;
                context.proc = method;
                context.pc = 2;
                return 0;
            case 3:
                if (!(argument1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = argument1;
                context.value2 = argument2;
                context.proc = method;
                context.pc = 2;
                return 0;
        }
        return super.match2(method, argument1, argument2, context);
    }

    /**
     * Four-argument dispatch. Selector 8 forwards all four values unchecked, while selector 13
     * casts each argument in order, so the first bad argument determines the WrongType position
     * reported.
     */
    public Object apply4(ModuleMethod method, Object argument1, Object argument2, Object argument3, Object argument4)
            throws Throwable {
        switch (method.selector) {
            case 8:
                this.$main.addToComponents(argument1, argument2, argument3, argument4);
                return Values.empty;
            // For example, a String in the first slot fails the Component cast and reports
            // position 1 before the later arguments are examined.
            case 13: {
                Component component;
                try {
                    component = (Component) argument1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, argument1);
                }
                String componentName;
                try {
                    componentName = (String) argument2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, argument2);
                }
                String eventName;
                try {
                    eventName = (String) argument3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, argument3);
                }
                Object[] eventArgs;
                try {
                    // The event arguments must already be a Java Object array; a Scheme list or
                    // other sequence fails this cast with position 4.
                    eventArgs = (Object[]) argument4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, argument4);
                }
                // Converts the boolean into the shared Boolean constants so callers get a boxed
                // truth value.
                return this.$main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
            }
        }
        return super.apply4(method, argument1, argument2, argument3, argument4);
    }

    /**
     * Validates the four arguments of selector 13 from left to right and returns at the first
     * failure, while selector 8 accepts anything.
     */
    public int match4(ModuleMethod method,
                      Object argument1, Object argument2, Object argument3, Object argument4, CallContext context) {
        switch (method.selector) {
            case 8:
                context.value1 = argument1;
                context.value2 = argument2;
                context.value3 = argument3;
                context.value4 = argument4;
                context.proc = method;
                context.pc = 4;
                return 0;
            case 13:
                if (!(argument1 instanceof Component)) {
                    return -786431;
                }
                // value slots are written as each check passes, so a failure on a later argument
                // leaves earlier slots filled but proc and pc unset.
                context.value1 = argument1;
                if (!(argument2 instanceof String)) {
                    // Each argument position has its own return code, one step apart, so the
                    // caller can tell which of the four arguments failed.
                    return -786430;
                }
                context.value2 = argument2;
                if (!(argument3 instanceof String)) {
                    return -786429;
                }
                context.value3 = argument3;
                if (!(argument4 instanceof Object[])) {
                    return -786428;
                }
                context.value4 = argument4;
                context.proc = method;
                context.pc = 4;
                return 0;
        }
        return super.match4(method, argument1, argument2, argument3, argument4, context);
    }

    /**
     * Zero-argument dispatch for selectors 15 through 43. Button click selectors call instance
     * methods on $main, selector 16 runs $define, and the rest call static AirQuality lambda
     * methods that need no form reference.
     */
    public Object apply0(ModuleMethod method)
            throws Throwable {
        switch (method.selector) {
            case 37:
                // Returns whatever the click method returns instead of Values.empty, unlike the
                // void-style targets elsewhere.
                return this.$main.Button2$Click();
            case 41:
                return AirQuality.lambda24();
            case 17:
                return AirQuality.lambda3();
            case 26:
                return AirQuality.lambda12();
            case 23:
                return AirQuality.lambda9();
            case 20:
                return AirQuality.lambda6();
            case 42:
                return AirQuality.lambda25();
            case 32:
                return AirQuality.lambda18();
            case 30:
                return AirQuality.lambda16();
            case 29:
                return AirQuality.lambda15();
            case 16:
                // $define has no result, so Values.empty is returned explicitly.
                this.$main.$define();
                return Values.empty;
            case 22:
                return AirQuality.lambda8();
            case 40:
                return this.$main.Button3$Click();
            case 18:
                return AirQuality.lambda4();
            case 31:
                return AirQuality.lambda17();
            case 34:
                return this.$main.Button1$Click();
            case 25:
                return AirQuality.lambda11();
            case 38:
                return AirQuality.lambda22();
            case 15:
                return AirQuality.lambda2();
            case 24:
                return AirQuality.lambda10();
            case 39:
                return AirQuality.lambda23();
            case 27:
                return AirQuality.lambda13();
            case 21:
                return AirQuality.lambda7();
            case 19:
                return AirQuality.lambda5();
            case 33:
                return AirQuality.lambda19();
            case 43:
                return this.$main.Button4$Click();
            case 36:
                return AirQuality.lambda21();
            case 35:
                return AirQuality.lambda20();
            case 28:
                return AirQuality.lambda14();
        }
        return super.apply0(method);
    }

    /**
     * Every zero-argument selector listed in apply0 is accepted unconditionally; there are no
     * values to store, so only proc and the arity 0 are recorded before returning 0.
     */
    public int match0(ModuleMethod method, CallContext context) {
        switch (method.selector) {
            case 37:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 41:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 17:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 26:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 23:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 20:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 42:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 32:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 30:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 29:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 16:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 22:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 40:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 18:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 31:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 34:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 25:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 38:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 15:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 24:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 39:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 27:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 21:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 19:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 33:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 43:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 36:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 35:
                context.proc = method;
                context.pc = 0;
                return 0;
            case 28:
                context.proc = method;
                context.pc = 0;
                return 0;
        }
        // Selectors outside 15 to 43 are left to ModuleBody's default handling.
        return super.match0(method, context);
    }
}
