package d.e.b.c.a.h;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play's task executors (a store service, not served here): a runs each job
 * directly.
 */
public final class e_2 {
    public static final Executor a = Runnable::run;

    private e_2() {
    }
}
