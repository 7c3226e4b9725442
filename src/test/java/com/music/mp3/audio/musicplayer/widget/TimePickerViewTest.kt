/*
 * Builds a TimePickerView under the app theme and reads its first three children as hour, minute
 * and second NumberPickers. It checks their ranges and how getTime combines them into seconds,
 * then registers a listener and checks that notifyValueChanged hands it the current hours, minutes
 * and seconds.
 */
package com.music.mp3.audio.musicplayer.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.NumberPicker
import com.music.mp3.audio.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import picker.OnValueTimerChangeListener

/** The sleep timer's picker: hours 0..23, minutes and seconds 0..59, read as seconds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimePickerViewTest {

    @Test
    fun `the picked hours, minutes and seconds are read as seconds and handed to the listener`() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MusicPlayer)
        val view = TimePickerView(context, null)
        // The destructuring relies on the first three children being the hour, minute and second
        // pickers, in that order.
        val (hours, minutes, seconds) = (0 until 3).map { view.getChildAt(it) as NumberPicker }
        assertEquals(listOf(23, 59, 59), listOf(hours.maxValue, minutes.maxValue, seconds.maxValue))
        // Untouched, the minute picker stands at 3.
        assertEquals(180L, view.getTime())

        hours.value = 1
        seconds.value = 30
        // With hours 1, minutes left at 3 and seconds 30, the total is 1 * 3600 + 3 * 60 + 30 =
        // 3810 seconds.
        assertEquals(3600L + 180L + 30L, view.getTime())

        val picked = mutableListOf<Int>()
        view.setOnValueTimerChangeListener(object : OnValueTimerChangeListener {
            override fun onValueChange(hours: Int, minutes: Int, seconds: Int) {
                picked += listOf(hours, minutes, seconds)
            }
        })
        // This reports the values set above, so picked gets exactly one triple: 1, 3, 30.
        view.notifyValueChanged()
        assertEquals(listOf(1, 3, 30), picked)
    }
}
