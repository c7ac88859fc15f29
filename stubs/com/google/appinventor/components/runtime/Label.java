// Stand-in for the App Inventor components runtime: a Label, text on the screen.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends Component {
    public Label(Form container) {
        super(new TextView(container));
    }
}
