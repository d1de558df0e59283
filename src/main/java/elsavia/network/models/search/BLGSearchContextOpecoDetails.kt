/*
 * Wraps the opeco string from an opeco search context details fragment, copied unchanged, as one
 * kind of BLGSearchContextDetails.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.fragment.SearchContextOpecoDetailsFragment

data class BLGSearchContextOpecoDetails(val opeco: String) : BLGSearchContextDetails {
    companion object {
        fun from(dto: SearchContextOpecoDetailsFragment): BLGSearchContextOpecoDetails {
            return BLGSearchContextOpecoDetails(
                    opeco = dto.opeco
            )
        }
    }
}
