// Stand-in for a WorkManager internal (system alarm dispatcher step): nothing to schedule here.
package androidx.work.impl.background.systemalarm;

public final class c_2 {
    public static void b(c_2 dispatcher) {
    }
}
