/*
 * A BannerManager base whose subclasses do their work in a suspend function that returns an
 * untyped result.
 */
package app.ads4

abstract class SuspendTask : BannerManager() {

    abstract suspend fun runSuspend(): Any?
}
