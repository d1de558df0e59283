package com.elsavia.core.utils

import android.content.Context
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.getColorOrThrow
import androidx.core.net.toUri
import elsavia.network.adapters.BLGLocalTime
import elsavia.network.models.account.BLGInsuranceContract
import elsavia.network.models.common.BLGOpeningHours
import elsavia.network.models.common.BLGOpeningPeriod
import elsavia.network.models.coordinates.BLGCoordinates
import com.batch.android.BatchInboxNotificationContent
import com.elsavia.core.R
import com.elsavia.data.R as DataR
import com.elsavia.data.models.bff.isZero
import com.elsavia.data.models.bff.sales.DisplayableOpeningHours
import com.elsavia.data.models.catalog.HomeDeliveryPromise
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductPromiseMetadata
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.catalog.PromiseEmail
import com.elsavia.data.models.catalog.PromiseHome
import com.elsavia.data.models.catalog.PromiseStore
import com.elsavia.data.models.graphql.type.PriceType
import com.elsavia.data.models.rest.store.socle.Location
import com.elsavia.data.models.transport.Maps
import com.elsavia.data.models.transport.Waze
import com.elsavia.data.utils.isAfter
import com.elsavia.data.utils.isIntentAvailable
import com.elsavia.data.utils.isSameDay
import com.elsavia.data.utils.max
import com.elsavia.data.utils.startActivitySafe
import java.io.Serializable
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * French full weekday and month names with a two-digit day, e.g. "lundi 05 mai". Both formatters
 * are built on first use.
 */
val promiseDateFormatter: DateTimeFormatter by lazy {
    DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale("fr", "FR"))
}
val promiseTimeFormatter: DateTimeFormatter by lazy {
    // The 'h' is a literal, so 9:05 formats as "09h05".
    DateTimeFormatter.ofPattern("HH'h'mm", Locale("fr", "FR"))
}
/**
 * Retrieves a color from a theme attribute, such as `android.R.attr.textColorSecondary`.
 *
 * @param colorAttrId The theme attribute resource ID (e.g., `android.R.attr.colorAccent`).
 * @return The resolved color value.
 * @throws IllegalArgumentException if the attribute is not found.
 */
@ColorInt
fun Context.getAttributeColor(@AttrRes colorAttrId: Int): Int {
    return with(obtainStyledAttributes(intArrayOf(colorAttrId))) {
        try {
            // This throws when the attribute has no color value. The finally block still recycles
            // the array.
            getColorOrThrow(0)
        } finally {
            recycle()
        }
    }
}

/**
 * Wraps the current [Context] with the theme specified in the given [AttributeSet].
 *
 * This method looks for the `android:theme` attribute in the provided [attrs].
 * If a valid theme is found, it returns a [ContextThemeWrapper] with that theme applied.
 * Otherwise, it returns the original context.
 *
 * @param attrs The [AttributeSet] used to lookup the theme attribute.
 * @param defStyleAttr An attribute ID in the current theme that contains a
 *        reference to a style resource that supplies default values for
 *        the view. Can be 0 to not look for defaults. [ default = 0 ]
 * @param defStyleRes A resource identifier of a style resource that
 *        supplies default values for the view, used only if
 *        defStyleAttr is 0 or can not be found in the theme. Can be 0
 *        to not look for defaults. [ default = 0 ]
 * @return A themed context if a theme attribute is present, otherwise the original context.
 */
fun Context.wrapWithTheme(
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): Context {
    val themeAttrId = obtainStyledAttributes(
        attrs, intArrayOf(android.R.attr.theme), defStyleAttr, defStyleRes
    ).run {
        getResourceId(0, 0).also {
            // Always recycle the TypedArray after use.
            recycle()
        }
    }

    // A resource id of 0 means no android:theme was found in attrs or the default styles.
    return if (themeAttrId == 0) this else {
        // themed context, overriding activity theme
        ContextThemeWrapper(this, themeAttrId)
    }
}


fun Context.wrapWithTheme(
    @StyleRes
    themeResId: Int
): Context {
    return when {
        // Ids of zero or below mean "no theme" and return the receiver unchanged.
        themeResId <= 0 -> this
        else -> ContextThemeWrapper(this, themeResId)
    }
}

