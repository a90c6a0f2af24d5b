package d.e.b.c.a.h;

/**
 * Stand-in for Google Play's task completion listener (a store service, not served here).
 */
public interface a<T> {
    void a(r<T> task);
}
