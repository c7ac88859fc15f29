/*
 * Test helpers that start the manifest's launcher activity under Robolectric and reach its
 * component layout; the main test prints each component's class, text and background colour.
 */
package valvadex.ai_jallen.GBLA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric, as a launcher would, and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The launcher activity from the manifest, created, started and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity's class, and launch casts it to whatever
        // type the caller expects.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen is fully built on return.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The screen's components in screen order. */
    static ViewGroup content(Activity activity) {
        // The content frame's first child is the view set as content, whose children are the
        // components in screen order.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void main() throws Exception {
        Activity activity = launch();
        System.out.println("Title: " + activity.getTitle());
        ViewGroup content = content(activity);
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView view = (TextView) content.getChildAt(i);
            // Colours print as eight hex digits including alpha, or "-" for a view without a
            // ColorDrawable background, such as Label1 before a click.
            System.out.printf("%-8s %-40s %s%n", view.getClass().getSimpleName(), view.getText(),
                    view.getBackground() instanceof ColorDrawable
                            ? String.format("#%08X", ((ColorDrawable) view.getBackground()).getColor()) : "-");
        }
    }
}
