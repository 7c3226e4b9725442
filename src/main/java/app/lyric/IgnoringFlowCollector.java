package app.lyric;

/** Collector that ignores every emitted value. */
public final class IgnoringFlowCollector implements ym.g_2 {
  /**
   * Shared instance. Emit keeps no state.
   */
  public static final IgnoringFlowCollector INSTANCE = new IgnoringFlowCollector();

  @Override
  public final Object emit(Object value, dm.c_2 continuation) {
    return zl.r_2.a;
  }
}
