/*
 * Common type for the content variants a products ad can hold.
 */
package elsavia.network.models.sponsored

interface BLGProductsAdsContent
