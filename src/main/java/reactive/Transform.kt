package reactive

/** A function from one value to another. */
interface Transform {
    fun apply(input: Any?): Any?
}
