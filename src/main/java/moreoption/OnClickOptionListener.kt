package moreoption

/** The choices of the player's more-options sheet. */
interface OnClickOptionListener {
    fun onSpeedClicked()
    fun onDeleteClicked()
    fun onSetAsRingtoneClicked()
    fun onDetailClicked()
    fun onShareClicked()
}
