/*
 * Acts as a coroutine exception handler registered under ExceptionHandlerKey.KEY, and
 * handleException picks its behaviour from handlerType. Types 0 to 2 reset the shared
 * ReleasedState.adState to IDLE and then pass the exception to the stored Function1. Type 1 also
 * clears ReleasedState.showController. The second constructor fixes the type at 3 and stores a
 * different target, which the default branch handles.
 */
package app.ads4;

import io.tormera.sdk.AdState;

import kotlin.jvm.functions.Function1;

import coroutines.context.AbstractContextElement;
import coroutines.context.CoroutineContext;
import coroutines.core.ExceptionHandlerKey;
import coroutines.core.SdkCoroutineScope;

public final class ActivityRetainedComponentImpl extends AbstractContextElement implements SdkCoroutineScope {
    /**
     * Chooses the branch in handleException; the second constructor always sets 3, which falls to
     * the default branch.
     */
    public final int handlerType;
    /**
     * Holds a Function1 for types 0 to 2 and the second constructor's object otherwise;
     * handleException casts by handlerType, so a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public ActivityRetainedComponentImpl(Function1 handler, int handlerType) {
        super(ExceptionHandlerKey.KEY);
        this.handlerType = handlerType;
        this.target = handler;
    }

    public ActivityRetainedComponentImpl(coil.b_2 CONTEXTUAL) {
        super(ExceptionHandlerKey.KEY);
        this.handlerType = 3;
        this.target = CONTEXTUAL;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AdState adState = AdState.IDLE;
        switch(this.handlerType) {
            case 0: {
                // The shared state is reset before the callback runs, so the callback already sees
                // IDLE.
                ReleasedState.adState = adState;
                ((Function1) this.target).invoke(exception);
                return;
            }
            case 1: {
                ReleasedState.adState = adState;
                // Only type 1 drops the shared controller reference.
                ReleasedState.showController = null;
                ((Function1) this.target).invoke(exception);
                return;
            }
            case 2: {
                ReleasedState.adState = adState;
                ((Function1) this.target).invoke(exception);
                return;
            }
            default: {
                ((coil.b_2) this.target).getClass();
            }
        }
    }
}
