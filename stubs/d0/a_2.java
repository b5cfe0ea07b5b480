// Stand-in for an androidx.core internal (ActivityCompat holder): its compat value c.
package d0;

public final class a_2 {
    public static int c;
}
