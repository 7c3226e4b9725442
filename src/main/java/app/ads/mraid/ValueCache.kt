/*
 * Keeps keyed values of mixed types and returns one only when the caller's requested class matches
 * it. Access goes through the shared companion instance, and each lookup is synchronized on that
 * object.
 */
package app.ads.mraid

import java.util.HashMap

class ValueCache {
    private val values: HashMap<String, Any?> = HashMap()

    @Synchronized
    fun getTypedValue(key: String, type: Class<*>): Any? {
        if (values.containsKey(key)) {
            val value = values[key]
            if (value != null) {
                val isLongKey =
                    value is Long && type == java.lang.Long.TYPE
                val isFloatKey =
                    value is Float && type == java.lang.Float.TYPE
                val isBooleanKey =
                    value is Boolean && type == java.lang.Boolean.TYPE
                val isIntKey =
                    value is Int && type == Integer.TYPE
                val isStringKey =
                    value is String && type == String::class.java
                // A boxed value also matches its primitive class token, so a stored Long is
                // returned for java.lang.Long.TYPE. Any other mismatch throws, for example an Int
                // requested as Long.TYPE.
                return if (isLongKey || isFloatKey || isBooleanKey || isIntKey || isStringKey ||
                    type == value.javaClass
                ) {
                    value
                } else {
                    throw IllegalArgumentException("Default and storage type are not same")
                }
            }
        }
        // A missing key and a key mapped to null both give null.
        return null
    }

    companion object {
        val instance = ValueCache()
    }
}
