package intrinsics

/** Comparison helper the SDK's priority comparators call. */
object CoroutineBuilders {
    /** Compares two ints the way Comparator.compare does: negative, zero or positive. */
    @JvmStatic
    fun compareInts(a: Int, b: Int): Int = a.compareTo(b)

    /** The same for two doubles. */
    @JvmStatic
    fun compare(a: Double, b: Double): Int = a.compareTo(b)
}
