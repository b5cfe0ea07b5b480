// Stand-in for androidx.arch.core (SafeIterableMap): an insertion-ordered map whose iteration is not
// disturbed by entries added or removed meanwhile.
package collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    public synchronized V putIfAbsent(K key, V value) {
        return entries.putIfAbsent(key, value);
    }

    public synchronized V remove(K key) {
        return entries.remove(key);
    }

    public synchronized int size() {
        return entries.size();
    }

    @Override
    public synchronized Iterator<Map.Entry<K, V>> iterator() {
        // The iterator walks a copy taken now, so an entry removed later is still visited, unlike
        // SafeIterableMap, whose iterators skip entries removed mid-walk.
        return new EntryIterator<>(new ArrayList<>(entries.entrySet()));
    }

    /** Walks the entries as they were when the iteration began. */
    public static class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> snapshot;

        EntryIterator(ArrayList<Map.Entry<K, V>> entries) {
            ArrayList<Map.Entry<K, V>> copies = new ArrayList<>(entries.size());
            for (Map.Entry<K, V> entry : entries) {
                copies.add(new java.util.AbstractMap.SimpleImmutableEntry<>(entry));
            }
            this.snapshot = copies.iterator();
        }

        @Override
        public boolean hasNext() {
            return snapshot.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return snapshot.next();
        }
    }
}
