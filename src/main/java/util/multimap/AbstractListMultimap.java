/*
 * Provides list-valued multimap behaviour on top of AbstractMapMultimap's map from each key to a
 * List, with subclasses supplying new lists through createCollection. WrappedList is a live view
 * of one key: writes create and store a list for the key on first insertion, and removals drop the
 * key from the map once its list becomes empty, so these paths never leave empty lists in the map.
 * WrappedListIterator follows the same rules for its add and remove operations.
 */
package util.multimap;

import app.collect.multimap.ListMultimap;
import coroutines.CoroutineUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class AbstractListMultimap<K, V> extends AbstractMapMultimap<K, V> implements ListMultimap<K, V> {

    public AbstractListMultimap() {
    }

    public AbstractListMultimap(Map<K, ? extends List<V>> map) {
        super(map);
    }

    /**
     * Supplies a fresh list whenever a key gets its first value; the list must accept adds,
     * because callers insert into it right away.
     */
    public abstract List<V> createCollection();

    @Override
    @SuppressWarnings("unchecked")
    public Collection<V> removeAll(Object key) {
        // Detaches the key's whole list from the map and returns it, passed through
        // CoroutineUtils.orEmptyList.
        return CoroutineUtils.orEmptyList(this.map.remove(key));
    }


    /**
     * View of one key's values that rereads the map on every call, so it reflects the current list
     * even after the key has been removed or added again.
     */
    public class WrappedList extends MapCollection implements List<V> {

        public WrappedList(K key) {
            super(key);
        }

        public List<V> getCollection() {
            return AbstractListMultimap.this.map.get(key);
        }

        @SuppressWarnings("unchecked")
        public void add(int i, V v) {
            List<V> c = getCollection();
            if (c == null) {
                // The new list is stored in the map before the value is inserted, so later reads
                // through getCollection find it.
                c = AbstractListMultimap.this.createCollection();
                AbstractListMultimap.this.map.put(key, c);
            }
            c.add(i, v);
        }

        public boolean addAll(int index, Collection<? extends V> collection) {
            boolean changed = true;
            List<V> list = getCollection();
            // With no list yet, the new list is stored only if addAll changed it, so adding an
            // empty collection leaves the key absent; on an empty list the index must be 0 under
            // the List contract.
            if (list == null) {
                List newList = AbstractListMultimap.this.createCollection();
                boolean addAll = newList.addAll(index, collection);
                if (!addAll) {
                    changed = false;
                }
                if (changed) {
                    AbstractListMultimap.this.map.put(key, newList);
                }
                return changed;
            }
            return list.addAll(index, collection);
        }

        public boolean equals(Object o) {
            List<V> c = getCollection();
            // An absent key compares like an empty list, so it equals any empty List.
            if (c == null) {
                return Collections.emptyList().equals(o);
            }
            if (!(o instanceof List)) {
                return false;
            }
            List list = (List) o;
            // Lists of the same size are compared element by element with null-aware equality, as
            // the List contract requires.
            if (c != list) {
                if (list == null || c.size() != list.size()) {
                    return false;
                }
                Iterator<V> iterator=c.iterator();
                Iterator<?> otherIterator=list.iterator();
                while (iterator.hasNext() && otherIterator.hasNext()) {
                   V v=iterator.next();
                   Object element= otherIterator.next();
                   if (v==null){
                       if (element!=null){
                           return false;
                       }
                   } else if (!(v.equals(element))){
                       return false;
                   }

                }
                if (!iterator.hasNext()&& !otherIterator.hasNext()){
                    return true;
                }
                return false;



            }
            return true;
        }

        public V get(int index) {
            return CoroutineUtils.orEmptyList(getCollection()).get(index);
        }

        public int hashCode() {
            List<V> c = getCollection();
            // Follows the List.hashCode formula, so an absent key hashes to 1, the same as an
            // empty list, and a single element e gives 31 + e.hashCode().
            int hash = 1;
            if (c != null) {
                hash = 1;
                for (V v : c) {
                    hash = hash * 31 + (v == null ? 0 : v.hashCode());
                }
            }
            return hash;
        }

        public int indexOf(Object o) {
            return CoroutineUtils.orEmptyList(getCollection()).indexOf(o);
        }

        public int lastIndexOf(Object o) {
            return CoroutineUtils.orEmptyList(getCollection()).lastIndexOf(o);
        }

        public ListIterator<V> listIterator() {
            return new WrappedListIterator(key);
        }


        public V remove(int i) {
            List<V> c = CoroutineUtils.orEmptyList(getCollection());
            V v = c.remove(i);
            // Removing the last value drops the key from the map, which keeps the rule that no key
            // holds an empty list.
            if (c.isEmpty()) {
                CoroutineUtils.orEmptyList((List) AbstractListMultimap.this.map.remove(key));
            }
            return v;
        }

        public V set(int i, V v) {
            return CoroutineUtils.orEmptyList(getCollection()).set(i, v);
        }

        public List<V> subList(int fromIndex, int toIndex) {
            return CoroutineUtils.orEmptyList(getCollection()).subList(fromIndex, toIndex);
        }

        public ListIterator<V> listIterator(int index) {
            return new WrappedListIterator(key, index);
        }


    }


    /**
     * Iterator over one key's list that captures the list when it is constructed and delegates all
     * movement to that list's ListIterator.
     */
    public class WrappedListIterator implements ListIterator<V> {
        public final K key;
        public List<V> list;
        public ListIterator<V> delegate;

        public WrappedListIterator(K key) {
            this.key = key;
            this.list = CoroutineUtils.orEmptyList(AbstractListMultimap.this.map.get(key));
            this.delegate = this.list.listIterator();
        }


        public WrappedListIterator(K key, int index) {
            this.key = key;
            this.list = CoroutineUtils.orEmptyList(AbstractListMultimap.this.map.get(key));
            this.delegate =  this.list.listIterator(index);
        }

        public void add(V v) {
            // If the key has no list yet, a new one is stored and the delegate is restarted on it,
            // so the first add goes to position 0.
            if (AbstractListMultimap.this.map.get(this.key) == null) {
                List<V> c = AbstractListMultimap.this.createCollection();
                AbstractListMultimap.this.map.put(this.key, c);
                this.list=c;
                this.delegate =  this.list.listIterator();
            }
            this.delegate.add(v);
        }

        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        public boolean hasPrevious() {
            return this.delegate.hasPrevious();
        }

        public V next() {
            return this.delegate.next();
        }

        public int nextIndex() {
            return this.delegate.nextIndex();
        }

        public V previous() {
            return this.delegate.previous();
        }

        public int previousIndex() {
            return this.delegate.previousIndex();
        }

        public void remove() {
            this.delegate.remove();
            // Drops the key once its list has been emptied through the iterator, matching
            // WrappedList.remove.
            if (this.list.isEmpty()) {
                AbstractListMultimap.this.map.remove(this.key);
            }
        }

        public void set(V v) {
            this.delegate.set(v);
        }

    }


}
