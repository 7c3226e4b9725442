/*
 * Final class implementing CoroutineScopeProvider that declares no members of its own.
 */
package app.coroutine;

public final class DefaultCoroutineScopeProvider implements CoroutineScopeProvider {
}
