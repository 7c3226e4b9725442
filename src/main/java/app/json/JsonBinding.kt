/*
 * Groups a JSON name, its Moshi adapter, a Kotlin property, an optional constructor parameter and
 * an index into one value.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

data class JsonBinding(
    val jsonName: String,
    val adapter: JsonAdapter<*>,
    val property: KProperty1<*, *>,
    val parameter: KParameter?,
    val propertyIndex: Int,
) {
    /**
     * Prints under the name Binding rather than JsonBinding.
     */
    override fun toString(): String =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
