package app.coroutine;

import kotlinx.coroutines.flow.o_2;

import flow.core.g0_2;

public abstract class StopTimeoutHolder {
    /**
     * Created once when the class loads from 5000L and 2, and shared by every user.
     */
    public static final o_2 defaultStopTimeout =
            g0_2.a(5000L, 2);
}
