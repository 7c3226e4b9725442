/*
 * An iterator that applies the given function to each element as it is returned.
 */
package app.util.iterators;

import com.smaato.sdk.core.util.fi.Function;

import java.util.Iterator;

public final class MappingIterator extends DelegatingIterator {

    public final Function function;

    public MappingIterator(Iterator it, Function function) {
        super(it);
        this.function = function;
    }

    @Override
    public final Object transform(Object obj) {
        // The function is not null-checked, so a null one fails only here, when next is called.
        return this.function.apply(obj);
    }
}
