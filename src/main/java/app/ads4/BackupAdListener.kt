package app.ads4

import java.time.format.DateTimeFormatter

/**
 * The text form of the SDK's event timestamps: ISO-8601 with the zone offset.
 */
internal object BackupAdListener {
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
}
