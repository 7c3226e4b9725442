package app.coroutine

import bn.c_2
import coroutines.context.h_2
import h3.b_2
import vm.o0_2

class DefaultAppCoroutineScope(appCoroutineDispatchers: AppCoroutineDispatchers) :
    AppCoroutineScopeProvider {
    override val coroutineContext: h_2

    init {
        val dispatcherHolder = o0_2.a
        // The context is built once here, so every coroutine launched in this scope shares it.
        coroutineContext = c_2.c.plus(b_2.b())
    }

    override fun toString(): String =
        "DefaultAppCoroutineScope(coroutineContext=$coroutineContext)"
}
