// Stand-in for androidx.sqlite (SupportSQLiteDatabase). No SQLite engine stands behind it here.
package s1;

import java.io.Closeable;

public interface b_2 extends Closeable {
    default f_2 G(String sql) {
        throw new UnsupportedOperationException("No SQLite engine: cannot compile " + sql);
    }
}
