/*
 * Builds an App Inventor screen with an air-quality scale and four buttons, each of which copies
 * its level into Label1. The constructor wraps each named selector in a ModuleMethod over one
 * AirQuality$frame. $define records components, events and thunks in the lists below, then replays
 * them in a fixed order: event registration, creation of every component, every init thunk, global
 * variables, then after-creation thunks. Components and click handlers are bound by Symbol in
 * formEnvironment, where dispatchEvent finds both the component to check and the handler to apply.
 * The static lambdas reach the screen through the static AirQuality field, which $define sets
 * first.
 */
package valvadex.ai_jallen.GBLA;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The AirQuality screen. Its Scheme procedures are ModuleMethods that AirQuality$frame routes back
 * to the methods here by selector number.
 */
public class AirQuality extends Form {
    private static final String LOG_TAG = "AirQuality";

    /** The screen being defined, for the static lambdas. */
    public static AirQuality AirQuality;

    public Label Label1;
    public Label Label2;
    public Label Label3;
    public Label Label4;
    public Label Label5;
    public Label Label6;
    public Label Label7;
    public Button Button1;
    public Button Button2;
    public Button Button3;
    public Button Button4;

    /**
     * Holds component, screen and handler bindings keyed by Symbol. getOrDefault means an unbound
     * name yields the caller's default, while a name bound to null yields null.
     */
    final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Filled directly by add-to-global-var-environment and, during $define, by each recorded
     * global-variable thunk's result.
     */
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    // What the procedures record for $define to build, in order.
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Each entry is {containerName, componentName, createThunk, initThunk}, and $define reads them
     * by those positions.
     */
    private final List<Object[]> components = new ArrayList<>();
    /**
     * Each entry is {name, valueThunk}; $define casts the name to Symbol, so a name recorded as a
     * String fails there.
     */
    private final List<Object[]> globalVars = new ArrayList<>();
    /**
     * These run last in $define, in insertion order, so anything recorded before $define runs
     * ahead of the title and background thunks.
     */
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    // Procedure names by selector, as the frame routes them; 0 and 4 have no route.
    private static final String[] NAMES = {
            null, "android-log-form", "add-to-form-environment", "lookup-in-form-environment", null,
            "is-bound-in-form-environment", "add-to-global-var-environment", "add-to-events",
            "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation", "send-error",
            "process-exception", "dispatchEvent", "lookup-handler", "lambda2", "$define", "lambda3",
            "lambda4", "lambda5", "lambda6", "lambda7", "lambda8", "lambda9", "lambda10", "lambda11",
            "lambda12", "lambda13", "lambda14", "lambda15", "lambda16", "lambda17", "lambda18", "lambda19",
            "Button1$Click", "lambda20", "lambda21", "Button2$Click", "lambda22", "lambda23",
            "Button3$Click", "lambda24", "lambda25", "Button4$Click"
    };

    /** The screen's procedures by selector, each applied through the frame. */
    public final ModuleMethod[] procedures = new ModuleMethod[NAMES.length];

    public AirQuality() {
        // One frame serves every procedure; each ModuleMethod carries only its selector and name.
        AirQuality$frame frame = new AirQuality$frame();
        // Set before any procedure can be applied: every instance case of the frame reads it.
        frame.$main = this;
        // Selectors 0 and 4 have no name, so procedures[0] and procedures[4] stay null; every
        // other slot n is named NAMES[n], e.g. slot 34 is Button1$Click.
        for (int selector = 0; selector < NAMES.length; selector++) {
            if (NAMES[selector] != null) {
                procedures[selector] = new ModuleMethod(frame, selector, NAMES[selector]);
            }
        }
    }

