// Stand-in for an androidx.core internal: hands the recreated activity's token to its callbacks.
package d0;

public final class c_2 implements Runnable {
    private final f_2.a_2 callbacks;
    private final Object token;

    public c_2(f_2.a_2 callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.a = token;
    }
}
