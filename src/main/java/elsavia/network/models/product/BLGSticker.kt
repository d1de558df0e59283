/*
 * Builds a BLGSticker from an optional Apollo StickerFragment, or returns null when none is given.
 * Code, dates and url come from the nested genericStickerFragment; label, lines and urlSticker
 * come from the outer fragment.
 */
package elsavia.network.models.product

import elsavia.network.adapters.BLGLocalDate

import com.elsavia.apollo.queries.fragment.StickerFragment

data class BLGSticker(
    val code : String,
    val startDate : BLGLocalDate?,
    val endDate : BLGLocalDate?,
    val label : String?,
    val lines : List<String>,
    val url : String?,
    val urlSticker : String?, ) {
    companion object {

        fun from(dto: StickerFragment?) : BLGSticker? {
            // A missing fragment gives a null sticker rather than an exception.
            val dto = dto?: return null
            return BLGSticker(
                code = dto.genericStickerFragment.code,
                startDate = dto.genericStickerFragment.startDate,
                endDate = dto.genericStickerFragment.endDate,
                label = dto.label,
                lines = dto.lines,
                url = dto.genericStickerFragment.url,
                urlSticker = dto.urlSticker,
            )
        }
    }
}
