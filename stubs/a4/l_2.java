// Stand-in for an androidx internal (a loader holder whose loader d loads with a callback).
package a4;

public class l_2 {
    public Loader d;

    public interface Loader {
        void f(d0.b_2 callback);
    }
}
