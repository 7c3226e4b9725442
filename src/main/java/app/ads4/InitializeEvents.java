package app.ads4;

public abstract class InitializeEvents {
    /**
     * Analytic event metadata named initialize_success, created once at class load.
     */
    public static final AnalyticEventMeta initializeSuccess = new AnalyticEventMeta("initialize_success");
}