/**
 * Creates a wrapped context with a theme resolved from a nested substyle attribute.
 *
 * First, this function looks in [attrs] for an attribute with [subStyleAttr] (like `app:myCustomStyle`).
 * If such an attribute is found, its value is used as a style resource.
 * Then, from that style, it looks for the [subThemeAttr] (usually `android:theme`).
 * If a theme is found in that style, the current context is wrapped in a [ContextThemeWrapper]
 * with that theme and returned.
 *
 * If either [subStyleAttr] or the nested [subThemeAttr] are not found, this function falls back to
 * [defSubThemeResId]. If that is valid, it wraps the current context with that default theme.
 * If no default is found, it returns the original context (without theme wrapping).
 *
 * @param attrs An optional [AttributeSet] (typically from XML) to search for the [subStyleAttr].
 * @param subStyleAttr The attribute in [attrs] that points to a style resource (e.g., `R.attr.customStyle`).
 *                     Defaults to 0. If 0 or not found, [defSubStyleResId] is considered as the style resource.
 * @param defSubStyleResId A default style resource to fall back to if [subStyleAttr] is not found
 *                         or is 0. Defaults to 0.
 * @param subThemeAttr The theme attribute used within the resolved style resource.
 *                     Defaults to `android.R.attr.theme`.
 * @param defSubThemeResId A default theme resource that will be used as a fallback if
 *                         the search for [subThemeAttr] in the style fails.
 * @return A [Context] that wraps the current context with the resolved theme, or the original context
 *         if no suitable theme could be found.
 */
