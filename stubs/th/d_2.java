package th;

import java.lang.reflect.Field;

/**
 * Stands in for org.greenrobot.eventbus.EventBus under its R8 name (th.d_2): q = the default
 * instance, b() = getDefault(), e = isRegistered, k = register, n = unregister, f = post. The default bus
 * is also installed as greenrobot's own default (as EventBusBuilder.installDefaultEventBus()
 * does), so EventBus.getDefault() and the injected bus are one instance.
 */
public class d_2 extends events.AppEventBus {
    /** The default instance (EventBus.defaultInstance). */
    public static volatile d_2 q;

    /** EventBus.getDefault(). */
    public static d_2 b() {
        d_2 bus = q;
        if (bus == null) {
            synchronized (d_2.class) {
                if (q == null) {
                    q = new g_2();
                }
                bus = q;
            }
        }
        installDefault(bus);
        return bus;
    }

    private static void installDefault(d_2 bus) {
        try {
            Field field = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            synchronized (org.greenrobot.eventbus.EventBus.class) {
                if (field.get(null) == null) {
                    field.set(null, bus);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final boolean e(Object subscriber) {
        return isRegistered(subscriber);
    }

    public final void k(Object subscriber) {
        register(subscriber);
    }

    public final void n(Object subscriber) {
        unregister(subscriber);
    }

    /** post(event). */
    public final void f(Object event) {
        post(event);
    }
}
