// Stand-in for the App Inventor components runtime: a screen that lays its components out vertically.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public abstract class Form extends Activity {
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
    }

    // Records the screen's content and builds it.
    public abstract void $define();

    public abstract boolean dispatchEvent(Component component, String componentName, String eventName,
                                          Object[] args);

    public void $add(Component component) {
        layout.addView(component.view);
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void BackgroundColor(int argb) {
        layout.setBackgroundColor(argb);
    }
}
