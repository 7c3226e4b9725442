/*
 * Maps lifecycle event ordinals to switch case numbers: ON_PAUSE to 1, ON_RESUME to 2, and all
 * other events to 0.
 */
package app.ads4;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
