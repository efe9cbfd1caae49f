// Stand-in for EventBus's obfuscated facade org.greenrobot.eventbus.c: posts through the default
// EventBus.
package org.greenrobot.eventbus;

public class c {

    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    /** Posts the event. */
    public void d(Object event) {
        EventBus.getDefault().post(event);
    }
}
