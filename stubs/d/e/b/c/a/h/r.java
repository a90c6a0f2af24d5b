package d.e.b.c.a.h;

import java.util.ArrayDeque;

/**
 * Stand-in for Google Play's task (a store service, not served here): its outcome, and b, the
 * queue of listeners that c() delivers to once the task is complete.
 */
public class r<T> {
    public final Queue<T> b = new Queue<>();
    boolean complete;
    T result;
    Exception exception;

    /** The listener queue. */
    public static class Queue<T> {
        private final ArrayDeque<g_2<T>> listeners = new ArrayDeque<>();

        public void a(g_2<T> listener) {
            listeners.add(listener);
        }
    }

    public boolean f() {
        return complete && exception == null;
    }

    public T e() {
        return result;
    }

    public Exception d() {
        return exception;
    }

    public void c() {
        if (complete) {
            while (!b.listeners.isEmpty()) {
                b.listeners.poll().deliver(this);
            }
        }
    }
}
