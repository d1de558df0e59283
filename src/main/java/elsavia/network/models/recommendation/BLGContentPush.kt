/*
 * Converts a ContentPushFragment into an immutable push recommendation whose image URL is required
 * and whose redirect URL may be null.
 */
package elsavia.network.models.recommendation

import com.elsavia.apollo.queries.fragment.ContentPushFragment

data class BLGContentPush(
  val imageUrl: String,
  val redirectUrl: String?,
): BLGAnyPushRecommendation {

  companion object {

    fun from(
      dto: ContentPushFragment,
    ): BLGContentPush = BLGContentPush(
      imageUrl = dto.imageUrl,
      redirectUrl = dto.redirectUrl,
    )
  }
}
