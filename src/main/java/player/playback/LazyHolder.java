/*
 * Six static fields, each holding the result of kotlin.a_2.c over a LazyInitializer with its own
 * index from 3 to 8. All six calls run when this class initializes, and the index alone decides
 * which initializer a field gets.
 */
package player.playback;

import initializers.LazyInitializer;

public abstract class LazyHolder {
    public static final zl.f_2 lazyFirst = kotlin.a_2.c(new LazyInitializer(3));
    public static final zl.f_2 lazySecond = kotlin.a_2.c(new LazyInitializer(4));
    public static final zl.f_2 lazyThird = kotlin.a_2.c(new LazyInitializer(5));
    public static final zl.f_2 lazyFourth = kotlin.a_2.c(new LazyInitializer(6));
    public static final zl.f_2 lazyFifth = kotlin.a_2.c(new LazyInitializer(7));
    public static final zl.f_2 lazySixth = kotlin.a_2.c(new LazyInitializer(8));
}