    public void androidLogForm(Object message) {
        Log.i(LOG_TAG, String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object value) {
        // Rebinding a name replaces its value, which lets a handler such as Button1$Click be
        // swapped after $define.
        formEnvironment.put(name, value);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // The default is Boolean.FALSE, so an unbound name reads as false rather than null, and
        // dispatchEvent's identity check fails for it.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    /**
     * True for any bound name, even one bound to null or false, which a compared lookup result
     * could not tell apart.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        globalVarEnvironment.put(name, value);
    }

    /**
     * Only records the pair; registration with EventDispatcher happens in $define.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events.add(new Object[] {componentName, eventName});
    }

    public void addToComponents(Object containerName, Object componentName, Object createThunk, Object initThunk) {
        components.add(new Object[] {containerName, componentName, createThunk, initThunk});
    }

    public void addToGlobalVars(Object name, Object valueThunk) {
        globalVars.add(new Object[] {name, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    /**
     * Shows the text as a long toast and logs it as an error under the screen's tag; a null
     * message becomes the text "null".
     */
    public void sendError(Object message) {
        String text = String.valueOf(message);
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        Log.e(LOG_TAG, text);
    }

    public void processException(Object exception) {
        // A non-Throwable argument fails this cast with ClassCastException, and a Throwable
        // without a message shows "null".
        sendError(((Throwable) exception).getMessage());
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Another screen's component, or another component under this name, is not ours to handle.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            // An unbound name looks up as Boolean.FALSE, never the same object as a component, so
            // unknown names are declined here too.
            return false;
        }
        // If no handler is bound, lookupHandler yields Boolean.FALSE and the cast throws
        // ClassCastException, which the catch turns into a toast and false. applyN checks args
        // against the handler before running it.
        try {
            ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
            return true;
        } catch (Throwable e) {
            androidLogForm(e);
            processException(e);
            return false;
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Handlers are bound as component$event; e.g. "Button1" and "Click" give the symbol
        // Button1$Click, which $define binds to procedures[34].
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public void $define() {
        // This is set first because every lambda thunk, including the component constructors,
        // reads the static field.
        AirQuality = this;
        // The components loop looks up each container by name and casts it to Form, so the screen
        // must be bound under "AirQuality" before any component is created.
        addToFormEnvironment(Symbol.valueOf("AirQuality"), this);
        // Procedures 15 and 17 set the title and the white background; as after-creation thunks
        // they run only after all components exist.
        addToFormDoAfterCreation(procedures[15]);
        addToFormDoAfterCreation(procedures[17]);
        // Each component in screen order, with its create and init thunks.
        addToComponents("AirQuality", "Label1", procedures[18], procedures[19]);
        addToComponents("AirQuality", "Label2", procedures[20], procedures[21]);
        addToComponents("AirQuality", "Label3", procedures[22], procedures[23]);
        addToComponents("AirQuality", "Label4", procedures[24], procedures[25]);
        addToComponents("AirQuality", "Label5", procedures[26], procedures[27]);
        addToComponents("AirQuality", "Label6", procedures[28], procedures[29]);
        addToComponents("AirQuality", "Label7", procedures[30], procedures[31]);
        // Button thunks skip 34, 37 and 40, which are the click handlers bound below; e.g. Button2
        // uses 35 and 36.
        addToComponents("AirQuality", "Button1", procedures[32], procedures[33]);
        addToComponents("AirQuality", "Button2", procedures[35], procedures[36]);
        addToComponents("AirQuality", "Button3", procedures[38], procedures[39]);
        addToComponents("AirQuality", "Button4", procedures[41], procedures[42]);
        addToEvents("Button1", "Click");
        addToEvents("Button2", "Click");
        addToEvents("Button3", "Click");
        addToEvents("Button4", "Click");
        // These names must match lookupHandler's component$event form for dispatchEvent to find
        // them.
        addToFormEnvironment(Symbol.valueOf("Button1$Click"), procedures[34]);
        addToFormEnvironment(Symbol.valueOf("Button2$Click"), procedures[37]);
        addToFormEnvironment(Symbol.valueOf("Button3$Click"), procedures[40]);
        addToFormEnvironment(Symbol.valueOf("Button4$Click"), procedures[43]);
        // Any throwable stops the remaining steps: later components are neither created nor
        // initialized and no after-creation thunk runs, and the error is logged and toasted.
        try {
            for (Object[] event : events) {
                // Registration happens before any component exists and carries only names;
                // dispatchEvent later checks that the name is bound to the component that fired.
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] c : components) {
                // The create thunk stores the widget in its field and also returns it, so it can
                // be bound under its name here.
                Component component = (Component) ((ModuleMethod) c[2]).apply0();
                addToFormEnvironment(Symbol.valueOf(c[1].toString()), component);
                ((Form) lookupInFormEnvironment(Symbol.valueOf(c[0].toString()))).$add(component);
            }
            // This second pass means every component exists before any init thunk runs.
            for (Object[] c : components) {
                ((ModuleMethod) c[3]).apply0();
            }
            for (Object[] var : globalVars) {
                // Value thunks run after all components are initialized, so they may read them.
                addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply0());
            }
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).apply0();
            }
        } catch (Throwable e) {
            androidLogForm(e);
            processException(e);
        }
    }

    // Label1 shows the level picked: the button's own text and colour.
    public Object Button1$Click() {
        // This reads the button's current text and colour, so changing a button's label changes
        // what Label1 shows.
        return show(Label1, Button1.Text(), Button1.BackgroundColor());
    }

    public Object Button2$Click() {
        return show(Label1, Button2.Text(), Button2.BackgroundColor());
    }

    public Object Button3$Click() {
        // For example, Button3 puts "Unhealthy" on 0xFFFF0000 into Label1.
        return show(Label1, Button3.Text(), Button3.BackgroundColor());
    }

    public Object Button4$Click() {
        return show(Label1, Button4.Text(), Button4.BackgroundColor());
    }

    /**
     * Returns Values.empty, so thunks and click handlers can return its result directly; Component
     * covers both Label and Button.
     */
    private static Object show(Component component, String text, int argb) {
        component.Text(text);
        component.BackgroundColor(argb);
        return Values.empty;
    }

    static Object lambda2() {
        // Reads the static screen, so this only works after $define has set it.
        AirQuality.Title("Air Quality");
        return Values.empty;
    }

    static Object lambda3() {
        AirQuality.BackgroundColor(0xFFFFFFFF);
        return Values.empty;
    }

    static Object lambda4() {
        // Assigns the field and returns the widget in one expression, giving $define the value it
        // binds as Label1.
        return AirQuality.Label1 = new Label(AirQuality);
    }

    static Object lambda5() {
        AirQuality.Label1.Text("Pick today's level");
        return Values.empty;
    }

    static Object lambda6() {
        return AirQuality.Label2 = new Label(AirQuality);
    }

    static Object lambda7() {
        return show(AirQuality.Label2, "0-50 Good", 0xFF00E400);
    }

    static Object lambda8() {
        return AirQuality.Label3 = new Label(AirQuality);
    }

    static Object lambda9() {
        return show(AirQuality.Label3, "51-100 Moderate", 0xFFFFFF00);
    }

    static Object lambda10() {
        return AirQuality.Label4 = new Label(AirQuality);
    }

    static Object lambda11() {
        return show(AirQuality.Label4, "101-150 Unhealthy for Sensitive Groups", 0xFFFF7E00);
    }

    static Object lambda12() {
        return AirQuality.Label5 = new Label(AirQuality);
    }

    static Object lambda13() {
        return show(AirQuality.Label5, "151-200 Unhealthy", 0xFFFF0000);
    }

    static Object lambda14() {
        return AirQuality.Label6 = new Label(AirQuality);
    }

    static Object lambda15() {
        return show(AirQuality.Label6, "201-300 Very Unhealthy", 0xFF8F3F97);
    }

    static Object lambda16() {
        return AirQuality.Label7 = new Label(AirQuality);
    }

    static Object lambda17() {
        return show(AirQuality.Label7, "301-500 Hazardous", 0xFF7E0023);
    }

    static Object lambda18() {
        return AirQuality.Button1 = new Button(AirQuality);
    }

    /**
     * The button colours repeat those of Label2, Label3, Label5 and Label7 for the same level
     * names, so a click paints Label1 like the matching scale row.
     */
    static Object lambda19() {
        return show(AirQuality.Button1, "Good", 0xFF00E400);
    }

    static Object lambda20() {
        return AirQuality.Button2 = new Button(AirQuality);
    }

    static Object lambda21() {
        return show(AirQuality.Button2, "Moderate", 0xFFFFFF00);
    }

    static Object lambda22() {
        return AirQuality.Button3 = new Button(AirQuality);
    }

    static Object lambda23() {
        return show(AirQuality.Button3, "Unhealthy", 0xFFFF0000);
    }

    static Object lambda24() {
        return AirQuality.Button4 = new Button(AirQuality);
    }

    static Object lambda25() {
        return show(AirQuality.Button4, "Hazardous", 0xFF7E0023);
    }
}
