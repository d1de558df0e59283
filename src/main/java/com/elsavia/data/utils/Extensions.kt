/*
 * Collects top-level extension helpers for strings, collections, dates, screen units, local
 * broadcasts and images. The threetenbp date helpers read LocalDateTime values as UTC when
 * converting to and from epoch milliseconds, while the kotlinx.datetime helpers default to the
 * device zone. The display formatters use French-locale day/month/year and 24-hour patterns. For
 * images, getBase64ForUri passes a file URI to reduceImageUriToMax1Mo, which writes a shrunken
 * JPEG into the cache directory, then reads that file back and Base64-encodes it.
 */
package com.elsavia.data.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.util.TypedValue

import androidx.core.content.pm.PackageInfoCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import elsavia.network.adapters.BLGOffsetDateTime

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

val ONLY_DIGITS_REGEX = Regex("[0-9]+")

val DISPLAY_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)
val DISPLAY_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.FRANCE)
val DISPLAY_TIME_FORMATTER_WITH_SECONDS: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.FRANCE)
val REVIEW_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.FRANCE)

fun <T> T.weak() = WeakReference(this)

/**
 * Returns the receiver only when it is non-null, not blank and equal to none of the given strings,
 * so "N/A".takeIfNotBlankNor("N/A") gives null.
 */
fun String?.takeIfNotBlankNor(vararg strings: String) = takeIf { it != null && it.isNotBlank() && it !in strings }

/**
 * Appends only when the suffix is missing: "a/".suffixWith("/") stays "a/" and "a" becomes "a/".
 */
fun String.suffixWith(suffix: CharSequence) = if (endsWith(suffix)) this else "$this$suffix"

fun String.prefixWith(prefix: CharSequence) = if (startsWith(prefix)) this else "$prefix$this"

/**
 * Returns a new ArrayList holding the elements, or an empty list for a null receiver.
 */
fun <T> Collection<T>?.toArrayList() = this?.let { ArrayList(it) } ?: ArrayList()

/**
 * Scans from index 0 and returns the first non-null element, or null for an empty or all-null
 * array.
 */
fun <T> Array<T>.findNotNull(): T? {
    for (item in this) {
        if (item != null) return item
    }
    return null
}

fun <T> Array<T>.foundNotNull(): Boolean = findNotNull() != null

fun Location.toLatLng() = LatLng(latitude, longitude)

fun <T : CharSequence> T?.takeIfNotBlank() = takeIf { it?.isNotBlank() == true }

fun Collection<String>.containsBlank() =
    find { it.isBlank() } != null

fun <T : Collection<*>> T.takeIfNotEmpty() = takeIf { it.isNotEmpty() }

/**
 * Pairs each key with its selected value and drops keys whose selector returns null; when keys
 * repeat, toMap keeps the last pair.
 */
fun <K, V, T : Iterable<K>> T.associateWithNotNull(valueSelector: (K) -> V?): Map<K, V> {
    return mapNotNull { key ->
        valueSelector(key)?.let { key to it }
    }.toMap()
}

/**
 * matches needs the whole string to match, so "" and "12a" both give false.
 */
fun String.hasOnlyDigits(): Boolean = this.matches(ONLY_DIGITS_REGEX)

/**
 * Reads the receiver as epoch milliseconds in UTC rather than device time, so 0L gives
 * 1970-01-01T00:00.
 */
fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneOffset.UTC)

/**
 * Uses today's date in the device zone; minusYears clamps a day that does not exist in the target
 * year to the end of the month.
 */
fun _18YearsAgo(): LocalDate = LocalDate.now().minusYears(18)

/**
 * Takes midnight of the date as UTC, so the device zone plays no part.
 */
fun LocalDate.toTimestamp(): Long = atStartOfDay().toTimestamp()

