package app.ads4;

public abstract class InitializeEvents {
    /**
     * Analytic event metadata named initialize_success, created once at class load.
     */
    public static final AnalyticEventMeta initializeSuccess = new AnalyticEventMeta("initialize_success");

    /**
     * Saves an attempt to initialize the SDK through the tracker.
     */
    public static void trackInitializeAttempt(AdEventTracker tracker, AnalyticEventMeta event) {
        tracker.saveEvent(event, null, null, null, null, null);
    }
}
