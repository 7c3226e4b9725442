/*
 * Extends the delegating iterator to the ListIterator methods: backward steps go through the same
 * transform, and index queries are forwarded unchanged.
 */
package app.util.iterators;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class DelegatingListIterator extends DelegatingIterator implements ListIterator {

    public DelegatingListIterator(Iterator it) {
        super(it);
    }

    public final boolean hasPrevious() {
        // Each method casts the wrapped iterator to ListIterator, so passing a plain Iterator
        // fails only when one of these methods is called.
        return ((ListIterator) this.iterator).hasPrevious();
    }

    public final Object previous() {
        return transform(((ListIterator) this.iterator).previous());
    }

    public final int nextIndex() {
        return ((ListIterator) this.iterator).nextIndex();
    }

    public final int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    /**
     * add and set always throw, while remove is still forwarded by the parent.
     */
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
