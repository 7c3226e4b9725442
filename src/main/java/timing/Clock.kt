package timing

/**
 * The wall clock the ad timers measure their running time with, in milliseconds.
 */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
