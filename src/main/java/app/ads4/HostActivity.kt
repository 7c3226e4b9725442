package app.ads4

/** The screen that a reward claim closes when it is done (the claim reward activity). */
internal interface HostActivity {
    fun onClose()
}
