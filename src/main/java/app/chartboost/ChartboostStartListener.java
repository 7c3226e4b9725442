package app.chartboost;

import com.chartboost.sdk.callbacks.StartCallback;

/**
 * Chartboost start callback without any handling of its own.
 */
public final class ChartboostStartListener implements StartCallback {
}
