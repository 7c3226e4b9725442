/*
 * Wraps an error of any type, marking a Result2 value as failed.
 */
package result

data class Failure(val error: Any?) {

    override fun toString(): String = "Failure($error)"
}
