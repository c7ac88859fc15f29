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

    final Map<Symbol, Object> formEnvironment = new HashMap<>();
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    // What the procedures record for $define to build, in order.
    private final List<Object[]> events = new ArrayList<>();
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    private final AirQuality$frame frame = new AirQuality$frame();

    {
        // Set before any ModuleMethod below can be applied: every instance case of the frame reads it.
        frame.$main = this;
    }

    // Selector 4 has no route in the frame, so it has no procedure.
    public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 1, "android-log-form");
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, "add-to-form-environment");
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "lookup-in-form-environment");
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "is-bound-in-form-environment");
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, "add-to-global-var-environment");
    public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 7, "add-to-events");
    public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 8, "add-to-components");
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, "add-to-global-vars");
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, "add-to-form-do-after-creation");
    public final ModuleMethod send$Mnerror = new ModuleMethod(frame, 11, "send-error");
    public final ModuleMethod process$Mnexception = new ModuleMethod(frame, 12, "process-exception");
    public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 13, "dispatchEvent");
    public final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 14, "lookup-handler");
    public final ModuleMethod lambda$Fn2 = new ModuleMethod(frame, 15, "lambda2");
    public final ModuleMethod $define = new ModuleMethod(frame, 16, "$define");
    public final ModuleMethod lambda$Fn3 = new ModuleMethod(frame, 17, "lambda3");
    public final ModuleMethod lambda$Fn4 = new ModuleMethod(frame, 18, "lambda4");
    public final ModuleMethod lambda$Fn5 = new ModuleMethod(frame, 19, "lambda5");
    public final ModuleMethod lambda$Fn6 = new ModuleMethod(frame, 20, "lambda6");
    public final ModuleMethod lambda$Fn7 = new ModuleMethod(frame, 21, "lambda7");
    public final ModuleMethod lambda$Fn8 = new ModuleMethod(frame, 22, "lambda8");
    public final ModuleMethod lambda$Fn9 = new ModuleMethod(frame, 23, "lambda9");
    public final ModuleMethod lambda$Fn10 = new ModuleMethod(frame, 24, "lambda10");
    public final ModuleMethod lambda$Fn11 = new ModuleMethod(frame, 25, "lambda11");
    public final ModuleMethod lambda$Fn12 = new ModuleMethod(frame, 26, "lambda12");
    public final ModuleMethod lambda$Fn13 = new ModuleMethod(frame, 27, "lambda13");
    public final ModuleMethod lambda$Fn14 = new ModuleMethod(frame, 28, "lambda14");
    public final ModuleMethod lambda$Fn15 = new ModuleMethod(frame, 29, "lambda15");
    public final ModuleMethod lambda$Fn16 = new ModuleMethod(frame, 30, "lambda16");
    public final ModuleMethod lambda$Fn17 = new ModuleMethod(frame, 31, "lambda17");
    public final ModuleMethod lambda$Fn18 = new ModuleMethod(frame, 32, "lambda18");
    public final ModuleMethod lambda$Fn19 = new ModuleMethod(frame, 33, "lambda19");
    public final ModuleMethod Button1$Click = new ModuleMethod(frame, 34, "Button1$Click");
    public final ModuleMethod lambda$Fn20 = new ModuleMethod(frame, 35, "lambda20");
    public final ModuleMethod lambda$Fn21 = new ModuleMethod(frame, 36, "lambda21");
    public final ModuleMethod Button2$Click = new ModuleMethod(frame, 37, "Button2$Click");
    public final ModuleMethod lambda$Fn22 = new ModuleMethod(frame, 38, "lambda22");
    public final ModuleMethod lambda$Fn23 = new ModuleMethod(frame, 39, "lambda23");
    public final ModuleMethod Button3$Click = new ModuleMethod(frame, 40, "Button3$Click");
    public final ModuleMethod lambda$Fn24 = new ModuleMethod(frame, 41, "lambda24");
    public final ModuleMethod lambda$Fn25 = new ModuleMethod(frame, 42, "lambda25");
    public final ModuleMethod Button4$Click = new ModuleMethod(frame, 43, "Button4$Click");

    public void androidLogForm(Object message) {
        Log.i(LOG_TAG, String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object value) {
        formEnvironment.put(name, value);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        globalVarEnvironment.put(name, value);
    }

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

    public void sendError(Object message) {
        String text = String.valueOf(message);
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        Log.e(LOG_TAG, text);
    }

    public void processException(Object exception) {
        sendError(((Throwable) exception).getMessage());
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Another screen's component, or another component under this name, is not ours to handle.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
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
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public void $define() {
        AirQuality = this;
        addToFormEnvironment(Symbol.valueOf("AirQuality"), this);
        addToFormDoAfterCreation(lambda$Fn2);
        addToFormDoAfterCreation(lambda$Fn3);
        addToComponents("AirQuality", "Label1", lambda$Fn4, lambda$Fn5);
        addToComponents("AirQuality", "Label2", lambda$Fn6, lambda$Fn7);
        addToComponents("AirQuality", "Label3", lambda$Fn8, lambda$Fn9);
        addToComponents("AirQuality", "Label4", lambda$Fn10, lambda$Fn11);
        addToComponents("AirQuality", "Label5", lambda$Fn12, lambda$Fn13);
        addToComponents("AirQuality", "Label6", lambda$Fn14, lambda$Fn15);
        addToComponents("AirQuality", "Label7", lambda$Fn16, lambda$Fn17);
        addToComponents("AirQuality", "Button1", lambda$Fn18, lambda$Fn19);
        addToComponents("AirQuality", "Button2", lambda$Fn20, lambda$Fn21);
        addToComponents("AirQuality", "Button3", lambda$Fn22, lambda$Fn23);
        addToComponents("AirQuality", "Button4", lambda$Fn24, lambda$Fn25);
        addToEvents("Button1", "Click");
        addToEvents("Button2", "Click");
        addToEvents("Button3", "Click");
        addToEvents("Button4", "Click");
        addToFormEnvironment(Symbol.valueOf("Button1$Click"), Button1$Click);
        addToFormEnvironment(Symbol.valueOf("Button2$Click"), Button2$Click);
        addToFormEnvironment(Symbol.valueOf("Button3$Click"), Button3$Click);
        addToFormEnvironment(Symbol.valueOf("Button4$Click"), Button4$Click);
        try {
            for (Object[] event : events) {
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] c : components) {
                Component component = (Component) ((ModuleMethod) c[2]).apply0();
                addToFormEnvironment(Symbol.valueOf(c[1].toString()), component);
                ((Form) lookupInFormEnvironment(Symbol.valueOf(c[0].toString()))).$add(component);
            }
            for (Object[] c : components) {
                ((ModuleMethod) c[3]).apply0();
            }
            for (Object[] var : globalVars) {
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
        return show(AirQuality.Label1, AirQuality.Button1.Text(), AirQuality.Button1.BackgroundColor());
    }

    public Object Button2$Click() {
        return show(AirQuality.Label1, AirQuality.Button2.Text(), AirQuality.Button2.BackgroundColor());
    }

    public Object Button3$Click() {
        return show(AirQuality.Label1, AirQuality.Button3.Text(), AirQuality.Button3.BackgroundColor());
    }

    public Object Button4$Click() {
        return show(AirQuality.Label1, AirQuality.Button4.Text(), AirQuality.Button4.BackgroundColor());
    }

    private static Object show(Component component, String text, int argb) {
        component.Text(text);
        component.BackgroundColor(argb);
        return Values.empty;
    }

    static Object lambda2() {
        AirQuality.Title("Air Quality");
        return Values.empty;
    }

    static Object lambda3() {
        AirQuality.BackgroundColor(0xFFFFFFFF);
        return Values.empty;
    }

    static Object lambda4() {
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
