// Stand-in for androidx.sqlite (SupportSQLiteStatement): a compiled statement that runs once bound.
package s1;

public interface f_2 extends d_2 {
    long Y();
}
