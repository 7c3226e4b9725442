package app.ads4

/** Holds the current Meta, null before one is known. */
interface MetaCache {
    fun get(): Meta?
}
