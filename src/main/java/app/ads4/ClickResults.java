/*
 * Holds two shared analytic event descriptors, one for clicks and one for successes, built once in
 * the static initializer.
 */
package app.ads4;

/**
 * Analytic events for click results.
 */
public abstract class ClickResults {
    public static final AnalyticEventMeta CLICK;
    public static final AnalyticEventMeta SUCCESS;

    static {
        SUCCESS = new AnalyticEventMeta("cr_success");
        CLICK = new AnalyticEventMeta("cr_click");
    }
}
