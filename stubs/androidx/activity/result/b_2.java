// Stand-in for androidx.activity internals (a registered result callback).
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
