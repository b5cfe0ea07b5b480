// Stand-in for an androidx.activity internal (ComponentActivity's fully-drawn report executor):
// the runnable waiting to run.
package androidx.activity;

public class f_2 {
    public Runnable b;
}
