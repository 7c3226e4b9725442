/*
 * Holds a runtime Type, a class and an optional Kotlin type as one value: equality needs all three
 * to match, and hashCode folds them with 31 so that equal objects share a hash.
 */
package app.reflect.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

public class TypeInfo(
    public val reifiedType: Type,
    public val type: KClass<*>,
    public val kotlinType: KType?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        if(type != other.type) return false
        if(reifiedType != other.reifiedType) return false
        if(kotlinType != other.kotlinType) return false

        return true
    }

    /**
     * A null kotlinType adds 0.
     */
    override fun hashCode(): Int =
        31 * (31 * type.hashCode() + reifiedType.hashCode()) + (kotlinType?.hashCode() ?: 0)

    override fun toString(): String {
        return "TypeInfo(type=$type, reifiedType=$reifiedType, kotlinType=$kotlinType)"
    }

}
