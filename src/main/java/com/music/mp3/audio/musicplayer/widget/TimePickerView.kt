/*
 * Horizontal LinearLayout that inflates a sleep-timer layout holding three pickers: hours from 0
 * to 23 and two columns from 0 to 59. It registers itself as each picker's value listener. When
 * notifyValueChanged runs, it forwards the three current values to the OnValueTimerChangeListener,
 * which must be set through setOnValueTimerChangeListener, or the values are dropped. getTime
 * folds the same three values into one count.
 */
package com.music.mp3.audio.musicplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import binding.ViewSleepTimerPickBinding
import com.music.mp3.audio.musicplayer.R
import font.FontUtils
import picker.OnValueChangeListener
import picker.OnValueTimerChangeListener
import picker.ValueChangeNotifier
import java.util.Locale

class TimePickerView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    OnValueChangeListener,
    ValueChangeNotifier {
    private val views: ViewSleepTimerPickBinding
    private var listener: OnValueTimerChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context)
            .inflate(R.layout.view_sleep_timer_pick, this)

        // The binding can only bind after the layout has been inflated into this view.
        views = ViewSleepTimerPickBinding.bind(this)
        views.apply {

            thumbLayout.apply {
                // Set display value style
                setOnValueChangedListener(this@TimePickerView)
                setContentTextTypeface(
                    FontUtils.getFont(
                        R.font.svn_gilroy_bold,
                        context
                    )
                )
                displayedValues = getHourDisplayValue()
                minValue = 0
                maxValue = 23
            }
            optionImage.apply {
                setOnValueChangedListener(this@TimePickerView)
                displayedValues = getMinuteDisplayValue()
                setContentTextTypeface(
                    FontUtils.getFont(
                        R.font.svn_gilroy_bold,
                        context
                    )
                )
                minValue = 0
                maxValue = 59
                // The middle column, weighted by 60 in getTime, starts at 3, while the other two
                // start at 0.
                value = 3
            }
            thumbImage.apply {
                setOnValueChangedListener(this@TimePickerView)
                displayedValues = getMinuteDisplayValue()
                setContentTextTypeface(
                    FontUtils.getFont(
                        R.font.svn_gilroy_bold,
                        context
                    )
                )
                minValue = 0
                maxValue = 59
            }
        }
    }

    /**
     * Label i is the hour_format string filled with i, so each label's index matches the picker
     * value it shows.
     */
    private fun getHourDisplayValue(): Array<String?> {
        return arrayOfNulls<String>(24).apply {
            for (i in 0..23) {
                set(
                    i, String.format(
                        context.getString(R.string.hour_format), i
                    )
                )
            }
        }
    }

    /**
     * The 0–59 labels reuse the hour_format string, so they use the same format as the hour
     * labels.
     */
    private fun getMinuteDisplayValue(): Array<String?> {
        return arrayOfNulls<String>(60).apply {
            for (i in 0..59) {
                set(
                    i, String.format(
                        context.getString(R.string.hour_format), i
                    )
                )
            }
        }
    }

    private fun getNormalNumberLocale(): Locale {
        return Locale.getDefault()
    }

    override fun notifyValueChanged() {
        // With no listener registered, the change is ignored.
        listener?.apply {
            onValueChange(
                views.thumbLayout.value, views.optionImage.value,
                views.thumbImage.value
            )
        }
    }

    fun getTime(): Long {
        // The columns are weighted 3600, 60 and 1, so values 1, 30 and 15 give 3600 + 1800 + 15 =
        // 5415.
        return views.thumbLayout.value * 60L * 60L + views.optionImage.value * 60L + views.thumbImage.value
    }

    fun setOnValueTimerChangeListener(onValueTimerChangeListener: OnValueTimerChangeListener) {
        this.listener = onValueTimerChangeListener
    }

}
