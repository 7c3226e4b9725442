package picker

/** Gets the time picked in a TimePickerView, as hours, minutes and seconds. */
interface OnValueTimerChangeListener {
    fun onValueChange(hours: Int, minutes: Int, seconds: Int)
}
