/*
 * Function0 that holds work on a captured Play services Task until invoked. Kind 0 describes the
 * task through RemoteConfigListener, and every other kind extracts a token from it through
 * FcmTokenInitLambda.
 */
package app.thunk;

import com.google.android.gms.tasks.Task;
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigListener;
import com.dortalor.sdk.ik_sdk.startup.FcmTokenInitLambda;

import kotlin.jvm.functions.Function0;

public final class TaskLambda implements Function0 {
    public final int kind;
    public final Task<?> task;

    public TaskLambda(Task<?> task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return RemoteConfigListener.describeTask(task);
            default:
                return FcmTokenInitLambda.extractToken(task);
        }
    }
}
