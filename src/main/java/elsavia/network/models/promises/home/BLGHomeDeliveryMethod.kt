package elsavia.network.models.promises.home

import com.elsavia.apollo.queries.type.HomeDeliveryMethod

/**
 * Describes one of the home delivery transport method the customer can choose for its order.
 */
public enum class BLGHomeDeliveryMethod {

  /**
   * The basic home delivery method.
   */
  STANDARD,

  /**
   * The express delivery method.
   */
  EXPRESS,

  /**
   * The delivery represents an appointment with BLG agents, where they will carry your stuff to
   * your home. You can also ask for basic setup if delivered stuff requires some configuration.
   */
  APPOINTMENT_BLG_WITH_SETUP,

  /**
   * The delivery represents an appointment with BLG agents, where they will carry your stuff to
   * your home. Setup part isn't included, so you'll have to do yourself your stuff installation.
   */
  APPOINTMENT_BLG_WITHOUT_SETUP,

  /**
   * The delivery represents an appointment with BLG agents, where they will carry your stuff to
   * your home. You can also ask for basic setup if delivered stuff requires some configuration.
   * This appointment lasts two hours.
   */
  APPOINTMENT_BLG_WITH_SETUP_2H_SLOT,

  /**
   * The delivery represents an appointment with BLG agents, where they will carry your stuff to
   * your home. Setup part isn't included, so you'll have to do yourself your stuff installation.
   * This appointment lasts two hours.
   */
  APPOINTMENT_BLG_WITHOUT_SETUP_2H_SLOT,

  /**
   * The delivery represents an appointment with BLG agents, where they will carry your stuff to
   * your home. You can also ask for basic setup if delivered stuff requires some configuration,
   * and we'll call you back to schedule it.
   */
  APPOINTMENT_BLG_WITH_SETUP_NEED_CALLBACK,

  /**
   * The delivery represents an appointment with BLG agents, where they will carry your stuff to
   * your home. Setup part isn't included, and we'll call you back to schedule the delivery.
   */
  APPOINTMENT_BLG_WITHOUT_SETUP_NEED_CALLBACK,

  /**
   * The delivery represents an ability to move your stuff to your home, but it is carried by an
   * external carrier.
   */
  APPOINTMENT_EXTERNAL_CARRIER,

  /**
   * The delivery represents an ability to move your stuff to your home, but it is carried by an
   * external express courier.
   */
  APPOINTMENT_COURIER_EXPRESS,

  /**
   * The delivery represents an mailing your stuff to your home.
   */
  MAIL,
  /**
   * The semicolon closes the constant list so the companion object can follow.
   */
  ;

  public companion object {
    /**
     * The when has no else branch, so a constant added to the generated HomeDeliveryMethod stops
     * compilation until it is mapped here.
     */
    public fun from(dto: HomeDeliveryMethod): BLGHomeDeliveryMethod = when (dto) {
      HomeDeliveryMethod.STANDARD ->
        STANDARD

      HomeDeliveryMethod.EXPRESS ->
        EXPRESS

      // Generated names use the APPT_ prefix while these use APPOINTMENT_, so constants can't be
      // matched by name and each one is mapped explicitly.
      HomeDeliveryMethod.APPT_BLG_WITH_SETUP ->
        APPOINTMENT_BLG_WITH_SETUP

      HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP ->
        APPOINTMENT_BLG_WITHOUT_SETUP

      HomeDeliveryMethod.APPT_BLG_WITH_SETUP_2H_SLOT ->
        APPOINTMENT_BLG_WITH_SETUP_2H_SLOT

      HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP_2H_SLOT ->
        APPOINTMENT_BLG_WITHOUT_SETUP_2H_SLOT

      HomeDeliveryMethod.APPT_BLG_WITH_SETUP_NEED_CALLBACK ->
        APPOINTMENT_BLG_WITH_SETUP_NEED_CALLBACK

      HomeDeliveryMethod.APPT_BLG_WITHOUT_SETUP_NEED_CALLBACK ->
        APPOINTMENT_BLG_WITHOUT_SETUP_NEED_CALLBACK

      HomeDeliveryMethod.APPT_EXTERNAL_CARRIER ->
        APPOINTMENT_EXTERNAL_CARRIER

      // The generated name carries EXTERNAL but the domain constant drops it.
      HomeDeliveryMethod.APPT_EXTERNAL_COURIER_EXPRESS ->
        APPOINTMENT_COURIER_EXPRESS

      HomeDeliveryMethod.MAIL ->
        MAIL

      // UNKNOWN__ is what the Apollo-generated enum yields for a server value this client schema
      // doesn't know; it falls back to STANDARD so decoding never fails.
      HomeDeliveryMethod.UNKNOWN__ ->
        STANDARD
    }
  }
}
