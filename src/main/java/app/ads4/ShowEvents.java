package app.ads4;

public abstract class ShowEvents {
    /**
     * Analytic event metadata named show_impression, created once at class load.
     */
    public static final AnalyticEventMeta showImpression = new AnalyticEventMeta("show_impression");

    /**
     * Saves a show attempt of an ad of the given type through the tracker.
     */
    public static void trackShowAttempt(AdEventTracker tracker, io.tormera.sdk.AdType adType, AnalyticEventMeta event) {
        tracker.saveEvent(event, adType, null, null, null, null);
    }
}
