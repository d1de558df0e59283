/*
 * Holds one promotional search category in the app's own model and builds it from the GraphQL
 * PromotionalSearchCategoryFragment, copying fields across and converting the generated format
 * enum through toBLGPromotionnalSearchCategoryFormat.
 */
package elsavia.network.models.catalog

import elsavia.network.adapters.BLGUri
import com.elsavia.apollo.queries.fragment.PromotionalSearchCategoryFragment

data class BLGPromotionalSearchCategory(
    val accessibilityLabel: String? = null,
    val format: BLGPromotionnalSearchCategoryFormat,
    val imageUrl: BLGUri? = null,
    val name: String,
    val redirectUrl: BLGUri? = null
) {
    companion object {
        /**
         * Field names match except imageURL, which feeds imageUrl; name and format are required,
         * while the other fields may be null.
         */
        fun from(dto: PromotionalSearchCategoryFragment): BLGPromotionalSearchCategory {
            return with(dto) {
                BLGPromotionalSearchCategory(
                    accessibilityLabel = accessibilityLabel,
                    format = format.toBLGPromotionnalSearchCategoryFormat(),
                    imageUrl = imageURL,
                    name = name,
                    redirectUrl = redirectUrl
                )
            }
        }
    }
}
