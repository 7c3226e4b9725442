/*
 * Truncates a numeric value to Int, so 2.9 gives 2; non-numbers throw.
 */
package io.tormera.sdk

private object IntValueLambdaAlt : (Any?) -> Int {
    override fun invoke(value: Any?): Int = (value as Number).toInt()
}
