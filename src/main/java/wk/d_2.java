package wk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List helpers of the SDK's key tables.
 */
public final class d_2 {
    private d_2() {
    }

    /** A read-only list of the given elements, in their order. */
    public static <T> List<T> x(T[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }
}
