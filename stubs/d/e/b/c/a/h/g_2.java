package d.e.b.c.a.h;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play's queued task listener (a store service, not served here): delivers
 * the task to its listener on its executor.
 */
public class g_2<T> {
    private final Executor executor;
    private final a<T> listener;

    public g_2(Executor executor, a<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(r<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
