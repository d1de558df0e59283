// Stand-in for the identity SDK's error type (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

data class ErrorData(
    val error: String,
    val errorDescription: String? = null,
    val errorMessageKey: String? = null
)

class JaltaLiaError(
    override val message: String,
    val exception: Throwable? = null,
    val code: Int? = null,
    val data: ErrorData? = null
) : Exception(message, exception)
