// Stand-in for an androidx.activity internal (a deferred step run through a(..)).
package androidx.activity;

public class l_2 {
    public static void a(l_2 target) {
    }
}
