/*
 * Builds the display model for an unsigned contract from its empty-state fragment.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.InsuranceEmptyStateFragment

/**
 * Contract non signé
 */
data class BLGEmptyContract(
    val title : String,
    val subText : String?,
    val urlImage : String?,
    val urlRedirection : String?
) {

    companion object {
        /**
         * A null fragment yields null rather than a model, so callers receive a nullable result;
         * `title` is the only non-null field.
         */
        fun from(dto: InsuranceEmptyStateFragment?) =
            dto?.let {
                BLGEmptyContract(
                    dto.title,
                    dto.subText,
                    dto.urlImage,
                    dto.urlRedirection
                )
            }
    }
}
