/*
 * Converts a search context fragment into a model with optional details, a mapped kind and an
 * optional title. The details come from whichever typed variant of the fragment is present, and
 * the kind goes through BLGSearchContextKind.from.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchContextFragment

data class BLGSearchContext(
        val details: BLGSearchContextDetails?,
        val kind: BLGSearchContextKind,
        val title: String?) {
    companion object {
        fun from(dto: SearchContextFragment): BLGSearchContext {
            val categoryDetails =
                    dto.details?.onSearchContextCategoryDetails?.let {
                        BLGSearchContextCategoryDetails.from(it.searchContextCategoryDetailsFragment)
                    }
            // Opeco details are only read when there are no category details
            val details = categoryDetails
                    ?: dto.details?.onSearchContextOpecoDetails?.let {
                        BLGSearchContextOpecoDetails.from(it.searchContextOpecoDetailsFragment)
                    }
            return BLGSearchContext(
                    details = details,
                    kind = BLGSearchContextKind.from(dto.kind),
                    title = dto.title
            )
        }
    }
}
