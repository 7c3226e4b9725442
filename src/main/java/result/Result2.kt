package result

@JvmInline
value class Result2(val value: Any?) {

    /**
     * Failure values print as Err, all other values as Ok.
     */
    override fun toString(): String = when (value) {
        is Failure -> "Err(${unwrapError()})"
        else -> "Ok($value)"
    }

    /**
     * Throws ClassCastException unless value holds a Failure.
     */
    fun unwrapError(): Any? = (value as Failure).error
}
