/*
 * Turns an optional flap sticker query fragment into a model. A missing fragment gives null;
 * otherwise every field, including the start and end dates, is copied across unchanged.
 */
package elsavia.network.models.product

import elsavia.network.adapters.BLGLocalDate
import com.elsavia.apollo.queries.fragment.ProductFlapStickerFragment

data class BLGFlapSticker(val backgroundColor: String?,
                          val code: String,
                          val startDate: BLGLocalDate?,
                          val endDate: BLGLocalDate?,
                          val text: String,
                          val textColor: String?,
                          val url: String?) {
    companion object {
        fun from(dto: ProductFlapStickerFragment?): BLGFlapSticker? {
            // An absent fragment returns here before any field is read, so callers must handle a
            // null result.
            dto ?: return null

            with(dto) {
                return BLGFlapSticker(backgroundColor,
                        code,
                        startDate,
                        endDate,
                        text,
                        textColor,
                        url)
            }
        }
    }
}
