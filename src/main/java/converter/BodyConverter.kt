package converter

/** Turns a response's content into a value. */
interface BodyConverter {
    fun convert(input: Any?): Any?
}
