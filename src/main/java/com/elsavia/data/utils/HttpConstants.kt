/*
 * Builds HTTPS URLs for the app's hosts and decides which hosts and schemes the app handles. The
 * Context overloads read the host and path string resources, pass them through httpsBuilder and
 * pathAndFragment, let an optional block edit the builder, then build. webviewUrl and webHostUrl
 * choose the webview host or the desktop host. checkWebUrl uses lazily compiled host patterns to
 * move web site hosts onto the webview host and keeps any subdomain prefix.
 */
package com.elsavia.data.utils

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.elsavia.data.R
import java.util.regex.Pattern

const val SCHEME_HTTP = "http"
const val SCHEME_HTTPS = "https"
const val SCHEME_TEL = "tel"
const val SCHEME_MAILTO = "mailto"

const val HOST_M_ELSAVIA_COM = "m.retailer.example"
const val HOST_WWW_ELSAVIA_COM = "www.retailer.example"
const val HOST_APPS_ELSAVIA_TECH = "apps-webview.retailer.example"

const val HTTP_STATUS_NOT_MODIFIED: Int = 304
const val HTTP_STATUS_INVALID: Int = 400
const val HTTP_STATUS_UNAUTHORIZED: Int = 401
const val HTTP_STATUS_FORBIDDEN: Int = 403
const val HTTP_STATUS_NOT_FOUND: Int = 404
const val HTTP_STATUS_CONFLICT: Int = 409
const val HTTP_STATUS_NO_CONTENT: Int = 204
const val HTTP_TOO_MANY_REQUESTS = 429

val HTTP_PATH_REGEXP by lazy { Regex("^http:\\/\\/") }

fun String.https(): String = replace(HTTP_PATH_REGEXP, "https://")

/**
 * Only the exact scheme "http" is upgraded. Any other scheme, including null, returns the same
 * Uri.
 */
fun Uri.https(): Uri {
    if (scheme != SCHEME_HTTP) return this
    return buildUpon().scheme(SCHEME_HTTPS).build()
}

const val HTTP_HEADER_ACCEPT_ENCODING = "Accept-Encoding"

const val HTTP_HEADER_ACCEPT_ENCODING__IDENTITY = "identity"

const val HTTP_HEADER_CONTENT_TYPE = "Content-Type"

const val HTTP_HEADER_CACHE_CONTROL = "Cache-Control"
const val HTTP_HEADER_CACHE_CONTROL__MAX_STALE = "max-stale"
const val HTTP_HEADER_CACHE_CONTROL__MAX_STALE_INFINITE = "$HTTP_HEADER_CACHE_CONTROL__MAX_STALE=2147483648"
const val HTTP_HEADER_CACHE_CONTROL__NO_CACHE = "no-cache"
const val HTTP_HEADER_CACHE_CONTROL__NO_STORE = "no-store"

val HOSTS_ELSAVIA_WEB = listOf(
    HOST_M_ELSAVIA_COM,
    HOST_WWW_ELSAVIA_COM,
)

val HOSTS_ELSAVIA_ALL = listOf(
    HOST_M_ELSAVIA_COM,
    HOST_WWW_ELSAVIA_COM,
    HOST_APPS_ELSAVIA_TECH,
)

fun Uri.Builder.https(authority: String) = scheme(SCHEME_HTTPS).authority(authority)

fun httpsBuilder(authority: String) = Uri.Builder().https(authority)

/**
 * Splits at the first "#": "help/faq#returns" sets the path to "help/faq" and the fragment to
 * "returns". Text with no "#" becomes the whole path.
 */
fun Uri.Builder.pathAndFragment(string: String): Uri.Builder {
    val index = string.indexOf("#")
    if (index < 0) return path(string)
    return path(string.substring(0, index))
        .fragment(string.substring(index + 1))
}

fun Context.https(
    @StringRes authority: Int,
    @StringRes pathResId: Int,
) = httpsBuilder(getString(authority))
    .pathAndFragment(getString(pathResId))
    .build()

fun Context.https(
    @StringRes authority: Int,
    path: String,
) = httpsBuilder(getString(authority)).pathAndFragment(path).build()

/**
 * The block runs after the path and fragment are set and before build, so it can add query
 * parameters or replace parts already set.
 */
fun Context.https(
    @StringRes authority: Int,
    path: String,
    block: Uri.Builder.() -> Unit,
) = httpsBuilder(getString(authority)).pathAndFragment(path).also(block).build()

fun Context.https(
    authority: String,
    @StringRes pathResId: Int,
) = httpsBuilder(authority)
    .pathAndFragment(getString(pathResId))
    .build()

fun Context.https(
    authority: String,
    @StringRes pathResId: Int,
    block: Uri.Builder.() -> Unit,
) = httpsBuilder(authority)
    .pathAndFragment(getString(pathResId))
    .also(block)
    .build()

