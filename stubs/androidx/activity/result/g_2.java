// Stand-in for androidx.activity internals (ActivityResultRegistry's bookkeeping): keys by request
// code, launched keys, callbacks by key, and results waiting for a callback.
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g_2 {
    public final Map<Integer, String> a = new HashMap<>();
    public final List<String> d = new ArrayList<>();
    public final Map<String, a_2> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();

    /** A key's callback. */
    public static final class a_2 {
        public final b_2 a;

        public a_2(b_2 callback) {
            this.a = callback;
        }
    }
}
