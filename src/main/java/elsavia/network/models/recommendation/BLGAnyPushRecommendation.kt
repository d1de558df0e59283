package elsavia.network.models.recommendation

/**
 * Sealed, so implementers stay in this module and a when over them can be exhaustive.
 */
sealed interface BLGAnyPushRecommendation
