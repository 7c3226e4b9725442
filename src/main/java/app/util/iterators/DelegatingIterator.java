/*
 * Base iterator that forwards hasNext and remove to a wrapped iterator and passes each element
 * from next through a subclass-defined transform.
 */
package app.util.iterators;

import com.smaato.sdk.core.util.Objects;

import java.util.Iterator;

public abstract class DelegatingIterator implements Iterator {
    public final Iterator iterator;

    public DelegatingIterator(Iterator it) {
        super();
        // A null iterator throws here, at construction, instead of failing on first use.
        this.iterator = Objects.requireNonNull(it);
    }

    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    public final Object next() {
        return transform(this.iterator.next());
    }

    public abstract Object transform(Object obj);

    public final void remove() {
        this.iterator.remove();
    }
}
