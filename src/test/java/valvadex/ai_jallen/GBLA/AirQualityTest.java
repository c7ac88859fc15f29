/*
 * Robolectric tests that launch the screen as a launcher would and check its layout, the click
 * flow into Label1, and the screen's procedures called by selector. Procedures go through applyN,
 * so the frame's argument checks run. Two tests build the activity without setup, so they can
 * record entries before $define runs.
 */
package valvadex.ai_jallen.GBLA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Label;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AirQualityTest {
    private static Object call(AirQuality screen, int selector, Object... args) throws Throwable {
        // applyN runs the frame's match step, so a rejected argument throws WrongType instead of
        // reaching the method.
        return screen.procedures[selector].applyN(args);
    }

    private static void assertShows(TextView view, String text, int argb) {
        assertEquals(text, view.getText().toString());
        // Throws ClassCastException if the view has no colour background, as with Label1 before a
        // click.
        assertEquals(argb, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void startShowsTheScreen() throws Exception {
        AirQuality screen = Start.launch();
        ViewGroup content = Start.content(screen);
        assertEquals("Air Quality", screen.getTitle());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) content.getBackground()).getColor());
        String[] texts = {"Pick today's level", "0-50 Good", "51-100 Moderate", "101-150 Unhealthy for Sensitive Groups",
                "151-200 Unhealthy", "201-300 Very Unhealthy", "301-500 Hazardous", "Good", "Moderate", "Unhealthy",
                "Hazardous"};
        int[] colors = {0xFF00E400, 0xFFFFFF00, 0xFFFF7E00, 0xFFFF0000, 0xFF8F3F97, 0xFF7E0023,
                0xFF00E400, 0xFFFFFF00, 0xFFFF0000, 0xFF7E0023};
        // There are eleven children, seven labels then four buttons. colors is one entry shorter
        // because Label1 has no background, hence colors[i - 1].
        assertEquals(texts.length, content.getChildCount());
        TextView label1 = (TextView) content.getChildAt(0);
        assertEquals(texts[0], label1.getText().toString());
        assertNull(label1.getBackground());
        for (int i = 1; i < texts.length; i++) {
            assertShows((TextView) content.getChildAt(i), texts[i], colors[i - 1]);
        }
        // Child 7 is Button1, the first view after the seven labels.
        assertTrue(content.getChildAt(7) instanceof android.widget.Button);
    }

    @Test
    public void tapOnAButtonShowsItsLevelInLabel1() throws Exception {
        AirQuality screen = Start.launch();
        TextView label1 = (TextView) Start.content(screen).getChildAt(0);
        // Children 7 to 10 are the four buttons; each click should copy that button's text and
        // colour into Label1.
        for (int i = 7; i < 11; i++) {
            TextView button = (TextView) Start.content(screen).getChildAt(i);
            assertTrue(button.performClick());
            assertShows(label1, button.getText().toString(), ((ColorDrawable) button.getBackground()).getColor());
        }
        // The last click was Button4, so Label1 ends as Hazardous.
        assertShows(label1, "Hazardous", 0xFF7E0023);
    }

    @Test
    public void formEnvironmentThroughProcedures() throws Throwable {
        AirQuality screen = Start.launch();
        Symbol a = Symbol.valueOf("a");
        Symbol b = Symbol.valueOf("b");
        Symbol unbound = Symbol.valueOf("unbound");
        // Selector 2 is add-to-form-environment, 3 is lookup and 5 is is-bound; a one-argument
        // lookup defaults to Boolean.FALSE.
        call(screen, 2, a, 1);
        call(screen, 2, b, "two");
        assertEquals(1, call(screen, 3, a));
        assertEquals("two", call(screen, 3, b, "default"));
        assertEquals(Boolean.FALSE, call(screen, 3, unbound));
        assertEquals("default", call(screen, 3, unbound, "default"));
        assertEquals(Boolean.TRUE, call(screen, 5, a));
        assertEquals(Boolean.FALSE, call(screen, 5, unbound));
        try {
            // A String name is rejected at argument 1, and the WrongType message names the
            // procedure and that position.
            call(screen, 2, "a", 1);
            fail();
        } catch (WrongType e) {
            assertTrue(e.getMessage(), e.getMessage().contains("argument 1 to add-to-form-environment"));
        }
    }

    @Test
    public void globalVariables() throws Throwable {
        ActivityController<AirQuality> controller = Robolectric.buildActivity(AirQuality.class);
        AirQuality screen = controller.get();
        Symbol level = Symbol.valueOf("level");
        // Recorded before the screen is created: the thunk makes Label1, so the variable holds it.
        call(screen, 9, level, screen.procedures[18]);
        // Selector 6 binds at once, unlike selector 9, whose thunk runs only in $define.
        call(screen, 6, Symbol.valueOf("count"), 3);
        assertEquals(3, screen.globalVarEnvironment.get(Symbol.valueOf("count")));
        // setup runs $define, which evaluates the recorded thunk after the components loop.
        controller.setup();
        assertTrue(screen.globalVarEnvironment.get(level) instanceof Label);
    }

    @Test
    public void afterCreationThunkRunsInDefine() throws Throwable {
        ActivityController<AirQuality> controller = Robolectric.buildActivity(AirQuality.class);
        // Recorded before setup, so the after-creation list is [34, 15, 17]. Button1$Click runs
        // once Label1 and Button1 exist and sets Label1 to Good on 0xFF00E400.
        call(controller.get(), 10, controller.get().procedures[34]);
        AirQuality screen = controller.setup().get();
        assertShows((TextView) Start.content(screen).getChildAt(0), "Good", 0xFF00E400);
    }

    @Test
    public void errorsAndLog() throws Throwable {
        AirQuality screen = Start.launch();
        // Selectors 11, 12 and 1 are send-error, process-exception and android-log-form; the last
        // logs at info level under the AirQuality tag.
        call(screen, 11, "no connection");
        assertEquals("no connection", ShadowToast.getTextOfLatestToast());
        call(screen, 12, new IllegalStateException("bad state"));
        assertEquals("bad state", ShadowToast.getTextOfLatestToast());
        call(screen, 1, "hello");
        assertTrue(ShadowLog.getLogsForTag("AirQuality").stream().anyMatch(l -> l.msg.equals("hello")));
    }

    @Test
    public void dispatchEvent() throws Throwable {
        AirQuality screen = Start.launch();
        // Selector 14 is lookup-handler, which finds the procedure bound under Button1$Click.
        assertSame(screen.procedures[34], call(screen, 14, "Button1", "Click"));
        // Button2 is not the component bound as Button1, so the event is declined and Label1 keeps
        // its initial text.
        assertFalse(screen.dispatchEvent(screen.Button2, "Button1", "Click", new Object[0]));
        assertEquals("Pick today's level", screen.Label1.Text());
        // Selector 13 calls dispatchEvent with four arguments; the handler runs and the call
        // returns TRUE.
        assertEquals(Boolean.TRUE, call(screen, 13, screen.Button1, "Button1", "Click", new Object[0]));
        assertEquals("Good", screen.Label1.Text());
        // A handler that rejects its call: send-error wants one argument.
        screen.addToFormEnvironment(Symbol.valueOf("Button1$Click"), screen.procedures[11]);
        // Applying send-error with no arguments fails with an error naming send-error, which
        // dispatchEvent catches, toasts and answers with false.
        assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "Click", new Object[0]));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("send-error"));
    }
}
