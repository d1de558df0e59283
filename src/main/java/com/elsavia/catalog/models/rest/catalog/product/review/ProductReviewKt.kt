/*
 * Maps a Bazaarvoice Review into the app's ProductReview. toReview turns blank strings into null
 * and converts java.util.Date values into threeten local values. Photos, badges and client
 * responses go through private converters that return null for incomplete entries, so mapNotNull
 * drops those entries. Date strings are parsed with fixed formatters, and a malformed one throws a
 * DateTimeParseException.
 */
package com.elsavia.catalog.models.rest.catalog.product.review

import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.bazaarvoice.bvandroidsdk.Badge
import com.bazaarvoice.bvandroidsdk.Photo
import com.bazaarvoice.bvandroidsdk.Review
import com.elsavia.catalog.d0.g.a_2
import java.util.Date
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

private val BV_DATE_TIME_FORMAT = DateTimeFormatter.ISO_OFFSET_DATE_TIME
private val BV_DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE
/**
 * Day/month/year with slashes: "05/03/2021" parses to 5 March 2021.
 */
private val BV_DATE_FORMAT_FR = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)

private fun Badge.toBadge(): ProductReview.Badge? {
    // A badge with a blank or missing id, type or contentType becomes null rather than a partly
    // filled badge.
    val id = id?.takeIf { it.isNotBlank() } ?: return null
    val type = type ?: return null
    val contentType = contentType ?: return null
    return ProductReview.Badge(id, type, contentType)
}

private fun Date.toLocalDate(): LocalDate = toLocalDateTime().toLocalDate()

/**
 * The millisecond instant becomes wall-clock time in the ZoneId returned by a_2.g.a(). toLocalDate
 * then drops the time part.
 */
private fun Date.toLocalDateTime(): LocalDateTime {
    val instant = Instant.ofEpochMilli(time)
    return LocalDateTime.ofInstant(instant, a_2.g.a())
}

private fun Photo.toPhoto(): ProductReview.Photo? {
    val id = id?.takeIf { it.isNotBlank() } ?: return null
    // A photo needs both URLs non-blank; otherwise it is dropped.
    val thumbnailUrl = content.thumbnailUrl?.takeIf { it.isNotBlank() } ?: return null
    val normalUrl = content.normalUrl?.takeIf { it.isNotBlank() } ?: return null
    return ProductReview.Photo(id, thumbnailUrl, normalUrl)
}

private fun Any.toResponse(): ProductReview.Response? {
    // Entries are untyped, so only maps with a non-blank Name and Response become a Response.
    // Department and Date stay optional.
    if (this !is Map<*, *>) return null
    val author = (this["Name"] as? String)?.takeIf { it.isNotBlank() } ?: return null
    val position = (this["Department"] as? String)?.takeIf { it.isNotBlank() }
    // "2021-03-05T10:15:30+01:00" yields 2021-03-05T10:15:30, because LocalDateTime.parse keeps
    // the local fields and discards the offset.
    val date = (this["Date"] as? String)?.takeIf { it.isNotBlank() }?.let { LocalDateTime.parse(it, BV_DATE_TIME_FORMAT) }
    val text = (this["Response"] as? String)?.takeIf { it.isNotBlank() } ?: return null
    return ProductReview.Response(author, position, date, text)
}

fun Review.toReview(modelName: String): ProductReview {
    val productId = productId
    val rating = rating.toInt()
    val author = userNickname?.takeIf { it.isNotBlank() }
    val date = submissionDate.toLocalDateTime()
    // If ExperienceTime or its Value has any other shape, the result is null. A string in another
    // format throws.
    val date2 = (additionalFields["ExperienceTime"] as? Map<*, *>)?.get("Value")?.let {
        (it as? String)?.let { LocalDate.parse(it, BV_DATE_FORMAT_FR) }
    }
    val title = title?.takeIf { it.isNotBlank() }
    val text = reviewText
    val photos = photos?.mapNotNull { it.toPhoto() }.orEmpty()
    val badges = badgeList.mapNotNull { it.toBadge() }
    // A non-list clientResponses gives an empty list, and null entries are skipped.
    val response = (clientResponses as? List<*>)?.mapNotNull { it?.toResponse() }.orEmpty()

    // Arguments are positional, so their order must match ProductReview's constructor.
    return ProductReview(
        productId,
        rating,
        author,
        date,
        modelName,
        date2,
        title,
        text,
        photos,
        badges,
        response
    )
}
