/*
 * Maps a color choice facet option from its query fragment into a model that adds a hex code and
 * an image URL to the code, selection flag and label read from the nested option fragment.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchChoiceFacetOptionColorFragment

data class BLGSearchChoiceFacetOptionColor(
        override val code: String,
        override val isSelected: Boolean,
        override val label: String,
        val colorHex: String?,
        val colorImgUrl: String?) : BLGSearchChoiceFacetOption(code, isSelected, label) {
    companion object {
        /**
         * colorHex becomes null when the fragment's value is not a String, and colorImgUrl is null
         * when no image is given.
         */
        fun from(dto: SearchChoiceFacetOptionColorFragment): BLGSearchChoiceFacetOptionColor {
            return BLGSearchChoiceFacetOptionColor(
                    code = dto.searchChoiceFacetOptionFragment.code,
                    isSelected = dto.searchChoiceFacetOptionFragment.isSelected,
                    label = dto.searchChoiceFacetOptionFragment.label,
                    colorHex = dto.colorHex as? String,
                    colorImgUrl = dto.colorImgUrl?.url
            )
        }
    }
}
