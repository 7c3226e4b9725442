package picker

import cn.carbswang.android.numberpickerview.library.NumberPickerView

/** A picker's change listener that answers every change with [notifyValueChanged]. */
interface OnValueChangeListener : NumberPickerView.OnValueChangeListener, ValueChangeNotifier {
    override fun onValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int) {
        notifyValueChanged()
    }
}
