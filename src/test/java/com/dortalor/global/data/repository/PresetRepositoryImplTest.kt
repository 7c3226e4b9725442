/*
 * Saves presets through PresetRepositoryImpl into the test database and reads them back by name
 * and as a full list. Saving under a name that already exists replaces that preset's band levels
 * instead of adding a second row. A name with no row comes back as Preset.NORMAL.
 */
package com.dortalor.global.data.repository

import android.app.Application
import com.dortalor.global.data.TestData
import com.dortalor.global.data.awaitFirst
import com.dortalor.global.domain.model.Preset
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresetRepositoryImplTest {
    private val data = TestData()
    private val presets = PresetRepositoryImpl(data.errorMapper, data.db.presetDao(), data.dispatchers)

    /** The equalizer screen reads presets on the io dispatcher, as here. */
    private suspend fun byName(name: String) = withContext(data.dispatchers.io) { presets.getPresetByName(name) }

    @Test
    fun savesPresetsByNameReplacingTheBandsOfAnExistingOne() = runBlocking {
        presets.insertPresets(listOf(Preset.ROCK, Preset.JAZZ))
        presets.insertOrUpdatePreset(Preset("custom", listOf(100, 200, 300, 200, 100)))
        // This uses the same name as the line above, so it replaces the first custom preset. That
        // is why the full list holds three presets, not four.
        presets.insertOrUpdatePreset(Preset("custom", listOf(-100, 0, 0, 0, 100)))

        assertEquals(listOf(-100, 0, 0, 0, 100), byName("custom")!!.bandLevel)
        assertEquals(Preset.ROCK, byName("rock"))
        assertEquals(listOf("custom", "jazz", "rock"),
            presets.getAllPreset().awaitFirst { it.getOrNull()?.size == 3 }.getOrNull()!!.map { it.name }.sorted())
    }

    @Test
    fun anUnknownPresetFallsBackToNormal() = runBlocking {
        // Nothing has been saved in this test, so any name misses and falls back to Preset.NORMAL.
        assertEquals(Preset.NORMAL, byName("nothing"))
    }
}
