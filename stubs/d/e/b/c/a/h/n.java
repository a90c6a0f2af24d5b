package d.e.b.c.a.h;

/**
 * Stand-in for Google Play's task source (a store service, not served here): holds its task in a
 * and completes it.
 */
public class n<T> {
    public final r<T> a = new r<>();

    public void b(Exception exception) {
        a.exception = exception;
        a.complete = true;
    }
}
