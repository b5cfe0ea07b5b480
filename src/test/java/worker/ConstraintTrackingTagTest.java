/*
 * Pins ConstraintTrackingTag.TAG to its exact WM-prefixed string, so renaming the tag fails.
 */
package worker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstraintTrackingTagTest {
    @Test
    public void tagCarriesTheWorkManagerPrefix() {
        assertEquals("WM-ConstraintTrkngWrkr", ConstraintTrackingTag.TAG);
    }
}
