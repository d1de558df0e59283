/*
 * Converts a ServicePushFragment into a push recommendation shaped like the content push, with a
 * required image URL and a nullable redirect URL.
 */
package elsavia.network.models.recommendation

import com.elsavia.apollo.queries.fragment.ServicePushFragment

data class BLGServicePush(
  val imageUrl: String,
  val redirectUrl: String?,
): BLGAnyPushRecommendation {

  companion object {

    fun from(
      dto: ServicePushFragment,
    ): BLGServicePush = BLGServicePush(
      imageUrl = dto.imageUrl,
      redirectUrl = dto.redirectUrl,
    )
  }
}
