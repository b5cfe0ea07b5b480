// Stand-in for Firebase Performance's application process state enum (R8-renamed).
package metrics;

public enum ProcessState {
    /**
     * Only one constant here; Firebase's enum also has FOREGROUND, BACKGROUND and an unknown
     * state.
     */
    FOREGROUND_BACKGROUND
}
