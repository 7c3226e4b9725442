/*
 * Holds three optional timeouts in milliseconds, where null means unset. Equality and hashing
 * cover all three fields. validate rejects zero or negative values and lets null through.
 */
package httpclient

import attributes.NamedKey

class HttpTimeoutConfig {
    var requestTimeoutMillis: Long? = null

    var connectTimeoutMillis: Long? = null

    var socketTimeoutMillis: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance is never equal to this one.
        if ((other == null || HttpTimeoutConfig::class.java != other.javaClass)) return false

        val config = other as HttpTimeoutConfig

        if (connectTimeoutMillis != config.connectTimeoutMillis) return false

        if (requestTimeoutMillis != config.requestTimeoutMillis) return false

        if (socketTimeoutMillis != config.socketTimeoutMillis) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For example, all null hashes to 0, and only requestTimeoutMillis =
        // 1000 gives 1000 * 31 * 31 = 961000.
        var result = if (requestTimeoutMillis != null) requestTimeoutMillis.hashCode() else 0
        result = 31 * result + (if (connectTimeoutMillis != null) connectTimeoutMillis.hashCode() else 0)
        result = 31 * result + (if (socketTimeoutMillis != null) socketTimeoutMillis.hashCode() else 0)
        return result
    }

    companion object {

        fun validate(millis: Long?) {
            // For example, 0 or -5 throws IllegalArgumentException, while null or 1 passes.
            require(!(millis != null && millis <= 0)) { "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS" }
        }

        private val KEY = NamedKey("TimeoutConfiguration")
    }
}
