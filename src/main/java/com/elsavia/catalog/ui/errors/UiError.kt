package com.elsavia.catalog.ui.errors

/**
 * An UiError will be displayed to the user using the `display(UiError)`
 * method of a `Screen`. Note that [title] can be null.
 */
sealed class UiError(val cause: Throwable?,
                     val title: String?,
                     val message: String?,
                     val technical: Boolean,
                     val network: Boolean) {

    /**
     * technical is always true here; network defaults to false.
     */
    open class TechnicalError(cause: Throwable, title: String?, message: String?, network: Boolean = false)
        : UiError(cause, title, message, true, network)

    class UnknownError(cause: Throwable, title: String?, message: String?) : TechnicalError(cause, title, message)
    /**
     * Differs from UnknownError only by setting network to true.
     */
    class NetworkError(cause: Throwable, title: String?, message: String?) : TechnicalError(cause, title, message, true)

}
