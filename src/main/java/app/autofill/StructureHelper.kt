/*
 * Forwards child, dimension and id calls to a ViewStructure with their arguments unchanged, and
 * keeps no state of its own.
 */
package app.autofill

import android.view.ViewStructure

internal object StructureHelper {

    fun addChildCount(structure: ViewStructure, count: Int) = structure.addChildCount(count)
    /**
     * The index should fall within the slots reserved by addChildCount, so call addChildCount
     * before this.
     */
    fun newChild(structure: ViewStructure, index: Int): ViewStructure? = structure.newChild(index)
    fun setDimens(
        structure: ViewStructure,
        left: Int, top: Int, scrollX: Int, scrollY: Int, width: Int, height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setViewId(structure: ViewStructure, id: Int, pkg: String?, type: String?, entry: String?) {
        structure.setId(id, pkg, type, entry)
    }

}
