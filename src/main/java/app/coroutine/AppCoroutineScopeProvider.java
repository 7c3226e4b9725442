package app.coroutine;

import vm.e0_2;

/**
 * Declares no members of its own. Everything comes from the extended interface.
 */
public interface AppCoroutineScopeProvider extends e0_2 {
}
