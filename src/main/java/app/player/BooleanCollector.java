package app.player;

/**
 * Singleton collector. Each value is unboxed as a Boolean, so null or non-Boolean input throws.
 */
public final class BooleanCollector implements ym.g_2 {

    public static final BooleanCollector INSTANCE = new BooleanCollector();

    @Override
    public final Object emit(Object value, dm.c_2 $completion) {
        ((Boolean) value).booleanValue();
        return zl.r_2.a;
    }


}
