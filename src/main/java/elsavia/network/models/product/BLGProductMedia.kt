/*
 * Converts an optional media fragment into a product media model and returns null when the
 * fragment is null. Callers can therefore pass an optional media field straight in.
 */
package elsavia.network.models.product

import com.elsavia.apollo.queries.fragment.MediaLightProductFragment

data class BLGProductMedia(
    val durability: BLGPictoDetail?,
    val energeticArrow: String?,
    val images: List<String>,
    val videos: List<String>,
) {
    companion object {
        fun from(dto: MediaLightProductFragment?) =
            dto?.let {
                BLGProductMedia(
                    durability = BLGPictoDetail.from(dto.durability?.durabilityFragment),
                    energeticArrow = dto.energeticArrow,
                    images = dto.images,
                    videos = dto.videos
                )
            }
    }
}
