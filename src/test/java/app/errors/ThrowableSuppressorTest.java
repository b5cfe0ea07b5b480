/*
 * Checks that addSuppressedSafely attaches one throwable to another and lets a failure from inside
 * Throwable reach the caller. That failure arrives wrapped in InvocationTargetException with an
 * IllegalArgumentException as its cause. Also checks that createFactory returns a
 * StoredRandomSource.
 */
package app.errors;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;
import org.junit.Test;

public class ThrowableSuppressorTest {
    @Test
    public void addsSuppressedAndRethrowsReflectiveFailures() {
        ThrowableSuppressor s = new ThrowableSuppressor();
        Exception cause = new Exception(), other = new Exception();
        s.addSuppressedSafely(cause, other);
        // getSuppressed must hold exactly the one added exception, so a lost call or a repeated
        // call fails the array comparison.
        assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());
        // self-suppression fails inside Throwable; the reflective failure reaches the caller
        Throwable e = assertThrows(InvocationTargetException.class, () -> s.addSuppressedSafely(cause, cause));
        assertTrue(e.getCause() instanceof IllegalArgumentException);
        assertTrue(s.createFactory() instanceof random.StoredRandomSource);
    }
}
