/*
 * Copies a search response's pagination fields into a plain model, one field to one field, with no
 * conversion.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchPageInfoFragment

data class BLGSearchPageInfo(
    val hasNextPage: Boolean,
    val nbProducts: Int,
    val nbProductsPerPage: Int,
    val page: Int,
    val totalNbProducts: Int
) {

    companion object {
        /**
         * Nothing is checked or derived here, so page numbering and counts keep whatever values
         * the server sends.
         */
        fun from(dto: SearchPageInfoFragment): BLGSearchPageInfo {
            return BLGSearchPageInfo(
                hasNextPage = dto.hasNextPage,
                nbProducts = dto.nbProducts,
                nbProductsPerPage = dto.nbProductsPerPage,
                page = dto.page,
                totalNbProducts = dto.totalNbProducts
            )
        }
    }

}
