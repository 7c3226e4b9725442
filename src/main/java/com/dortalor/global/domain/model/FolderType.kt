package com.dortalor.global.domain.model

/** Where a folder row comes from: the internal storage browser, the library, or the hidden list. */
enum class FolderType {
    INTERNAL_STORAGE,
    NORMAL_FOLDER,
    HIDDEN_FOLDER
}
