// Stand-in for EventBus: b() the default bus; k registers and m unregisters a subscriber; g posts an event to every @m_2 method that takes it, on the main thread.
package s.b.a;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 {

    private static final c_2 DEFAULT = new c_2();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static c_2 b() {
        return DEFAULT;
    }

    public void k(Object subscriber) {
        if (subscribers.contains(subscriber)) {
            throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered");
        }
        subscribers.add(subscriber);
    }

    public void m(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void g(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(m_2.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    Runnable call = () -> {
                        try {
                            method.invoke(subscriber, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    };
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        d.c.a.a.a.d_4.execute(call);
                    } else {
                        call.run();
                    }
                }
            }
        }
    }
}
