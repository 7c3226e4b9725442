package zl;

/**
 * The single "done" value that the project's tasks and collectors return when they have nothing
 * else to hand back.
 */
public final class r_2 {
    public static final r_2 a = new r_2();

    private r_2() {
    }
}
