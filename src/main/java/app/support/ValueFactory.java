/*
 * A static source of fresh Object instances, each equal only to itself.
 */
package app.support;

public final class ValueFactory {
    private ValueFactory() {
    }

    /** A new value, distinct from every other. */
    public static Object create() {
        return new Object();
    }
}