fun https(
    authority: String,
    path: String,
) = httpsBuilder(authority).pathAndFragment(path).build()

/**
 * The host comes from the webviews_host resource; webHostUrl below uses web_host_desktop instead.
 */
fun Context.webviewUrl(@StringRes pathResId: Int) = https(
    R.string.webviews_host,
    pathResId,
).toString()

fun Context.webviewUrl(path: String) = https(
    R.string.webviews_host,
    path,
).toString()

fun Context.webviewUrl(path: String, block: Uri.Builder.() -> Unit) = httpsBuilder(getString(R.string.webviews_host))
    .pathAndFragment(path)
    .also(block)
    .build()
    .toString()

fun Context.webHostUrl(@StringRes pathResId: Int) = https(
    R.string.web_host_desktop,
    pathResId,
).toString()

fun Context.webHostUrl(path: String) = https(
    R.string.web_host_desktop,
    path,
).toString()

fun Context.webHostUrl(path: String, block: Uri.Builder.() -> Unit) = httpsBuilder(getString(R.string.web_host_desktop))
    .pathAndFragment(path)
    .also(block)
    .build()
    .toString()

/**
 * A null host never counts. Otherwise the host must equal one of the three known hosts or be a
 * subdomain of one.
 */
fun Uri.isElsaviaUrl(): Boolean = host?.isOrIsSubDomainOf(HOSTS_ELSAVIA_ALL) == true

fun Uri.isValidForHandling() = isElsaviaUrl() || scheme == "blgapp"

fun String.isOrIsSubDomainOf(domains: Iterable<String>): Boolean = domains.any { isOrIsSubDomainOf(it) }

/**
 * The leading dot keeps "shop.m.retailer.example" a match but rejects "xm.retailer.example". The
 * comparison is case sensitive.
 */
fun String.isOrIsSubDomainOf(domain: String): Boolean = this == domain || this.endsWith(".$domain")

/**
 * Group 1 captures an optional subdomain prefix with its trailing dot. Callers use matches(), so
 * the pattern must fit the whole host.
 */
private fun pattern(host: String): Pattern = Pattern.compile("^(.*\\.)?(${Regex.escape(host)})")

private val WEB_PATTERN_DESK: Pattern by lazy { pattern(HOST_WWW_ELSAVIA_COM) }
private val WEB_PATTERN_MOBILE: Pattern by lazy { pattern(HOST_M_ELSAVIA_COM) }

/**
 * Order matters, because checkWebUrl stops at the first pattern that matches. The desktop pattern
 * is tried before the mobile one.
 */
private val WEB_PATTERNS by lazy {
    listOf(
        WEB_PATTERN_DESK,
        WEB_PATTERN_MOBILE,
    )
}

/**
 * Only strings starting with "/" become absolute URLs on the webview host. Uri.Builder.path
 * percent-encodes the path, and decode = true turns escapes such as "%20" back into plain
 * characters.
 */
fun String.checkWebPath(decode: Boolean = false): String {
    if (!startsWith("/")) return this
    var url = Uri.Builder()
        .scheme(SCHEME_HTTPS)
        .authority(HOST_APPS_ELSAVIA_TECH)
        .path(this)
        .build()
        .toString()
    if (decode)
        url = Uri.decode(url)
    return url
}
fun String.checkWebUrl(): String {
    // This substring test skips parsing strings that cannot name one of these hosts.
    if (contains(".retailer.")) {
        val uri = Uri.parse(this)
        val mappedUri = uri.checkWebUrl()
        return mappedUri.toString()
    }
    return this
}

// Moves web site hosts to the webview host, except for pages that must stay on the web site.
fun Uri.checkWebUrl(): Uri {
    val host = host ?: return this
    for (pattern in WEB_PATTERNS) {
        val matcher = pattern.matcher(host)
        if (!matcher.matches()) continue
        val pathSegments = pathSegments
        if (!pathSegments.isNullOrEmpty()) {
            // Paths with these first segments, and account/my-loyalty/manage, keep the original
            // web host.
            if (pathSegments[0] == "reparation-smartphone" ||
                pathSegments[0] == "sav-en-ligne" ||
                pathSegments[0] == "magasins" ||
                (pathSegments[0] == "account" && pathSegments.getOrNull(1) == "my-loyalty" && pathSegments.getOrNull(2) == "manage")
            ) {
                return this
            }
        }
        val prefix = matcher.group(1).orEmpty()
        return buildUpon()
            .authority("${prefix}${HOST_APPS_ELSAVIA_TECH}")
            .build()
    }
    // Hosts that match neither pattern, including the webview host itself, pass through unchanged.
    return this
}
