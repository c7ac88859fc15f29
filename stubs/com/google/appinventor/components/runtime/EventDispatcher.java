// Stand-in for the App Inventor components runtime: hands a component's event to each form that registered for it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    // Each entry: the form, the component name and the event name it registered.
    private static final List<Object[]> registrations = new ArrayList<>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        registrations.add(new Object[] {form, componentName, eventName});
    }

    // The form decides whether the registered name is bound to this very component.
    public static void dispatchEvent(Component component, String eventName) {
        for (Object[] r : registrations) {
            if (r[2].equals(eventName)) {
                ((Form) r[0]).dispatchEvent(component, (String) r[1], eventName, new Object[0]);
            }
        }
    }
}
