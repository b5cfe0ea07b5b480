// Stand-in for androidx.sqlite (SupportSQLiteProgram): binds arguments to a compiled program by index.
package s1;

import java.io.Closeable;

public interface d_2 extends Closeable {
    void p(int index);

    void j(int index, long value);

    void n(double value, int index);

    void e(int index, String value);

    void m(int index, byte[] value);
}