fun LocalDateTime.toTimestamp(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()

/**
 * A missing instant gives 0L instead of null.
 */
fun BLGOffsetDateTime.toTimestamp(): Long = instant?.toEpochMilliseconds() ?: 0L

fun LocalDate.format(): String = format(DISPLAY_DATE_FORMATTER)

fun LocalTime.format(): String = format(DISPLAY_TIME_FORMATTER)
fun LocalTime.formatWithSeconds(): String = format(DISPLAY_TIME_FORMATTER_WITH_SECONDS)

/**
 * Treats the receiver as UTC wall time and moves it to the device offset in effect now, so 12:00
 * with the device at +02:00 gives 14:00.
 */
fun LocalDateTime.toDeviceTimeZonedLocalDateTime(): LocalDateTime =
    OffsetDateTime.of(this, ZoneOffset.UTC)
        .withOffsetSameInstant(LocalDateTime.now().atZone(ZoneId.systemDefault()).offset)
        .toLocalDateTime()

fun LocalDate.formatForReview(): String = format(REVIEW_DATE_FORMATTER)

/**
 * With safe set, each anchor element is replaced by its captured inner text before parsing, so
 * link text stays and the links are removed.
 */
fun String.toHtml(safe: Boolean = false): Spanned {
    val input = if (safe) HTML_A_REGEXP.replace(this, "$1") else this
    return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * The mask drops the alpha byte and keeps six uppercase hex digits, so opaque green (0xFF00FF00)
 * gives "#00FF00".
 */
fun Int.toHexString() = String.format("#%06X", 0xFFFFFF and this)

/**
 * Rounds to the nearest pixel, while Float.dipToPx truncates: at density 1.5, 3 dp is 4.5 px,
 * which gives 5 here and 4 there.
 */
fun Context.dpToPx(dp: Float) = TypedValue
    .applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
    .roundToInt()

fun Context.dpToPx(dp: Int) = dpToPx(dp.toFloat())

/**
 * Returns a Float in dp, for example 3 px at density 1.5 gives 2.0.
 */
fun Context.pxToDp(px: Int) = px / resources.displayMetrics.density

/**
 * Runs the block only when the receiver is true and returns the receiver, so calls can be chained.
 */
fun Boolean.alsoIfTrue(then: () -> Unit): Boolean {
    if (this) then()

    return this
}

fun Context.getPackageInfo(): PackageInfo {
    return packageManager.getPackageInfo(packageName, 0)
}

fun Context.getAppVersionCode(): Long {
    // PackageInfoCompat reads the version code as a Long on every API level.
    return PackageInfoCompat.getLongVersionCode(getPackageInfo())
}

/**
 * Registers with the local broadcast manager for this one action and returns the receiver; the
 * caller must keep it and unregister it there, because nothing here does.
 */
fun Context.whenLocalBroadcast(action: String, callback: (Intent) -> Unit): BroadcastReceiver =
    object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            callback(intent)
        }
    }.also { bcr ->
        LocalBroadcastManager.getInstance(this).registerReceiver(bcr, IntentFilter(action))
    }

fun Int.dipToPx(context: Context) = this.toFloat().dipToPx(context)

fun Float.dipToPx(context: Context): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )
    return px.toInt()
}

/**
 * Distance in meters between the two points, computed by SphericalUtil on a sphere.
 */
fun LatLng.metersTo(other: LatLng): Double = SphericalUtil.computeDistanceBetween(this, other)

/**
 * Divides by 1000 and narrows to Float, so 2500.0 m gives 2.5.
 */
fun LatLng.kmTo(other: LatLng): Float = (metersTo(other) / 1000f).toFloat()

fun Context.isIntentAvailable(intent: Intent): Boolean {
    val packageManager: PackageManager = packageManager
    // MATCH_DEFAULT_ONLY limits the results to activities that accept the intent without an
    // explicit component, and any match at all gives true.
    val list: List<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    val isIntentSafe: Boolean = list.size > 0
    return isIntentSafe
}

fun Activity.getPath(uri: Uri?): String {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    // managedQuery ties the cursor to the Activity's lifecycle; the method reads the data column
    // of the first row and expects at least one row.
    val cursor: Cursor = managedQuery(uri, projection, null, null, null)
    startManagingCursor(cursor)
    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
    cursor.moveToFirst()
    return cursor.getString(column_index)
}

fun Int?.orZero() = this ?: 0

/**
 * Only the first character can change, and only when it is lowercase: "éte" becomes "Éte". An
 * empty string is returned as it is.
 */
fun String.capitalize(): String =
    if (length > 0) {
        StringBuilder().apply {
            append(
                if (this@capitalize[0].isLowerCase()) {
                    this@capitalize[0].titlecase(Locale.ROOT)
                } else {
                    this@capitalize[0].toString()
                }
            )
            append(this@capitalize.substring(1))
        }.toString()
    } else {
        this
    }

/**
 * Maps API levels 26 to 35 to release names; every other level, newer ones included, gives
 * "Unknown".
 */
