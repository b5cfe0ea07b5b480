// Stand-in for Room (MultiInstanceInvalidationClient): the fields its registration task reads.
package o1;

public class l_2 {
    public String a;
    public j_2 b;
    public int e;
    public j_2.c_2 f;
    public h_2 g;
    public Object h;
}
