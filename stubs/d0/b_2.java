// Stand-in for an androidx internal: the callback a4.l_2 loads with.
package d0;

public final class b_2 {
    public final a4.l_2 holder;

    public b_2(a4.l_2 holder) {
        this.holder = holder;
    }
}
