/*
 * Holds one dispatchers factory, created when the class loads and shared by every reader of the
 * static field.
 */
package app.coroutine;

import com.dortalor.global.core.dispatcher.DefaultAppCoroutineDispatchers_Factory;

public abstract class AppDispatchersHolder {
    public static final DefaultAppCoroutineDispatchers_Factory dispatchersFactory =
            new DefaultAppCoroutineDispatchers_Factory();
}
