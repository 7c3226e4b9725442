package core

/**
 * Tormera's settings. [serverUrl] is the address of its ad server (manifest, assets and events),
 * taken from the system property "tormera.server.url"; it ends with "/".
 */
internal object SdkConfig {
    const val SERVER_URL_PROPERTY = "tormera.server.url"
    const val SDK_VERSION = "3.0.1"

    val serverUrl: String
        get() = System.getProperty(SERVER_URL_PROPERTY, "http://localhost:8086/").let {
            if (it.endsWith("/")) it else "$it/"
        }
}
