/*
 * Models a media entry as an image or video URL and builds lists of them from product, in-store
 * product, light product and review data. Product builders put images before videos, review
 * builders yield images only, and sortWithVideoInSecond can reorder any built list. Entries
 * convert to MediaItemSimple and back.
 */
package com.elsavia.data.models.media

import android.os.Parcelable

import elsavia.network.models.product.BLGProductLight

import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.catalog.product.review.ProductReviewsOverview

import kotlinx.parcelize.Parcelize

/**
 * Each subclass overrides url so the property sits in its own primary constructor, which Parcelize
 * and data-class equality use.
 */
sealed class MediaItem(open val url: String) : Parcelable {

    @Parcelize
    data class ImageItem(override val url: String) : MediaItem(url), Parcelable

    @Parcelize
    data class VideoItem(override val url: String) : MediaItem(url), Parcelable

    /**
     * The subclass becomes the isVideo flag, so MediaItemSimple.toMediaItem restores the same
     * subclass and URL.
     */
    fun toMediaItemSimple() = MediaItemSimple(url, this is VideoItem)

    companion object {
        // Yields every image URL first, then every video URL, each in source order; a null product
        // or missing media gives an empty list.
        fun getMediasFromProduct(product: Product?): List<MediaItem> {
            val mediaListProduct = mutableListOf<MediaItem>()

            product?.media?.images?.forEach { image ->
                mediaListProduct.add(ImageItem(image))
            }

            product?.media?.videos?.forEach { video ->
                mediaListProduct.add(VideoItem(video))
            }

            return mediaListProduct
        }

        fun getMediasFromProduct(product: InStoreProduct?): List<MediaItem> {
            val mediaListProduct = mutableListOf<MediaItem>()

            product?.media?.images?.forEach { image ->
                mediaListProduct.add(ImageItem(image))
            }

            product?.media?.videos?.forEach { video ->
                mediaListProduct.add(VideoItem(video))
            }

            return mediaListProduct
        }

        fun getMediaItemFromReview(review: ProductReview): List<MediaItem> {
            val mediaListReviewItems: MutableList<MediaItem> = mutableListOf()
            // Each photo adds at most one image: the first size in list order that is LARGE or
            // NORMAL, so a NORMAL listed before LARGE wins; photos with neither are skipped.
            review.photos.forEach { photo ->
                photo.photoSizes.firstOrNull {
                    it.sizeType == ReviewPhotoSizeType.LARGE || it.sizeType == ReviewPhotoSizeType.NORMAL
                }?.let {
                    mediaListReviewItems.add(ImageItem(it.url))
                }
            }
            return mediaListReviewItems
        }

        fun getMediaItemFromReviewOverview(review: ProductReviewsOverview): List<MediaItem> {
            val mediaListReviewOverviewItems = mutableListOf<MediaItem>()
            // A null highlitedPhotos gives an empty list; size choice matches
            // getMediaItemFromReview.
            review.highlitedPhotos?.forEach { photo ->
                photo.photoSizes.firstOrNull {
                    it.sizeType == ReviewPhotoSizeType.LARGE || it.sizeType == ReviewPhotoSizeType.NORMAL
                }?.let {
                    mediaListReviewOverviewItems.add(ImageItem(it.url))
                }
            }
            return mediaListReviewOverviewItems
        }

        /** Pass [medias] to sort with video on second place.
         **/
        fun sortWithVideoInSecond(medias: List<MediaItem>): List<MediaItem> {
            val sortedMediaList = mutableListOf<MediaItem>()

            // Example: [V1, I1, I2, V2] splits into images [I1, I2] and videos [V1, V2]; inserting
            // at index 1 gives [I1, V1, V2, I2], keeping order within each kind.
            val imageListProduct = medias.filterIsInstance<ImageItem>()
            val videoListProduct = medias.filterIsInstance<VideoItem>()

            sortedMediaList.addAll(imageListProduct)
            // Add videos after the first image if imageListProduct is not empty
            val indexToAddVideo = if (sortedMediaList.isNotEmpty()) 1 else 0
            sortedMediaList.addAll(
                indexToAddVideo,
                videoListProduct
            )

            return sortedMediaList
        }

        // Same image-then-video order and null handling as the Product overload.
        fun getMediasFromProduct(product: BLGProductLight?): List<MediaItem> {
            val mediaListProduct = mutableListOf<MediaItem>()

            product?.media?.images?.forEach { image ->
                mediaListProduct.add(ImageItem(image))
            }

            product?.media?.videos?.forEach { video ->
                mediaListProduct.add(VideoItem(video))
            }
            return mediaListProduct
        }
    }
}
