/*
 * Gathers small static helpers for joining strings, logging, naming status codes and a linear
 * rescale. It also implements b8.e_2 by returning the single c8.p_2 instance, without reading the
 * container it is given.
 */
package androidx.activity;

public final class ExecutorComponentFactory implements b8.e_2 {
    public static String concatParts(String first, int firstNumber, String second, int secondNumber) {
        // Joins the parts in order. For example, ("a", 1, "b", 2) gives "a1b2".
        return first + firstNumber + second + secondNumber;
    }

    /**
     * The number follows the message with no separator, so ("scan", 3) logs "scan3" under the tag.
     */
    public static void logMessage(String message, int number, String tag) {
        com.applovin.exoplayer2.l.q.h(tag, message + number);
    }

    /**
     * Appends the three parts in order with nothing between them, so ("a", ':', "b") adds "a:b".
     */
    public static void appendParts(StringBuilder builder, String prefix, char separator, String suffix) {
        builder.append(prefix);
        builder.append(separator);
        builder.append(suffix);
    }

    /**
     * Only 1 and 2 are accepted and returned unchanged. Any other value throws
     * NullPointerException.
     */
    public static int toResultCode(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 2;
        }
        throw null;
    }

    public static float scaleOffset(float value, float origin, float scale, float offset) {
        // Shifts by origin, scales, then offsets. Value 5, origin 2, scale 3 and offset 1 give 10.
        return ((value - origin) * scale) + offset;
    }

    public static String statusName(int status) {
        // 1 maps to OK, 2 to BAD_CONFIG and 3 to AUTH_ERROR. Any other value returns the literal
        // text "null".
        return status != 1 ? status != 2 ? status != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK";
    }

    @Override
    public Object b(b8.w_2 container) {
        return c8.p_2.INSTANCE;
    }
}
