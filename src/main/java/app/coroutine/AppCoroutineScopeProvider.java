/*
 * Marker interface: any implementer is itself a kotlinx CoroutineScope; it adds no members.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineScope;

public interface AppCoroutineScopeProvider extends CoroutineScope {
}
