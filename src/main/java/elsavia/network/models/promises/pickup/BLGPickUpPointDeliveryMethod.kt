package elsavia.network.models.promises.pickup

import com.elsavia.apollo.queries.type.PickupPointDeliveryMethod

/**
 * Describes one of the pick up point transport method the customer can choose for its order.
 */
public enum class BLGPickUpPointDeliveryMethod {

  /**
   * The basic pick up point delivery method.
   */
  STANDARD,

  /**
   * The express delivery method.
   */
  EXPRESS,

  /**
   * The locker/consigne method.
   */
  LOCKER,
  ;

  public companion object {
    /**
     * No else branch, so new generated constants must be mapped here to compile.
     */
    public fun from(dto: PickupPointDeliveryMethod): BLGPickUpPointDeliveryMethod = when (dto) {
      PickupPointDeliveryMethod.STANDARD ->
        STANDARD

      PickupPointDeliveryMethod.EXPRESS ->
        EXPRESS

      PickupPointDeliveryMethod.LOCKER ->
        LOCKER

      // Values unknown to this client schema fall back to STANDARD instead of failing.
      PickupPointDeliveryMethod.UNKNOWN__ ->
        STANDARD
    }
  }
}
