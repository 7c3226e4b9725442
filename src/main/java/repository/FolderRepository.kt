package repository

import com.dortalor.global.domain.model.FolderWithSongCount
import model.MiniSong
import result.Result2

/** The folders of a storage path and the audio files directly inside a folder. */
interface FolderRepository {
    suspend fun getSongFromFolder(path: String): List<MiniSong>

    suspend fun observerAllFolderByPath(path: String): Result2<List<FolderWithSongCount>>
}
