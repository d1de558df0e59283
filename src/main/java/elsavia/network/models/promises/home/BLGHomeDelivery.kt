/*
 * Models one home delivery option and turns it into display text. from() maps a query fragment
 * into the model. The flags, name and extra-info functions depend on method alone.
 * detailedPromiseDeliveryDate picks a formatter by Context, and that formatter compares the
 * availability dates with today to choose a relative or full-date phrase.
 */
package elsavia.network.models.promises.home

import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.models.price.BLGAmount
import elsavia.utils.dates.LOCALE_TO_USE
import elsavia.utils.dates.toFormattedTime
import elsavia.utils.dates.toWeekdayDayFullMonth

import com.elsavia.apollo.queries.fragment.HomeDeliveryFragment

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * isExpress is copied from the fragment separately from method, so it need not agree with method
 * being EXPRESS.
 */
data class BLGHomeDelivery(
    val method: BLGHomeDeliveryMethod,
    val availabilityStartDate: BLGLocalDateTime?,
    val availabilityEndDate: BLGLocalDateTime?,
    val shippingCost: BLGAmount?,
    val isExpress: Boolean,
    val advantage: BLGDeliveryAdvantage?
) {

    enum class Context {
        OUT_OF_STORE_DELIVERY_POPIN,
    }

    /**
     * True for the four APPOINTMENT_BLG methods without callback and for courier express.
     * Callback, external carrier, standard, express and mail give false.
     */
    val shortestTimeSlotDisplayed: Boolean
        get() = method == (BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP) ||
                method == (BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP_2H_SLOT) ||
                method == (BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP) ||
                method == (BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP_2H_SLOT) ||
                method == (BLGHomeDeliveryMethod.APPOINTMENT_COURIER_EXPRESS)

    /**
     * Covers all six APPOINTMENT_BLG methods, the callback ones included. Courier express and
     * external carrier are not counted.
     */
    val isDeliveredByBLG: Boolean
        get() = method == BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP ||
            method == BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP_2H_SLOT ||
            method == BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP_NEED_CALLBACK ||
            method == BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP ||
            method == BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP_2H_SLOT ||
            method == BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP_NEED_CALLBACK

    /**
     * This when has no else, so it must cover every BLGHomeDeliveryMethod value. A new method
     * value fails to compile until it is mapped here and in the formatter below.
     */
    fun deliveryMethodName(): String = when (method) {
        BLGHomeDeliveryMethod.STANDARD -> "Livraison standard"
        BLGHomeDeliveryMethod.EXPRESS -> "Livraison express"

        BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP,
        BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP_2H_SLOT,
        BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP_NEED_CALLBACK ->
            "Livraison sur RDV avec mise en service"

        BLGHomeDeliveryMethod.APPOINTMENT_EXTERNAL_CARRIER,
        BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP,
        BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP_2H_SLOT,
        BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP_NEED_CALLBACK ->
            "Livraison sur RDV sans mise en service"

        BLGHomeDeliveryMethod.APPOINTMENT_COURIER_EXPRESS ->
            "Livraison express sur RDV"

        BLGHomeDeliveryMethod.MAIL -> "Envoi par courrier"
    }

    fun deliveryMethodExtraInfo(): String? = when (method) {
        BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP_2H_SLOT,
        BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP_2H_SLOT
        -> "- créneau 2h -"
        else -> null
    }

    /**
     * Context has a single value, so every call goes to the out-of-store popin formatter.
     */
    fun detailedPromiseDeliveryDate(context: Context) = when (context) {
        Context.OUT_OF_STORE_DELIVERY_POPIN -> formatPromiseDateTimeForOutOfStoreDeliveryPopin()
    }

    /**
     * Returns null only for standard, mail or express when both dates are null. Appointment
     * methods always return a string, with empty parts where times are missing.
     */
    private fun formatPromiseDateTimeForOutOfStoreDeliveryPopin(): String? {
        var startDateTime = availabilityStartDate?.localDateTime
        val endDateTime = availabilityEndDate?.localDateTime
        // Today comes from the system clock in the default time zone, so the same dates give
        // different text on other days or in other zones.
        val date = Clock.System.todayIn(TimeZone.currentSystemDefault())
        val currentLocale = LOCALE_TO_USE

        return when (method) {
            BLGHomeDeliveryMethod.STANDARD, BLGHomeDeliveryMethod.MAIL -> {
                if (startDateTime == null) startDateTime = endDateTime
                startDateTime?.let {
                    val days = startDateTime.date.toEpochDays()
                    // Uses the end date when the start date is null. Today and tomorrow both show
                    // the from-tomorrow text. With today at epoch day 19000, a start day of 19000
                    // or 19001 gives that text, while 19002 or a past day gives the full date.
                    if (days == date.toEpochDays() || days == date.toEpochDays() + 1) "À partir de demain"
                    else "À partir de ${startDateTime.toWeekdayDayFullMonth(currentLocale)}"
                }
            }
            BLGHomeDeliveryMethod.EXPRESS -> {
                if (startDateTime == null) startDateTime = endDateTime
                startDateTime?.let {
                    // Start days equal to today or today+1 get relative wording, and any other day
                    // gets the full date. Every branch appends the start time as the deadline.
                    when (startDateTime.date.toEpochDays()) {
                        date.toEpochDays() -> "Aujourd'hui avant ${startDateTime.toFormattedTime()}"
                        date.toEpochDays() + 1 -> "Demain avant ${startDateTime.toFormattedTime()}"
                        else -> "Le ${startDateTime.toWeekdayDayFullMonth(currentLocale)} avant ${startDateTime.toFormattedTime()}"
                    }
                }
            }

            BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP,
            BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP_2H_SLOT,
            BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP,
            BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP_2H_SLOT,
            BLGHomeDeliveryMethod.APPOINTMENT_COURIER_EXPRESS,
            -> {
                when {
                    startDateTime?.date?.toEpochDays() == date.toEpochDays() -> {
                        // startDateTime is non-null here, because the comparison above can only
                        // match a non-null date.
                        val startTime = startDateTime.toFormattedTime()
                        val endDateTimeFormatted = endDateTime?.toFormattedTime() ?: ""
                        "Aujourd'hui entre $startTime et $endDateTimeFormatted*"
                    }
                    startDateTime?.date?.toEpochDays() == date.toEpochDays() + 1 -> {
                        val startTime = startDateTime.toFormattedTime()
                        val endDateTimeFormatted = endDateTime?.toFormattedTime() ?: ""
                        "Demain entre $startTime et $endDateTimeFormatted*"
                    }
                    else -> {
                        // This local shadows today's date and falls back to the end date's day. If
                        // only an end date exists, the start time is empty, giving "Le <day> entre
                        // et <end time>*".
                        val date = (if (startDateTime == null) endDateTime else startDateTime)?.toWeekdayDayFullMonth(currentLocale) ?: ""
                        val startTime = startDateTime?.toFormattedTime() ?: ""
                        val endDateTimeFormatted = endDateTime?.toFormattedTime() ?: ""
                        "Le $date entre $startTime et $endDateTimeFormatted*"
                    }
                }

            }
            // The callback methods, and the external carrier below, get fixed messages that ignore
            // the availability dates.
            BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITH_SETUP_NEED_CALLBACK,
            BLGHomeDeliveryMethod.APPOINTMENT_BLG_WITHOUT_SETUP_NEED_CALLBACK,
            -> {
                "La livraison sera effectuée par nos livreurs Elsavia. Notre service client prendra contact avec vous sous 3 à 4 jours ouvrés après votre commande pour planifier un rdv."
            }
            BLGHomeDeliveryMethod.APPOINTMENT_EXTERNAL_CARRIER -> {
                "La livraison sera opérée par notre prestataire qui vous contactera sous 72 heures après votre commande afin de convenir d'une date de livraison."
            }
        }
    }

    companion object {
        /**
         * The method goes through BLGHomeDeliveryMethod.from and the dates are passed as given. A
         * missing isExpress becomes false, and a missing advantage fragment gives a null
         * advantage.
         */
        fun from(dto: HomeDeliveryFragment) = BLGHomeDelivery(
            method = BLGHomeDeliveryMethod.from(dto.method),
            availabilityStartDate = dto.availabilityStartDate,
            availabilityEndDate = dto.availabilityEndDate,
            shippingCost = BLGAmount.fromNullable(dto.shippingCost?.amountFragment),
            isExpress = dto.isExpress ?: false,
            advantage = BLGDeliveryAdvantage.from(dto.advantage?.deliveryAdvantageFragment)
        )
    }
}
