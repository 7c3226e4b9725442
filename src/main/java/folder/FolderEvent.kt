package folder

import androidx.annotation.StringRes

/** One-off events of the folders tab, sent by FolderViewModel and shown by FolderFragment. */
sealed interface FolderEvent

/** A toast: the string takes the song count as its one argument. */
data class FolderMessage(@StringRes val messageResId: Int, val count: Int) : FolderEvent
