/*
 * Flow collector that unboxes each emitted value as a Boolean, discards it, and returns zl.r_2.a;
 * a null or non-Boolean value throws.
 */
package app.player;

public final class BooleanCollector implements kotlinx.coroutines.flow.FlowCollector {

    public static final BooleanCollector INSTANCE = new BooleanCollector();

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
        ((Boolean) value).booleanValue();
        return zl.r_2.a;
    }


}
