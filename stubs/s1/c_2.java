// Stand-in for androidx.sqlite (SupportSQLiteOpenHelper): opens the writable database.
package s1;

import java.io.Closeable;

public interface c_2 extends Closeable {
    b_2 L();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
