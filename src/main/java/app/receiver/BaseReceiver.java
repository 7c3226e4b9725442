/*
 * Abstract BroadcastReceiver base that only declares the constant TYPE_NONE, set to 0.
 */
package app.receiver;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
    public static final int TYPE_NONE;

    static {
        TYPE_NONE = 0;
    }
}
