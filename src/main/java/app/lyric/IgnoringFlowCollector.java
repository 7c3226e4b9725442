/*
 * Single shared collector whose emit ignores both the value and the continuation, returning the
 * same static object each time.
 */
package app.lyric;

/** Collector that ignores every emitted value. */
public final class IgnoringFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
  public static final IgnoringFlowCollector INSTANCE = new IgnoringFlowCollector();

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    return zl.r_2.a;
  }
}
