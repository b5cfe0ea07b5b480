// Stand-in for androidx.fragment internals (R8 outlined helpers).
package androidx.fragment.app;

public final class r_2 {
    public static String a(String first, String second, String third) {
        return first + second + third;
    }

    public static void e(Object value) {
    }
}
