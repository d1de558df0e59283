/*
 * Common type for ad media, which image and video media fill.
 */
package elsavia.network.models.sponsored

interface BLGSponsoredMedia
