/*
 * Memberless BaseResult subtype exposed as one shared instance; it carries no data.
 */
package app.ads4;

public final class EmptyTrackerConfig extends BaseResult {
    public static final EmptyTrackerConfig instance = new EmptyTrackerConfig();
}
