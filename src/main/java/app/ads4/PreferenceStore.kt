/*
 * Keeps values in SharedPreferences as Gson JSON strings under each StorageKey's storageName and
 * parses them back with that key's storageClass. Every read first moves values stored under
 * unrecognised keys into five known keys. It then returns the requested value, or null when that
 * value is absent or fails to parse. updateBannerList is built on read and write.
 */
package app.ads4

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import io.tormera.sdk.StorageKey
import io.tormera.sdk.StorageKey.BANNER_AD_PICKER_STORAGE_KEY
import io.tormera.sdk.StorageKey.BANNER_STORAGE_KEY
import io.tormera.sdk.StorageKey.COOKIE_STORAGE_KEY
import io.tormera.sdk.StorageKey.FULLSCREEN_AD_PICKER_STORAGE_KEY
import io.tormera.sdk.StorageKey.MANIFEST_STORAGE_KEY
import io.tormera.sdk.StorageKey.USAGE_STAT_STORAGE_KEY

internal class PreferenceStore(
        private val prefs: SharedPreferences,
        private val logger: Logger2
) : BannerStorage {

    fun read(key: StorageKey): Any? {
        val currentKeys = prefs.all.keys.toList()
        val newKeysList = StorageKey.values().map { it.storageName }
        val notNewKeys = currentKeys.filterNot { newKeysList.contains(it) }

        // Values stored under unknown legacy keys are moved to the current storage keys
        if (notNewKeys.isNotEmpty()) {
            // Each of these keys takes at most one unrecognised value per read, and a key that is
            // already present is skipped. For example, an unknown key "x" whose JSON parses as the
            // usage-stat class is copied to USAGE_STAT_STORAGE_KEY and removed, and the next pass
            // finds nothing left to move.
            val oldKeys = listOf(USAGE_STAT_STORAGE_KEY, FULLSCREEN_AD_PICKER_STORAGE_KEY, BANNER_AD_PICKER_STORAGE_KEY, MANIFEST_STORAGE_KEY, COOKIE_STORAGE_KEY)
            for (oldKey in oldKeys) {
                val allKeys = prefs.all.keys.toList()
                if (allKeys.contains(oldKey.storageName)) continue
                val allStoreKeys = oldKeys.map { it.storageName }
                val notMigratedKeys = allKeys.filterNot { allStoreKeys.contains(it) || newKeysList.contains(it) }
                // Stops once every stored key is a current storage key.
                if (notMigratedKeys.isEmpty()) break

                for (notMigratedKey in notMigratedKeys) {
                    try {
                        // getString throws ClassCastException for a value that is not a string.
                        // That case and a parse failure both leave the key in place and go on to
                        // the next key, so the key is tried again on later reads.
                        val value = prefs.getString(notMigratedKey, null)?.let { v->
                            gson.fromJson(v, oldKey.storageClass)
                        } ?: continue

                        oldKey.log()

                        prefs
                            .edit()
                            .putString(oldKey.storageName, value.let(gson::toJson))
                            .apply()

                        // The unknown key is removed only after its copy has been written. apply
                        // updates the in-memory map at once, so the next prefs.all call already
                        // sees the change.
                        prefs.edit().remove(notMigratedKey).apply()

                        break

                    } catch (ex: ClassCastException) {
                        ex.log()
                    } catch (ex: JsonSyntaxException) {
                        ex.log()
                    }
                }
            }
        }

        return try {
            prefs
                .getString(key.storageName, null)
                ?.let { gson.fromJson(it, key.storageClass) }
        } catch (ex: ClassCastException) {
            ex.log()
            null
        } catch (ex: JsonSyntaxException) {
            ex.log()
            null
        }
    }

    fun write(key: StorageKey, value: Any?) {
        prefs
            .edit()
            .putString(key.storageName, value.let(gson::toJson))
            .apply()
    }

    /**
     * Starts from an empty list when nothing is stored. Adding does not check for duplicates, and
     * remove drops only the first matching id.
     */
    fun updateBannerList(bannerId: String, toAdd: Boolean) {
        val prev = read(BANNER_STORAGE_KEY) as BannerClickUsage?
        val new = prev?.clickedOfflineBannerIds ?: mutableListOf()

        if(toAdd) new.add(bannerId)
        else new.remove(bannerId)

        write(BANNER_STORAGE_KEY, BannerClickUsage(new))
    }

    companion object {
        /**
         * A getter, so GsonHolder.gson is read on each use instead of being held in the companion.
         */
        private val gson get() = GsonHolder.gson
    }
}
