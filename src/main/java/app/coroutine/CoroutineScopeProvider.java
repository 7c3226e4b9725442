package app.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's dispatchers: io, main and default are the kotlinx.coroutines ones.
 */
public interface CoroutineScopeProvider extends AppCoroutineDispatchers {
    @Override
    default CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }

    @Override
    default CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }

    @Override
    default CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }
}
