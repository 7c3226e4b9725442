/*
 * Lets constructor arguments gathered in an array be read as a map, using each parameter's index
 * as its array position.
 */
package app.json

import java.util.AbstractMap
import kotlin.reflect.KParameter

// Map view of constructor arguments keyed by parameter; slots still holding ABSENT_ARGUMENT count as missing.
class ParameterArgumentMap(
    val parameterKeys: List<KParameter>,
    val arguments: Array<Any?>,
) : AbstractMutableMap<KParameter, Any?>()
{
    /**
     * A new set is built on every access. For example, keys a and b with arguments 1 and
     * ABSENT_ARGUMENT give only the entry a=1.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() = parameterKeys.indices
            .map { index -> AbstractMap.SimpleEntry(parameterKeys[index], arguments[index]) }
            .filterTo(mutableSetOf()) { entry -> entry.value != ABSENT_ARGUMENT }

    override fun containsKey(key: KParameter): Boolean = arguments[key.index] != ABSENT_ARGUMENT

    /**
     * A stored null and a missing argument both read as null here, and containsKey tells them
     * apart.
     */
    override fun get(key: KParameter): Any? = arguments[key.index].takeIf { it != ABSENT_ARGUMENT }

    override fun put(key: KParameter, value: Any?): Any? = null

    override fun remove(key: KParameter): Any? = super.remove(key)

    override fun remove(key: KParameter, value: Any?): Boolean = super.remove(key, value)

    override fun getOrDefault(key: KParameter, defaultValue: Any?): Any? = super.getOrDefault(key, defaultValue)
}
