package app.coroutine;

import kotlinx.coroutines.flow.SharingStarted;

public abstract class StopTimeoutHolder {
    /**
     * Created once when the class loads: sharing stops 5 s after the last subscriber leaves, and
     * shared by every user.
     */
    public static final SharingStarted stopTimeoutFlow =
            SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
}
