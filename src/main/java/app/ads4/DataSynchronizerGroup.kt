/*
 * Dismisses each contained item, in list order, when the group is dismissed.
 */
package app.ads4

data class DataSynchronizerGroup(val synchronizers: List<Dismissable>) : Dismissable {
    override fun dismiss() {
        synchronizers.forEach { it.dismiss() }
    }
}
