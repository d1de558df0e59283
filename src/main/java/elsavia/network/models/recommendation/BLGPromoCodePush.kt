/*
 * Converts a PromoCodePushFragment into an immutable push recommendation carrying a non-null promo
 * code and image URL.
 */
package elsavia.network.models.recommendation

import com.elsavia.apollo.queries.fragment.PromoCodePushFragment

data class BLGPromoCodePush(
  val code: String,
  val imageUrl: String,
): BLGAnyPushRecommendation {

  companion object {

    fun from(
      dto: PromoCodePushFragment,
    ): BLGPromoCodePush = BLGPromoCodePush(
      code = dto.code,
      imageUrl = dto.imageUrl,
    )
  }
}
