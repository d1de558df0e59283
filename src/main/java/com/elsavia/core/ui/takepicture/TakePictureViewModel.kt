/*
 * Holds the pictures chosen for a review form, up to four, in a single StateFlow of an immutable
 * state record that the UI observes. Gallery URIs are resolved to file paths and appended. For
 * camera capture, createPhotoFile puts a FileProvider URI and its cache file into the state. Every
 * change copies the state with a new list instead of mutating the old one, so collectors see each
 * update.
 */
package com.elsavia.core.ui.takepicture

import android.app.Activity
import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel

import com.elsavia.core.ui.compose.designsystem.combo1.form.picture.Picture
import com.elsavia.data.utils.getPath

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TakePictureViewModel : ViewModel(), KoinComponent {

    private val context: Context by inject()

    private val _uiState = MutableStateFlow(TakePictureUiState())
    val uiState: StateFlow<TakePictureUiState> = _uiState

    data class TakePictureUiState(
        val pictureList: List<Picture> = emptyList(),
        val tempUri: Uri? = null,
        val photoFile: File? = null,
        val showBottomSheet: Boolean = false
    )

    fun addImageFromGallery(uri: Uri, activity: Activity?) {
        addImagesFromGallery(listOf(uri), activity)
    }

    /**
     * A null activity, or a URI whose path cannot be resolved, is skipped without notice; the
     * stored Uri is parsed from the resolved path, not taken from the URI passed in.
     */
    fun addImagesFromGallery(uris: List<Uri>, activity: Activity?) {
        for (uri in uris) {
            activity?.let { safeActivity ->
                safeActivity.getPath(uri)?.let { filePath ->
                    addImage(Uri.parse(filePath))
                }
            }
        }
    }

    fun removeImage(uri: Uri) {
        val removedList = _uiState.value.pictureList.toMutableList()
        // Every entry with an equal Uri is removed, so duplicates leave together; nextPhotoIndex
        // is left unchanged.
        removedList.removeIf { it.uri == uri }
        _uiState.value = _uiState.value.copy(pictureList = removedList.toList())
    }

    fun addImage(uri: Uri) {
        val updatedList = _uiState.value.pictureList.toMutableList()
        updatedList.add(Picture(uri = uri))
        nextPhotoIndex++
        _uiState.value = _uiState.value.copy(pictureList = updatedList.toList())
    }

    fun canTakePhotos() = _uiState.value.pictureList.size < REVIEW_MAX_PHOTOS

    /**
     * With 3 pictures this returns 1 and canTakePhotos is true; with 4 it returns 0 and
     * canTakePhotos is false.
     */
    fun getAvailablePhotos() = REVIEW_MAX_PHOTOS - _uiState.value.pictureList.size

    private var nextPhotoIndex = 0

    fun createPhotoFile() {
        val imageList = _uiState.value.pictureList
        // The name comes from a counter that only grows as pictures are added, so the first photo is
        // photo-n0, repeated calls give the same name, and a name does not recur after a removal.
        val photoFile = File(context.cacheDir?.path, "photo-n$nextPhotoIndex")

        // The authority is the package name plus .provider, which must match a FileProvider
        // declared for the app, or getUriForFile throws.
        _uiState.value = _uiState.value.copy(
            tempUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                photoFile
            ),
            photoFile = photoFile
        )
    }

    fun hideBottomSheet() {
        _uiState.value = _uiState.value.copy(showBottomSheet = false)
    }

    fun showBottomSheet() {
        _uiState.value = _uiState.value.copy(showBottomSheet = true)
    }

    companion object {
        const val REVIEW_MAX_PHOTOS: Int = 4
    }
}
