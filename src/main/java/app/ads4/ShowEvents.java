package app.ads4;

public abstract class ShowEvents {
    /**
     * Analytic event metadata named show_impression, created once at class load.
     */
    public static final AnalyticEventMeta showImpression = new AnalyticEventMeta("show_impression");
}
