/*
 * Converts the generated PromotionalSearchCategoryFormat enum into the app's own format enum,
 * pairing constants by name.
 */
@file:JvmName("BLGPromotionalSearchCategoryKt")

package elsavia.network.models.catalog

import com.elsavia.apollo.queries.type.PromotionalSearchCategoryFormat

/**
 * The when has no else branch, so a new constant in the generated enum stops compilation until it
 * is mapped here; UNKNOWN__ maps to UNKNOWN__.
 */
fun PromotionalSearchCategoryFormat.toBLGPromotionnalSearchCategoryFormat(): BLGPromotionnalSearchCategoryFormat =
    when (this) {
        PromotionalSearchCategoryFormat.TILE_IMAGE_TEXT -> BLGPromotionnalSearchCategoryFormat.TILE_IMAGE_TEXT
        PromotionalSearchCategoryFormat.BANNER_IMAGE -> BLGPromotionnalSearchCategoryFormat.BANNER_IMAGE
        PromotionalSearchCategoryFormat.UNKNOWN__ -> BLGPromotionnalSearchCategoryFormat.UNKNOWN__
    }
