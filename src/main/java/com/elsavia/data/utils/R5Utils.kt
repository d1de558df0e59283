/*
 * Formats and parses ISO dates, and reads and edits Profile data kept in its customFields map
 * under fixed keys. Edits go through setCustomField, which builds a new map and returns a copied
 * Profile instead of changing the one it is called on. Address checks decode streetAddress and
 * recipient through ProfileAddressComponents and ProfileAddressRecipient each time they are
 * called.
 */
package com.elsavia.data.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import co.jaltalia.identity.sdk.core.models.Profile
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.ProfileAddressType

@Deprecated(message = "Transformer en un Repo")
object R5Utils {

    val DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * A ZonedDateTime is shifted to UTC before printing, while a LocalDateTime has no zone, so UTC
     * is attached and its clock fields print unchanged.
     */
    val DATETIME_FORMAT = DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC)

    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: LocalDate): String {
        return DATE_FORMAT.format(date)
    }

    @Deprecated("utiliser plutôt un Model propre")
    fun parseLocalDate(string: String): LocalDate {
        return LocalDate.parse(string, DATE_FORMAT)
    }

    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: LocalDateTime): String {
        return DATETIME_FORMAT.format(date)
    }

    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: ZonedDateTime): String {
        return DATETIME_FORMAT.format(date)
    }

    @Deprecated("utiliser plutôt un Model propre")
    fun formatNow(): String = format(ZonedDateTime.now().minusMinutes(1))

    const val FIELDS_ADDRESS_LENGTH = 35
    const val FIELD_FIRSTNAME_MAX_LENGTH = 20
    const val FIELD_LASTNAME_MAX_LENGTH = 25
}

/**
 * A value that is present but not a String gives null, the same as a missing key.
 */
val Profile.category: UserCategory? get() = (customFields?.get("id_category") as? String)?.let { UserCategory.from(it) }

val Profile.infinityOfferId: String? get() = (customFields?.get("infinity_offer") as? String)?.takeIfNotBlank()

val Profile.favoriteSeller: String? get() = customFields?.get("favorite_seller") as? String

fun Profile.birthdate(): LocalDate? = birthdate?.let { R5Utils.parseLocalDate(it) }

/**
 * Joins only the non-blank names, so a profile with neither name gives an empty string.
 */
val Profile.fullName: String get() = listOfNotNull(givenName.takeIfNotBlank(), familyName.takeIfNotBlank()).joinToString(" ")

@Deprecated("doit être remplacé")
val Profile.deprecatedWebAccountId: String? get() = customFields?.get("external_id_wcs") as? String

@Deprecated("juste pour de la compatibilité front vendeur")
val Profile.civility: String? get() = customFields?.get("civility") as? String

@Deprecated("juste pour de la compatibilité front vendeur")
fun Profile.shouldUpdateCivility(): Boolean = civility != gender()?.r5

/**
 * A null gender removes the civility field instead of storing null.
 */
@Deprecated("juste pour de la compatibilité front vendeur")
fun Profile.updateCivility(): Profile = setCustomField("civility", gender()?.r5)

/**
 * Only a real Boolean counts, so a stored "true" string reads as false.
 */
val Profile.isOldAccount: Boolean get() = customFields?.get("old_account") as? Boolean ?: false

val Profile.isSocialLogin: Boolean
    get() = authTypes?.none { it == "password" || it == "phone_number_password" } ?: true

val Profile.isPasswordUpdated: Boolean get() = customFields?.get("password_updated") as? Boolean ?: false

// The backend may store the literal text "null" instead of an absent number
fun debugtel(tel: String): String? {
    val trimmed = tel.trim()
    return if (trimmed == "null") null else trimmed
}

/**
 * Trims the number and turns the text "null" into null, then leaves blank handling to
 * takeIfNotBlank.
 */
val Profile.contactPhoneNumber: String? get() = (customFields?.get("mobile_number1") as? String)?.let(::debugtel).takeIfNotBlank()

val Profile.contactPhonePrefix: String? get() = (customFields?.get("mobile_prefix1") as? String).takeIfNotBlank()

val Profile.contactEmail: String? get() = (customFields?.get("email_address1") as? String).takeIfNotBlank()

val Profile.billingAddress: ProfileAddress? get() = addresses?.find { it.addressType == ProfileAddressType.billing }

fun Profile.setPasswordAsUpdated(): Profile = setCustomField("password_updated", true)

fun Profile.setCustomField(name: String, value: Any?): Profile {
    // toMutableMap makes a new map, so the receiver's customFields map is not changed.
    val customFields = customFields?.toMutableMap() ?: mutableMapOf()
    if (value == null) {
        customFields.remove(name)
    } else {
        customFields[name] = value
    }
    return copy(customFields = customFields)
}

fun Profile.setDefaultAddress(address: ProfileAddress): Profile = copy(addresses = addresses.setDefaultAddress(address))

/**
 * Matches with ==, so every entry equal to defaultAddress becomes default and every other default
 * is cleared. For example, with [A default, B] and B, the result is [A not default, B default]. A
 * null list gives a list holding only defaultAddress, set as default. An argument that is not in
 * the list clears all defaults.
 */
fun List<ProfileAddress>?.setDefaultAddress(defaultAddress: ProfileAddress): List<ProfileAddress> = (this ?: listOf(defaultAddress)).map { address ->
    when {
        address == defaultAddress -> if (address.isDefault != true) address.copy(isDefault = true) else address
        address.isDefault == true -> address.copy(isDefault = false)
        else -> address
    }
}

val Profile.defaultAddress: ProfileAddress? get() = addresses?.find { it.isDefault == true }

/**
 * The address test uses slot 6 of streetAddress, and the gender must match a known Gender.
 */
val ProfileAddress.isComplete: Boolean
    get() = !country.isNullOrBlank() &&
        !postalCode.isNullOrBlank() &&
        !locality.isNullOrBlank() &&
        (components().address?.isNotBlank() ?: false) &&
        recipient().let { recipient -> recipient.gender != null && !recipient.firstName.isNullOrBlank() && !recipient.lastName.isNullOrBlank() }

fun ProfileAddress.components(): ProfileAddressComponents = ProfileAddressComponents.parse(streetAddress)

fun ProfileAddress.recipient(): ProfileAddressRecipient = ProfileAddressRecipient.parse(recipient)

/**
 * Same joining rule as fullName, but with the names decoded from the recipient string.
 */
fun ProfileAddress.name() : String = recipient().let { listOfNotNull(it.firstName.takeIfNotBlank(),it.lastName.takeIfNotBlank()).joinToString(" ") }

fun Profile.gender(): Gender? = Gender.fromR5(gender)
