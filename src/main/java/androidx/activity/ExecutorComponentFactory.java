package androidx.activity;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorComponentFactory implements b8.e_2 {
    public static String concatParts(String str, int i, String str2, int i2) {
        // Joins the parts in order. For example, ("a", 1, "b", 2) gives "a1b2".
        return str + i + str2 + i2;
    }

    public static void logMessage(String str, int i, String str2) {
        com.applovin.exoplayer2.l.q.h(str2, str + i);
    }

    public static void appendParts(StringBuilder builder, String prefix, char separator, String suffix) {
        builder.append(prefix);
        builder.append(separator);
        builder.append(suffix);
    }

    /**
     * Only 1 and 2 are accepted and returned unchanged. Any other value throws
     * NullPointerException.
     */
    public static int toResultCode(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        throw null;
    }

    public static float scaleOffset(float value, float origin, float scale, float offset) {
        // Shifts by origin, scales, then offsets. Value 5, origin 2, scale 3 and offset 1 give 10.
        return ((value - origin) * scale) + offset;
    }

    public static String statusName(int i) {
        // 1 maps to OK, 2 to BAD_CONFIG and 3 to AUTH_ERROR. Any other value returns the literal
        // text "null".
        return i != 1 ? i != 2 ? i != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK";
    }

    @Override
    public Object b(b8.w_2 container) {
        b8.q<ScheduledExecutorService> executorKey = ExecutorsRegistrar.a;
        return c8.p_2.INSTANCE;
    }
}
