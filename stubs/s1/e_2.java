// Stand-in for androidx.sqlite (SupportSQLiteQuery): a query's SQL and the binding of its arguments.
package s1;

public interface e_2 {
    String a();

    void b(d_2 program);
}
