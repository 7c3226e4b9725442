/*
 * Empty abstract base extended by TextValue and EmptyTrackerConfig, giving both one shared
 * supertype.
 */
package app.ads4;

public abstract class BaseResult {
    public BaseResult() {
    }
}
