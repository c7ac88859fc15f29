// Stand-in for the App Inventor components runtime: a Button, whose tap raises its Click event.
package com.google.appinventor.components.runtime;

public class Button extends Component {
    public Button(Form container) {
        super(new android.widget.Button(container));
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
    }
}
