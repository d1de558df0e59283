/*
 * App-side promotional category formats, one per constant of the generated enum.
 */
package elsavia.network.models.catalog

enum class BLGPromotionnalSearchCategoryFormat {
    BANNER_IMAGE,
    TILE_IMAGE_TEXT,
    UNKNOWN__
}