@SuppressLint("ObsoleteSdkInt")
fun getOsVersionFromBuild(): String =
    when (Build.VERSION.SDK_INT) {
        26 -> "8.0"
        27 -> "8.1"
        28 -> "9"
        29 -> "10"
        30 -> "11"
        31 -> "12"
        32 -> "12L"
        33 -> "13"
        34 -> "14"
        35 -> "15"
        else -> "Unknown"
    }

/**
 * The lazy, non-greedy pattern captures the inner text of each anchor; (.+?) needs at least one
 * character, so empty anchors stay as they are.
 */
private val HTML_A_REGEXP by lazy { Pattern.compile("<a.*?>(.+?)</\\s*a>").toRegex() }

fun Context.getBase64ForUri(uri: Uri): String? {
    return try {
        // Uses only the URI's path as a local file, so that path must name a readable file. A
        // failed compression or an IOException returns null.
        val mUri = reduceImageUriToMax1Mo(Uri.fromFile(File(uri.path ?: "")))
        val inputStream = mUri?.let { contentResolver.openInputStream(Uri.fromFile(mUri)) }
        val bytes = inputStream?.readBytes() ?: return null
        Base64.encodeToString(bytes, Base64.NO_WRAP)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * @return The compressed image file, or null on failure
 */
fun Context.reduceImageUriToMax1Mo(uri: Uri, maxPixelSize: Int = 1080): File? {
    return try {
        // 1. Décoder uniquement les dimensions pour calculer le sampleSize
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass fills only outWidth and outHeight without decoding pixels; the stream is
        // used up, so the second decode opens it again.
        contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }

        // 2. Calculer l'échantillonnage pour réduire rapidement en mémoire
        var scale = 1
        var width = options.outWidth
        var height = options.outHeight
        // Doubles scale until both sides fit. For 4000x3000 with a limit of 1080, scale 2 still
        // leaves 2000, and scale 4 gives 1000x750. A failed bounds decode leaves -1 sizes and the
        // loop does not run.
        while (width / scale > maxPixelSize || height / scale > maxPixelSize) {
            scale *= 2
        }

        // 3. Décoder l'image avec l'échantillonnage
        val finalOptions = BitmapFactory.Options().apply {
            inSampleSize = scale
        }
        val originalBitmap = contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, finalOptions)
        } ?: return null

        // 4. Redimensionner proprement si encore trop grand
        val scaledBitmap = if (originalBitmap.width > maxPixelSize || originalBitmap.height > maxPixelSize) {
            // For a 1600x1200 bitmap the ratio is 1.333, so the wider side becomes 1080 and the
            // other becomes 810.
            val ratio = originalBitmap.width.toFloat() / originalBitmap.height.toFloat()
            if (originalBitmap.width >= originalBitmap.height) {
                Bitmap.createScaledBitmap(originalBitmap, maxPixelSize, (maxPixelSize / ratio).toInt(), true)
            } else {
                Bitmap.createScaledBitmap(originalBitmap, (maxPixelSize * ratio).toInt(), maxPixelSize, true)
            }
        } else {
            originalBitmap
        }

        // 5. Compression successive pour descendre à moins de 1 Mo
        var quality = 100
        var outputStream: ByteArray
        // Re-encodes from quality 100 in steps of 5. The last try is at quality 15, after which
        // quality reaches 10 and the loop stops even if the output is still over 1 MiB.
        do {
            val baos = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            outputStream = baos.toByteArray()
            baos.close()
            quality -= 5
        } while (outputStream.size > 1024 * 1024 && quality > 10) // 1 Mo = 1024 * 1024

        // 6. Sauvegarder le fichier final
        val compressedFile = File(cacheDir?.path, "compressed_picture.jpg")
        FileOutputStream(compressedFile).use { it.write(outputStream) }

        compressedFile
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Converts in the given zone, which defaults to the device zone, unlike the threetenbp
 * toTimestamp, which assumes UTC.
 */
fun kotlinx.datetime.LocalDateTime.toTimestampMillis(
    timeZone: TimeZone = TimeZone.currentSystemDefault()
): Long = this.toInstant(timeZone).toEpochMilliseconds()

/**
 * Zero-pads each part, so day 5, month 3, year 987 gives "05/03/0987".
 */
fun kotlinx.datetime.LocalDate.format(): String = "%02d/%02d/%04d".format(dayOfMonth, monthNumber, year)

fun Clock.startOfToday(
    timeZone: TimeZone = TimeZone.currentSystemDefault()
): kotlinx.datetime.Instant = now().toLocalDateTime(timeZone).date.atStartOfDayIn(timeZone)
