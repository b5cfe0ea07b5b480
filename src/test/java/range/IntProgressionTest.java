/*
 * Checks IntProgression and IntRange. last is snapped down to the last value reachable from first
 * in whole steps, and iteration stops at the end even at Integer.MAX_VALUE. Steps of zero or
 * Integer.MIN_VALUE are rejected. Empty ranges iterate nothing, compare equal to each other and
 * hash to -1.
 */
package range;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class IntProgressionTest {
    private static List<Integer> list(Iterable<Integer> p) {
        List<Integer> out = new ArrayList<>();
        p.forEach(out::add);
        return out;
    }

    @Test
    public void stepsSnapLastOntoTheGrid() {
        // From 1 in steps of 3 the values are 1, 4, 7, 10; 10 passes 9, so last is 7.
        assertEquals(7, new IntProgression(1, 9, 3).getLast());
        assertEquals(List.of(1, 4, 7), list(new IntProgression(1, 9, 3)));
        // A negative step walks down: 10, 6, 2, and the next value, -2, is below 0.
        assertEquals(List.of(10, 6, 2), list(new IntProgression(10, 0, -4)));
        assertEquals(List.of(-5, -2), list(new IntProgression(-5, -1, 3)));
        int max = Integer.MAX_VALUE;
        // Stepping past max would wrap to Integer.MIN_VALUE, so iteration has to end on reaching
        // last, not after comparing a further value.
        assertEquals(List.of(max - 1, max), list(new IntRange(max - 1, max))); // stops without overflow
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 5, 0));
        // Integer.MIN_VALUE is rejected like zero; its negation does not fit in an int.
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 5, Integer.MIN_VALUE));
    }

    @Test
    public void emptyRangesIterateNothingAndAreAllEqual() {
        IntRange empty = new IntRange(5, 1);
        assertTrue(empty.isEmpty());
        assertEquals(List.of(), list(new IntProgression(1, 5, -1)));
        Iterator<Integer> none = empty.iterator(), one = new IntRange(3, 3).iterator();
        assertFalse(none.hasNext());
        assertThrows(NoSuchElementException.class, none::next);
        assertEquals(3, (int) one.next());
        assertThrows(NoSuchElementException.class, one::next);
        // IntRange(1, 0) and IntRange(5, 1) are both empty, so they compare equal whatever their
        // bounds.
        assertEquals(new IntRange(1, 0), empty);
        assertEquals(-1, empty.hashCode());
        assertEquals(new IntRange(2, 4), new IntRange(2, 4));
        assertNotEquals(new IntRange(2, 4), new IntRange(2, 5));
    }
}
