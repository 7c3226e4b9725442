/*
 * Wraps single AutofillValue and ViewStructure calls as plain functions: one group reports which
 * kind of value an autofill value holds and reads its text, the other writes the id, type and
 * hints onto a structure. No state is kept.
 */
package app.autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

internal object AutofillValueHelper {

    fun isText(value: AutofillValue) = value.isText
    fun isDate(value: AutofillValue) = value.isDate
    fun isToggle(value: AutofillValue) = value.isToggle
    fun isList(value: AutofillValue) = value.isList
    /**
     * Check isText first, because reading textValue from a value that is not text throws
     * IllegalStateException.
     */
    fun getTextValue(value: AutofillValue): CharSequence = value.textValue

    fun getAutofillId(structure: ViewStructure): AutofillId? = structure.getAutofillId()
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, id: Int) =
        structure.setAutofillId(parent, id)
    fun setAutofillType(structure: ViewStructure, type: Int) = structure.setAutofillType(type)
    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) =
        structure.setAutofillHints(hints)

}
