/*
 * Turns the Throwable from a failed network call into a user-facing title and description, which
 * it passes to the onShowError callback, and logs it. Retrofit HttpExceptions are sorted by status
 * code. For codes other than 404 and 5xx, a body that has a content type is parsed with Gson into
 * HttpError, and the code of the first error picks the message. The parsed HttpError is returned
 * only for CUS_059 and SIT_003, so the caller can react to those; every other path returns null.
 * NullPointerExceptions are only logged.
 */
package com.elsavia.core.managers

import android.content.Context
import com.elsavia.core.R
import com.elsavia.data.models.rest.HttpError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

/**
 * The Context is used only to resolve the string resources for the messages.
 */
class HttpErrorManager(val context: Context) {

    fun handleError(
        error: Throwable,
        onShowError: (errorTitle: String, errorDesc: String) -> Unit
    ): HttpError? {
        // Every error is logged first, whatever branch later handles it.
        Timber.e(error, "HttpErrorManager handle error message")
        var httpError: HttpError? = null
        if (error is HttpException) {
            // A 404 gets the same host-not-found message as UnknownHostException and never reaches
            // the body parsing.
            if (error.code() == 404) {
                onShowError(
                    context.resources.getString(R.string.erreur),
                    context.resources.getString(R.string.host_not_found)
                )
            } else {
                // This check stands apart from the 5xx check below, so a 400 first shows the
                // not-found message and then also goes on into the body handling in the else
                // branch.
                if (error.code() == 400) {
                    onShowError(
                        context.resources.getString(R.string.not_found),
                        context.resources.getString(R.string.not_found_desc)
                    )
                }
                // Any 5xx shows the generic message without reading the body. For example, 503
                // stops here, while 422 falls into the else branch and its body is parsed.
                if (error.code() in 500..599) {
                    onShowError(
                        context.resources.getString(R.string.unknown_error),
                        context.resources.getString(R.string.unknown_error_desc)
                    )
                } else {
                    // The body is parsed only when it exists and declares a content type;
                    // otherwise the generic messages further down are used.
                    val errorString = error.response()?.errorBody()
                    if (errorString?.contentType() != null) {
                        try {
                            val gson = Gson()
                            // Reading errorBody().string() uses up the body stream, so it can be
                            // read only once. An IOException from the read lands in the catch
                            // below.
                            httpError = gson.fromJson<HttpError>(
                                errorString.string(),
                                HttpError::class.java
                            )
                            // Only the first entry of errors is used below, so a body that parses
                            // to null or has a missing or empty errors list is shown as unknown.
                            if (httpError == null || httpError.errors == null || httpError.errors!!.isEmpty()) {
                                onShowError(
                                    context.resources.getString(R.string.unknown_error),
                                    context.resources.getString(R.string.unknown_error_desc)
                                )
                                return null
                            }
                            val errorCode = httpError.errors!![0].code
                            val errorMessage = httpError.errors!![0].message

                            // Known codes map to localized messages. Any other code shows the
                            // server's own message, or the generic one when it is null, under the
                            // literal title "Error".
                            when (errorCode) {
                                "CUS_001" -> {
                                    onShowError(
                                        context.resources.getString(R.string.existing_email_error),
                                        context.resources.getString(R.string.existing_email_error_desc)
                                    )
                                }
                                "CUS_049" -> {
                                    onShowError(
                                        context.resources.getString(R.string.email_or_password_error),
                                        context.resources.getString(R.string.email_or_password_error_desc)
                                    )
                                }
                                "CUS_047" -> {
                                    // CUS_047 is only logged with a fresh Exception for a stack
                                    // trace; nothing is shown to the user.
                                    Timber.e(
                                        Exception(),
                                        "onSilentError : " + (errorMessage
                                            ?: context.resources.getString(R.string.unknown_error_desc))
                                    )
                                }
                                "ASS_001" -> {
                                    onShowError(
                                        context.resources.getString(R.string.no_intervention),
                                        errorMessage
                                            ?: context.resources.getString(R.string.unknown_error_desc)
                                    )
                                }
                                "CUS_059", "SIT_003" -> {
                                    // These two codes skip onShowError entirely and hand the
                                    // parsed body to the caller; this is the only non-null return.
                                    return httpError
                                }
                                else -> {
                                    onShowError(
                                        "Error",
                                        errorMessage
                                            ?: context.resources.getString(R.string.unknown_error_desc)
                                    )
                                }
                            }
                        } catch (e: IOException) {
                            // Each read or parse failure shows the same generic message; only the
                            // log level and log text differ between the catches.
                            onShowError(
                                context.resources.getString(R.string.unknown_error),
                                context.resources.getString(R.string.unknown_error_desc)
                            )
                            Timber.w(e, "IO error")
                        } catch (e: JsonSyntaxException) {
                            onShowError(
                                context.resources.getString(R.string.unknown_error),
                                context.resources.getString(R.string.unknown_error_desc)
                            )
                            Timber.e(e, "Json Format/Structure error")
                        } catch (e: IllegalStateException) {
                            onShowError(
                                context.resources.getString(R.string.unknown_error),
                                context.resources.getString(R.string.unknown_error_desc)
                            )
                            Timber.e(e, "Unknown error")
                        }

                    } else if (error.code() == 404) {
                        onShowError(
                            context.resources.getString(R.string.not_found),
                            context.resources.getString(R.string.not_found_desc)
                        )
                    } else {
                        onShowError(
                            context.resources.getString(R.string.unknown_error),
                            context.resources.getString(R.string.unknown_error_desc)
                        )
                    }
                }
            }
        } else if (error is UnknownHostException) {
            onShowError(
                context.resources.getString(R.string.erreur),
                context.resources.getString(R.string.host_not_found)
            )
        } else if (error is NullPointerException) {
            // A NullPointerException is logged with a fresh Exception for a stack trace and is
            // never shown to the user.
            Timber.e(Exception(), "onSilentError : NPE")
        } else {
            onShowError(
                context.resources.getString(R.string.unknown_error),
                context.resources.getString(R.string.unknown_error_desc)
            )
        }
        return null
    }

}
