/*
 * Plain JUnit tests cover PooledQuery's pool, EntityStatement's cached statement and a few holders
 * and helpers. Recorder stands in for each statement: its binding methods add a text entry per
 * slot, and Y adds "run". database wires a Database to stubs whose statements are Recorders seeded
 * with their SQL, so a statement's list shows its SQL, its bindings and its runs in order. The
 * pool tests share the static pool, so each one begins with drainPool.
 */
package app.background.task;

import static org.junit.Assert.*;

import app.support.Key;
import java.io.File;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class StatementsTest {
    static class Recorder extends ArrayList<String> implements s1.f_2 {
        public void p(int i) { add(i + "=null"); }
        public void j(int i, long v) { add(i + "=" + v); }
        public void n(double v, int i) { add(i + "=" + v); }
        public void e(int i, String v) { add(i + "=" + v); }
        public void m(int i, byte[] v) { add(i + "=bytes" + v.length); }
        public long Y() { add("run"); return 1; }
        public void close() {}
    }

    static Database database(boolean allowMain) {
        return new Database(new s1.c_2() {
            public s1.b_2 L() { return new s1.b_2() {
                public s1.f_2 G(String sql) { Recorder r = new Recorder(); r.add(sql); return r; }
                public void close() {}
            }; }
            public String getDatabaseName() { return "db"; }
            public void setWriteAheadLoggingEnabled(boolean enabled) {}
            public void close() {}
        }, allowMain);
    }

    static PooledQuery obtain(int count, String sql) {
        return PooledQuery.Companion.obtain(count, sql);
    }

    static void drainPool() { // takes every pooled query out
        // Twenty obtains without a release are more than the pool is expected to hold, so the
        // caller starts with an empty pool.
        for (int i = 0; i < 20; i++) obtain(0, "");
    }

    @Test
    public void pooledQueryReplaysBindingsAndReusesPooledInstances() {
        drainPool();
        PooledQuery q = obtain(5, "SELECT ?");
        q.j(1, 7); q.n(2.5, 2); q.e(3, "x"); q.m(4, new byte[3]); q.p(5);
        Recorder r = new Recorder();
        q.b(r);
        assertEquals(List.of("1=7", "2=2.5", "3=x", "4=bytes3", "5=null"), r);
        q.release();
        // A pooled query with five slots serves a request for two and takes the new SQL, while its
        // earlier bindings stay in place.
        assertSame(q, obtain(2, "SELECT 2"));
        assertEquals("SELECT 2", q.a());
        r.clear();
        q.b(r);
        assertEquals(List.of("1=7", "2=2.5"), r); // only the first bindCount slots
        assertNotSame(q, obtain(2, "SELECT 3")); // taken out of the pool
    }

    @Test
    public void poolPastFifteenKeepsTheTenSmallest() {
        drainPool();
        PooledQuery[] qs = new PooledQuery[16];
        // Counts 101 to 116 are released in that order, and past fifteen the pool is expected to
        // keep only the ten smallest, 101 to 110. A request is served by the smallest kept count
        // at least as large: 110 gets qs[9], 50 gets qs[0], and 111 finds none and gets a new
        // query.
        for (int i = 0; i < 16; i++) qs[i] = obtain(101 + i, "");
        for (PooledQuery q : qs) q.release();
        assertNotSame(qs[10], obtain(111, "")); // 111..116 were dropped
        assertSame(qs[9], obtain(110, ""));
        assertSame(qs[0], obtain(50, ""));
    }

    static class Insert extends EntityStatement {
        Insert(Database db) { super(db, 0); }
        @Override protected String createQuery() { return "INSERT ?"; }
        /**
         * A null parameter fails at toString before any binding happens.
         */
        @Override public void bind(s1.f_2 st, Object param) { st.e(1, param.toString()); }
    }

    @Test
    public void oneCachedStatementPerCallerAtATime() {
        Insert insert = new Insert(database(true));
        // While the cached statement is out, a second acquire gets a fresh one, and releasing that
        // fresh one does not replace the cache.
        s1.f_2 cached = insert.acquire(), fresh = insert.acquire();
        assertNotSame(cached, fresh);
        insert.release(fresh);
        assertNotSame(cached, insert.acquire());
        insert.release(cached);
        assertSame(cached, insert.acquire());
        insert.release(cached);
        insert.execute("a");
        assertThrows(NullPointerException.class, () -> insert.execute(null));
        assertSame(cached, insert.acquire()); // released after the failed bind too
        // The cached Recorder holds its SQL from database, the binding from execute("a") and one
        // run; the failed call added nothing.
        assertEquals(List.of("INSERT ?", "1=a", "run"), cached);
    }

    @Test
    public void holdersAndThrowingOpenHelpers() {
        Key key = new Key();
        // Each Holder built with the same key is expected to produce a distinct value, and the
        // no-argument one an AtomicInteger at zero.
        assertNotSame(new Holder(key).getValue(), new Holder(key).getValue());
        assertEquals(0, ((AtomicInteger) new Holder().getValue()).get());

        StubOpenHelper stub = new StubOpenHelper();
        assertNull(stub.createDelegate());
        assertThrows(NullPointerException.class, stub::getDatabaseName);
        assertThrows(NullPointerException.class, () -> new Insert(new Database(stub, true)).acquire());
        DatabaseHelper helper = new DatabaseHelper();
        assertThrows(NullPointerException.class, helper::L);
        assertThrows(IllegalStateException.class, () -> helper.createFromFile(new File("x")));
    }
}
