package d.g.e;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import d.g.e.c2.e_2;

/**
 * Stand-in for the ad SDK's main object (an ad service, not served here): plain fields, and
 * methods that do nothing.
 */
public class m0 {
    public Boolean D;
    public Offerwall c_4;
    public e_2 h_2 = e_2.c();
    public AtomicBoolean q = new AtomicBoolean(true);
    public Object H;
    public List<i0> u = new ArrayList<>();
    public boolean y_2;
    public boolean z;
    public String n_2;
    public InitListener i_2 = new InitListener();
    public boolean w = true;
    public int x;
    public Object e;
    public Object o;

    /** Holds the single instance. */
    public static final class c_2 {
        public static final m0 a = new m0();
    }

    /** The offerwall. */
    public static class Offerwall {
        public void setConsent(Boolean consent) {
        }
    }

    /** The SDK's init listener. */
    public static class InitListener {
        public void v(boolean available, Object error) {
        }

        public void j(boolean available, Object error) {
        }
    }

    public d.g.e.y1.b_2 B(String appKey) {
        return new d.g.e.y1.b_2();
    }

    public void d() {
    }

    public void t(Activity activity) {
    }

    public void q() {
    }
}