fun Context.wrapWithSubStyleTheme(
    attrs: AttributeSet? = null,
    @AttrRes subStyleAttr: Int = 0,
    @StyleRes defSubStyleResId: Int = 0,
    @AttrRes subThemeAttr: Int = android.R.attr.theme,
    @StyleRes defSubThemeResId: Int = 0
): Context {
    // Inside this block, this is the resolved style id, while this@wrapWithSubStyleTheme is the
    // receiver context.
    return with(obtainStyledAttributes(attrs, intArrayOf(subStyleAttr)).run {
        getResourceId(0, defSubStyleResId).also { recycle() }
    }) {
        when {
            // A style with no subThemeAttr falls back to defSubThemeResId. If that is also 0, the
            // context is returned unwrapped.
            this > 0 -> obtainStyledAttributes(this, intArrayOf(subThemeAttr)).run {
                getResourceId(0, defSubThemeResId).also {
                    // Always recycle the TypedArray after use.
                    recycle()
                }
            }.let { themeResId ->
                when {
                    themeResId > 0 -> ContextThemeWrapper(this@wrapWithSubStyleTheme, themeResId)
                    else -> this@wrapWithSubStyleTheme
                }
            }

            else -> wrapWithTheme(defSubThemeResId)
        }
    }
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    // On API 33 and above the typed getter is used. Below it, a value of another type yields null
    // through the safe cast.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelableList(key: String): List<out T>? = when {
    // On API 33 and above the typed getter filters by class. Below it, the stored list is returned
    // as is.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}

/**
 * Reference and suggested labels get a trailing " :", the new price does not, and any other type
 * yields an empty string.
 */
fun PriceType.stringify(context: Context) = when (this) {
    PriceType.REFERENCE ->
        context.getString(R.string.product_price_ref_short) + " :"
    PriceType.NEW ->
        context.getString(R.string.product_price_new)
    PriceType.SUGGESTED ->
        context.getString(R.string.product_price_advice_short) + " :"
    // Should not happen
    else -> ""
}

/**
 * Both parts are zero-padded to two digits, e.g. Pair(9, 5) gives "09h05".
 */
fun Pair<Int, Int>.toHourMinutes(): String = "${first.toString().padStart(2, '0')}h${second.toString().padStart(2, '0')}"

fun Promise.getPromiseData(
    offer: MerchantOffer,
    keepStorePromise: Boolean = true,
    productPromiseMetadata: ProductPromiseMetadata? = null,
): PromiseData {
    val isMarketPlace = offer.isMarketPlace
    val storeDelivery = storeDeliveries.firstOrNull()
    // Offers not buyable on the web, marketplace offers with no store delivery and
    // email-deliverable products are all shown as unavailable in store. Only a missing store
    // delivery gets the "not nearby" wording.
    val storePromise = when {
        !offer.buyability.web ||
                (offer.isMarketPlace && storeDelivery == null)
            -> PromiseStore(DataR.string.promise_store_unavailable)
        availableForEmailDelivery -> PromiseStore(DataR.string.promise_store_unavailable)
        storeDelivery == null -> PromiseStore(DataR.string.promise_store_unavailable_nearby)
        // Can buy in the store
        else -> {
            val now = LocalDateTime.now()
            val today = now.toLocalDate()
            val tomorrow = today.plusDays(1)
            // A start date already in the past is raised to now, so the "today" branches then show
            // the current time rather than an old one.
            val start = storeDelivery.availabilityStartDate.max(now)
            val startDate = start.toLocalDate()

            // The order matters: express wins first, and each estimation branch sits before its
            // plain twin so an estimated date gets the estimation wording. Marketplace offers
            // never get estimation wording.
            val (stringRes, formattedDate) = when {
                storeDelivery.isExpress ->
                    Pair(
                        DataR.string.promise_store_withdrawal_availability_express,
                        null
                    )

                // Promise estimation - Available today
                today == startDate && productPromiseMetadata?.isEstimatedDate == true && !isMarketPlace -> {
                    Pair(
                        DataR.string.promise_store_withdrawal_availability_today_estimation,
                        promiseTimeFormatter.format(start)
                    )
                }

                // Available today
                today == startDate -> {
                    Pair(
                        DataR.string.promise_store_withdrawal_availability_today,
                        promiseTimeFormatter.format(start)
                    )
                }

                // Not available today
                // Promise estimation - Available tomorrow
                tomorrow == startDate && productPromiseMetadata?.isEstimatedDate == true && !isMarketPlace -> {
                    Pair(
                        DataR.string.promise_store_withdrawal_availability_tomorrow_estimation,
                        null
                    )
                }

                // Promise available - Available tomorrow
                tomorrow == startDate -> {
                    Pair(
                        DataR.string.promise_store_withdrawal_availability_tomorrow,
                        null
                    )
                }

                // Promise estimation - Available later
                productPromiseMetadata?.isEstimatedDate == true && !isMarketPlace -> {
                    Pair(
                        DataR.string.promise_store_withdrawal_availability_starting_estimation,
                        promiseDateFormatter.format(startDate)
                    )
                }

                // Promise available - Available later
                else -> {
                    Pair(
                        DataR.string.promise_store_withdrawal_availability_starting,
                        promiseDateFormatter.format(startDate)
                    )
                }
            }
            PromiseStore(
                null,
                stringRes,
                formattedDate,
                storeDelivery.storeLabel
            )
        }
    }

    val promiseHome: HomeDeliveryPromise? = homeDeliveries?.firstOrNull()
    val homePromise =
        when {
            !offer.buyability.web || availableForEmailDelivery -> {
                PromiseHome(
                    DataR.string.promise_home_unavailable
                )
            }

            // When market place with blank date no delivery possible
            promiseHome == null ||
                    (offer.isMarketPlace && promiseHome.availabilityStartDate == null) -> {
                PromiseHome(
                    DataR.string.promise_home_unavailable
                )
            }

            // Can buy at home
            else -> {
                // This holds tomorrow's date, not a time. It is lazy so it is only computed when
                // the range check below does not match.
                val midnight by lazy { LocalDate.now().plusDays(1) }
                val from = promiseHome.availabilityStartDate
                val to = promiseHome.availabilityEndDate
                val isFreeShipping = promiseHome.shippingCost?.isZero()

                when {
                    // With no start date the delivery is by appointment. Marketplace offers never
                    // reach this branch, since they were sent to "unavailable" above.
                    from == null -> {
                        PromiseHome(
                            deliveryMessage = DataR.string.promise_delivery_at_home_rendezvous,
                            isFree = isFreeShipping,
                            cost = promiseHome.shippingCost?.format(),
                        )
                    }

                    // A range is shown only when both ends fall on different days. An end on the
                    // same day as the start falls through to the single-date branches.
                    to != null && !from.isSameDay(to) -> {
                        PromiseHome(
                            deliveryMessage = DataR.string.promise_home_between,
                            deliveryArgument1 = promiseDateFormatter.format(from),
                            deliveryArgument2 = promiseDateFormatter.format(to),
                            isFree = isFreeShipping,
                            cost = promiseHome.shippingCost?.format(),
                        )
                    }

                    // Any start date on or before tomorrow, including today or a past date, is
                    // shown as "tomorrow".
                    midnight.isAfter(from) || midnight.isSameDay(from) -> {
                        PromiseHome(
                            deliveryMessage = if (productPromiseMetadata?.isEstimatedDate == true && !isMarketPlace) {
                                DataR.string.promise_home_tomorrow_estimation
                            } else {
                                DataR.string.promise_home_tomorrow
                            },
                            isFree = isFreeShipping,
                            cost = promiseHome.shippingCost?.format(),
                        )
                    }

                    else -> {
                        PromiseHome(
                            deliveryMessage = if (productPromiseMetadata?.isEstimatedDate == true && !isMarketPlace) {
                                DataR.string.promise_home_starting_estimation
                            } else {
                                DataR.string.promise_home_starting
                            },
                            deliveryArgument1 = promiseDateFormatter.format(from),
                            isFree = isFreeShipping,
                            cost = promiseHome.shippingCost?.format()
                        )
                    }
                }
            }
        }

    // The store promise is dropped entirely when keepStorePromise is false. The last two flags
    // split web-buyable offers on isAvailableOnDeliveries, and the second also excludes
    // marketplace offers.
    return PromiseData(
        storePromise.takeIf { keepStorePromise },
        homePromise,
        PromiseEmail(
            availableForEmailDelivery,
            true
        ),
        offer.buyability.web && isAvailableOnDeliveries,
        offer.buyability.web && !isAvailableOnDeliveries && !offer.isMarketPlace,
        promiseHome?.advantage,
        promiseHome?.method,
        productPromiseMetadata?.isEstimatedDate == true,
    )
}

/**
 * Navigates to a specified location, providing options for different navigation apps.
 *
 * This function attempts to create navigation intents for both Google Maps and Waze.
 * If both apps are available, it presents a chooser to the user.
 * If only one is available, it directly navigates using that app.
 * If neither is available, it invokes the provided callback.
 *
 * @param location The [Location] object containing the destination's latitude and longitude.
 * @param onNotAvailable An optional callback to be invoked if neither Google Maps nor Waze is installed.
 */
fun Context.navigateTo(location: Location, onNotAvailable: (() -> Unit)? = null) {
    val lat = location.lat
    val lon = location.lon

    // 1. Create navigation URLs dynamically using the models
    val googleMapsModel = Maps()
    val googleMapsUrl = googleMapsModel.createUrl(lat, lon, null, null)
    val googleMapsUri = googleMapsUrl.toUri()

    val googleMapsIntent = Intent(Intent.ACTION_VIEW, googleMapsUri).apply {
        // Target the specific app, though we will verify it's available
        setPackage(googleMapsModel.packageName)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK // Required when starting from a non-Activity context
    }

    val isGoogleMapsAvailable = isIntentAvailable(intent = googleMapsIntent)

    val wazeModel = Waze()
    val wazeUrl = wazeModel.createUrl(lat, lon, null, null)
    val wazeUri = wazeUrl.toUri()

    val wazeIntent = Intent(Intent.ACTION_VIEW, wazeUri).apply {
        setPackage(wazeModel.packageName)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    val isWazeAvailable = isIntentAvailable(intent = wazeIntent)

    // 2. Handle navigation based on app availability
    when {
        // When both apps can handle the link, the user picks from a chooser. When only one can, it
        // opens directly with no chooser.
        isGoogleMapsAvailable && isWazeAvailable -> {
            // Offer both options in a chooser dialog
            val chooser = Intent.createChooser(googleMapsIntent, getString(R.string.choose_app)).apply {
                // Adds Waze as an extra option at the top of the chooser.
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(wazeIntent))
                // The chooser also needs FLAG_ACTIVITY_NEW_TASK because it is started from this
                // context, which may not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivitySafe(intent = chooser)
        }

        isWazeAvailable -> {
            // Only Waze is available
            startActivitySafe(intent = wazeIntent)
        }

        isGoogleMapsAvailable -> {
            // Only Google Maps is available
            startActivitySafe(intent = googleMapsIntent)
        }

        else -> {
            // Neither app is installed, fall back to the provided action
            onNotAvailable?.invoke()
        }
    }
}

/**
 * Navigates to the given geographic coordinates using any available mapping app on the device.
 *
 * This function attempts to open navigation via Google Maps or Waze. If both apps are available,
 * the user is prompted with a chooser dialog. If neither is installed, the provided
 * [onNotAvailable] callback is invoked.
 *
 * @param location The geographic coordinates ([BLGCoordinates]) of the destination.
 * @param onNotAvailable Optional callback invoked when no compatible navigation app is installed.
 */
fun Context.navigateTo(location: BLGCoordinates, onNotAvailable: (() -> Unit)? = null) {
    val lat = location.latitude
    val lon = location.longitude

    // 1. Create navigation URLs dynamically using the models
    val googleMapsModel = Maps()
    val googleMapsUrl = googleMapsModel.createUrl(lat, lon, null, null)
    val googleMapsUri = googleMapsUrl.toUri()

    val googleMapsIntent = Intent(Intent.ACTION_VIEW, googleMapsUri).apply {
        // Target the specific app, though we will verify it's available
        setPackage(googleMapsModel.packageName)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK // Required when starting from a non-Activity context
    }

    val isGoogleMapsAvailable = isIntentAvailable(intent = googleMapsIntent)

    val wazeModel = Waze()
    val wazeUrl = wazeModel.createUrl(lat, lon, null, null)
    val wazeUri = wazeUrl.toUri()

    val wazeIntent = Intent(Intent.ACTION_VIEW, wazeUri).apply {
        setPackage(wazeModel.packageName)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    val isWazeAvailable = isIntentAvailable(intent = wazeIntent)

    // 2. Handle navigation based on app availability
    when {
        // When both apps can handle the link, the user picks from a chooser. When only one can, it
        // opens directly with no chooser.
        isGoogleMapsAvailable && isWazeAvailable -> {
            // Offer both options in a chooser dialog
            val chooser = Intent.createChooser(googleMapsIntent, getString(R.string.choose_app)).apply {
                // Adds Waze as an extra option at the top of the chooser.
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(wazeIntent))
                // The chooser also needs FLAG_ACTIVITY_NEW_TASK because it is started from this
                // context, which may not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivitySafe(intent = chooser)
        }

        isWazeAvailable -> {
            // Only Waze is available
            startActivitySafe(intent = wazeIntent)
        }

        isGoogleMapsAvailable -> {
            // Only Google Maps is available
            startActivitySafe(intent = googleMapsIntent)
        }

        else -> {
            // Neither app is installed, fall back to the provided action
            onNotAvailable?.invoke()
        }
    }
}

/**
 * Formats a [kotlinx.datetime.Instant] into a human-readable pair of localized date and time strings.
 *
 * Converts this instant to a zoned date-time in the given [zoneId] (default: system default),
 * and then formats:
 * - The date as a full-form French string (e.g., "lundi 25 avril"),
 * - The time as a 24-hour clock string (e.g., "14h" or "14h30").
 *
 * Example output: `Pair("lundi 25 avril", "14h30")`
 *
 * @param zoneId The time zone used for conversion; defaults to system default.
 * @return A pair of formatted strings: (date, time).
 */
fun kotlinx.datetime.Instant.toFormattedPair(zoneId: ZoneId = ZoneId.systemDefault()): Pair<String, String> {
    val zonedDateTime = this.toEpochMilliseconds().let {
        org.threeten.bp.Instant.ofEpochMilli(it).atZone(zoneId)
    }
    // Unlike promiseDateFormatter, the day here is not padded, e.g. "lundi 5 mai".
    val dateFormatter = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.FRENCH)
    val date = zonedDateTime.format(dateFormatter)

    val hour = zonedDateTime.hour
    val minute = zonedDateTime.minute
    // The hour is never padded and minutes are shown only when non-zero, e.g. 9:00 gives "9h" and
    // 14:05 gives "14h05".
    val time = if (minute == 0) {
        "${hour}h"
    } else {
        "%dh%02d".format(hour, minute)
    }

    return date to time
}

fun BLGLocalTime.toFormatHHh(): String {
    if (localTime == null) return ""
    // The hour is padded only when minutes are shown, e.g. 9:00 gives "9h" but 9:30 gives "09h30".
    return if (localTime?.minute == 0) {
        "${localTime?.hour}h"
    } else {
        String.format("%02dh%02d", localTime?.hour, localTime?.minute)
    }
}

fun BLGLocalTime.toFormatHHMM(): String {
    // A null time yields an empty string rather than a formatted value.
    if (localTime == null) return ""
    // Both parts are zero-padded to two digits, e.g. 9:05 gives "09:05".
    return String.format("%02d:%02d", localTime?.hour, localTime?.minute)
}

private val notificationDateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.FRANCE)

/**
 * Checks if a Batch inbox notification has expired based on its payload.
 *
 * The notification is considered expired if:
 * - The `expiration_date` field exists and the current date is after that date.
 * - OR the `display_duration` field exists and today is after the notification's delivery date
 *   plus the display duration in days.
 *
 * @receiver [BatchInboxNotificationContent] the Batch notification content.
 * @return `true` if the notification is expired, `false` otherwise.
 */
fun BatchInboxNotificationContent.isExpired(): Boolean {
    val raw = rawPayload
    when {
        // expiration_date takes precedence, so display_duration is ignored whenever both keys are
        // present. The comparison is strict, so the notification is still shown at the exact
        // expiration instant.
        raw.containsKey("expiration_date") -> {
            return try {
                val notificationExpired = raw["expiration_date"]
                // The pattern's Z expects an offset such as +0100. Any parse failure is logged and
                // the notification is treated as not expired.
                val expirationDate = notificationDateFormatter.parse(notificationExpired)

                // Current date > expiration_date
                Date().after(expirationDate)
            } catch (e: Exception) {
                Timber.w(e, "Error while parsing notification expiration date")
                false
            }
        }
        raw.containsKey("display_duration") -> {
            return try {
                val rawDuration = raw["display_duration"]
                // A missing value counts as 0 days, so the notification expires as soon as its own
                // date has passed. Non-numeric text throws, which is caught below as "not
                // expired".
                val displayDuration = rawDuration?.toInt() ?: 0
                val ts = date.time

                // Calculate expiration date from setup date (this.date) and display duration
                val transformedExpirationDate = Date(ts + (displayDuration * 86_400_000L))

                // Current date > display_duration + setup date
                Date().after(transformedExpirationDate)
            } catch (e: Exception) {
                Timber.w(e, "Error while parsing notification display duration")
                false
            }
        }
        else -> return false
    }
}

fun BLGOpeningHours.toDisplayableOpeningHours(): DisplayableOpeningHours {
    // Periods are joined as "open-close" pairs, e.g. "09:00-12:00 | 14:00-19:00". A null list
    // becomes the text of null through toString.
    fun List<BLGOpeningPeriod>?.format(): String {
        return this?.joinToString(" | ") { "${it.openTime.localTime}-${it.closeTime.localTime}" }.toString()
    }

    val openingHours = arrayOf(
        monday, tuesday, wednesday, thursday, friday,
        saturday, sunday
    )
    val hours = openingHours.toList().map { it?.periods.format() }

    val today = kotlinx.datetime.Clock.System.now()
        .toLocalDateTime(TimeZone.currentSystemDefault())
    val currentTime = today.time
    // ISO day numbers 1 (Monday) to 7 (Sunday) become indices 0 to 6. This matches the
    // Monday-first order of openingHours.
    val todayIndex = today.dayOfWeek.value - 1

    var openingTime = ""
    var closingTime = ""
    var todayHours = ""
    var isOpen = false

    if (todayIndex in hours.indices) {
        todayHours = hours[todayIndex]

        openingHours[todayIndex]?.periods?.let { periods ->
            if (periods.isNotEmpty()) {
                // Opening comes from the first period and closing from the last, so any gap
                // between periods is not reflected here.
                openingTime =
                    "${periods.first().openTime.localTime}" // Premier slot du jour
                closingTime =
                    "${periods.last().closeTime.localTime}" // Dernier slot du jour
            }

            // On teste si on est dans au moins un des créneaux
            for (period in periods) {
                // Parsing uses the raw value and is not guarded, so a malformed time throws out of
                // this function.
                val openTimeObj = LocalTime.parse(period.openTime.raw)
                val closeTimeObj = LocalTime.parse(period.closeTime.raw)

                // Both bounds are strict, so exactly at opening or closing time the store is
                // reported closed.
                if (currentTime > openTimeObj && currentTime < closeTimeObj) {
                    isOpen = true
                }
            }
        }
    }

    return DisplayableOpeningHours(
        hours,
        todayHours,
        openingTime,
        closingTime,
        todayIndex,
        isOpen
    )
}

fun BLGInsuranceContract.getMonthlyFee(context: Context): String {
    return context.getString(
        R.string.contract_fee,
        NumberFormat.getInstance(Locale.FRANCE).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(monthlyFee)
    )
}
