/*
 * Models one pick-up point delivery option and turns it into French display text. The companion's
 * from builds it from the fetched fragment, converting method, cost and advantage.
 * deliveryMethodDescription labels the method, and detailedPromiseDeliveryDate picks a formatter
 * by context that compares the availability date with today's date.
 */
package elsavia.network.models.promises.pickup

import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.models.price.BLGAmount
import elsavia.network.models.promises.home.BLGDeliveryAdvantage
import elsavia.utils.dates.LOCALE_TO_USE
import elsavia.utils.dates.toFormattedTime
import elsavia.utils.dates.toWeekdayDayFullMonth

import com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

public data class BLGPickUpPointDelivery(
  public val method: BLGPickUpPointDeliveryMethod,
  public val availabilityStartDate: BLGLocalDateTime?,
  public val availabilityEndDate: BLGLocalDateTime?,
  public val shippingCost: BLGAmount?,
  public val advantage: BLGDeliveryAdvantage?
) {

  public enum class Context {
    OUT_OF_STORE_DELIVERY_POPIN,
  }

  public fun deliveryMethodDescription(): String =
    when (method) {
      BLGPickUpPointDeliveryMethod.STANDARD ->
        "Retrait standard"

      BLGPickUpPointDeliveryMethod.EXPRESS ->
        "Retrait express"

      BLGPickUpPointDeliveryMethod.LOCKER ->
        "Retrait consigne/locker"
    }

  public fun detailedPromiseDeliveryDate(context: Context): String? =
    when (context) {
      Context.OUT_OF_STORE_DELIVERY_POPIN ->
        formatPromiseDateTimeForOutOfStoreDeliveryPopin()
    }

  /**
   * Returns null only when both availability dates are null.
   */
  private fun formatPromiseDateTimeForOutOfStoreDeliveryPopin(): String? {
    val startDate = availabilityStartDate?.localDateTime
    val endDate = availabilityEndDate?.localDateTime
    // Today comes from the system clock in the default zone, so the same promise can read
    // differently after midnight.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    // Falls back on the end date when no start date is known
    return (startDate ?: endDate)?.let { date ->
      when {
        // Comparing epoch day counts matches on calendar day only, so a start at 14:30 today gives
        // "Aujourd'hui dès" plus that time.
        date.date.toEpochDays() == today.toEpochDays() ->
          "Aujourd'hui dès ${date.toFormattedTime()}"

        // Past dates and those two or more days ahead fall through to the full weekday, day and
        // month text.
        date.date.toEpochDays() == today.toEpochDays() + 1 ->
          "Demain dès ${date.toFormattedTime()}"

        else ->
          "Le ${date.toWeekdayDayFullMonth(LOCALE_TO_USE)} dès ${date.toFormattedTime()}"
      }
    }
  }

  public companion object {
    /**
     * Shipping cost and advantage may be absent and go through null-aware helpers, while both
     * dates are copied as given.
     */
    public fun from(dto: PickUpPointDeliveryFragment): BLGPickUpPointDelivery =
      BLGPickUpPointDelivery(
        BLGPickUpPointDeliveryMethod.from(dto.method),
        dto.availabilityStartDate,
        dto.availabilityEndDate,
        BLGAmount.fromNullable(dto.shippingCost?.amountFragment),
        BLGDeliveryAdvantage.from(dto.advantage?.deliveryAdvantageFragment)
      )
  }
}
