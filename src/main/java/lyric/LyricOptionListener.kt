package lyric

/** The choices of the lyric options sheet. */
interface LyricOptionListener {
    fun onSearchClick()
    fun onAddLocalClick()
    fun onResetClick()
}
