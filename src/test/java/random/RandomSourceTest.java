/*
 * Checks that the companion's SOURCE is a ThreadLocalRandomSource and that DEFAULT draws ints in
 * [0, Integer.MAX_VALUE - 65535). Also checks that BaseRandomSource draws from whatever generator
 * getRandom returns. StoredRandomSource must keep one Random per instance and per thread.
 */
package random;

import static org.junit.Assert.*;

import java.util.Random;
import org.junit.Test;

public class RandomSourceTest {
    @Test
    public void defaultDelegatesToThePlatformThreadLocalSource() {
        assertTrue(RandomSource.Companion.getSOURCE() instanceof ThreadLocalRandomSource);
        int v = RandomSource.Companion.getDEFAULT().nextBoundedInt();
        assertTrue(v >= 0 && v < Integer.MAX_VALUE - 65535);
        // the bound is fixed, drawn from the source's own generator
        BaseRandomSource seeded = new BaseRandomSource() {
            final Random r = new Random(42);
            @Override public Random getRandom() { return r; }
        };
        // A second Random with the same seed 42 replays the sequence. The source must therefore
        // make exactly one nextInt with that bound and then one plain nextInt on its generator, in
        // that order.
        Random expected = new Random(42);
        assertEquals(expected.nextInt(Integer.MAX_VALUE - 65535), seeded.nextBoundedInt());
        assertEquals(expected.nextInt(), seeded.nextInt());
    }

    @Test
    public void storedSourceKeepsOneGeneratorPerThread() throws Exception {
        StoredRandomSource s = new StoredRandomSource();
        Random mine = s.getRandom();
        assertSame(mine, s.getRandom());
        // A second instance on the same thread gets its own generator.
        assertNotSame(mine, new StoredRandomSource().getRandom());
        Random[] other = new Random[1];
        // Another thread asking the same instance gets a different generator.
        Thread t = new Thread(() -> other[0] = s.getRandom());
        t.start();
        t.join();
        assertNotNull(other[0]);
        assertNotSame(mine, other[0]);
    }
}
