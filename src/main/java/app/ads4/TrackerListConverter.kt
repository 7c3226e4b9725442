package app.ads4

/**
 * Reads a stored ad's tracker URL list back from the JSON text its column holds.
 */
internal object TrackerListConverter {
    fun fromString(value: String?): Array<String>? =
        value?.let { GsonHolder.gson.fromJson(it, Array<String>::class.java) }
}
