// Stand-in for the App Inventor components runtime: a visible component, the shared base of Label and Button,
// which shows its Text and BackgroundColor on its view.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

public abstract class Component {
    final TextView view;

    Component(TextView view) {
        this.view = view;
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Text(String text) {
        view.setText(text);
    }

    public int BackgroundColor() {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }
}
