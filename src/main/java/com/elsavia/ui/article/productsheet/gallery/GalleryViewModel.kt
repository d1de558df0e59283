/*
 * Keeps the gallery screen's state in a StateFlow. initialize logs a screen view to tracking and
 * loads the media list and starting index. changeImage then updates only the selected index.
 */
package com.elsavia.ui.article.productsheet.gallery

import androidx.lifecycle.ViewModel
import com.elsavia.data.models.media.MediaItem
import com.elsavia.data.repo.tracking.UserTrackingRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GalleryViewModel : ViewModel(), KoinComponent {

    private val trackingRepo: UserTrackingRepo by inject()
    private val _uiState = MutableStateFlow(GalleryUiState())
    val uiState: StateFlow<GalleryUiState> = _uiState

    fun initialize(
        medias: List<MediaItem>?,
        index: Int,
        sortVideo: Boolean = true,
        fromReviews: Boolean,
        isVideo: Boolean = false
    ) {
        trackingRepo.trackCSQScreen(
            screenCategory = "Produit",
            screenName = when {
                // When isVideo and fromReviews are both true, the video screen name is used.
                isVideo -> "Page produit - nous parlons de ce produit - vidéo"
                fromReviews -> "Page produit - photos avis clients"
                else -> "Page produit - images du produit"
            },
            isModal = true
        )
        // When sortVideo is true, the list is reordered by MediaItem.sortWithVideoInSecond. A null
        // list stays null in both branches.
        _uiState.value = _uiState.value.copy(
            medias = if (sortVideo) medias?.let { MediaItem.sortWithVideoInSecond(it) } else medias,
            index = index)
    }

    /**
     * Copies the current state, so the media list stays as it was.
     */
    fun changeImage(index: Int) {
        _uiState.value = _uiState.value.copy(index = index)
    }
}
