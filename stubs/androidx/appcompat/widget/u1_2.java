// Stand-in for an androidx.appcompat internal (a handler whose c(..) runs later).
package androidx.appcompat.widget;

public class u1_2 {
    public void c(boolean fromTouch) {
    }
}
