/*
 * Runs a Ktor request and turns its outcome into a BLGResult: a 2xx response goes to the caller's
 * parser, while other statuses and thrown exceptions become BLGNetworkError failures. There is no
 * connectivity category, so any thrown exception other than BLGNetworkError becomes a 500
 * ClientError.
 */
package elsavia.network.errors

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * Fonction pour gérer les appels HttpClient.
 * Convertit la réponse ou l'erreur en BLGResult.
 */
suspend fun <T> executeHttpRequest(
    request: suspend () -> HttpResponse,
    parseBody: suspend (HttpResponse) -> T?
): BLGResult<out T> {
    return try {
        val response: HttpResponse = request()

        if (response.status.isSuccess()) {
            val body = parseBody(response)
            // A parser that returns null on a successful status yields a 400 failure.
            if (body != null) {
                BLGResult.Success(body)
            } else {
                BLGResult.Failure(
                    BLGNetworkError.ClientError(
                        code = 400,
                        detailMessage = "No data available"
                    )
                )
            }
        } else {
            // The raw body text becomes the message; a 404 with an empty body yields
            // ClientError(404, "Unknown http error").
            val errorMessage = response.bodyAsText().ifBlank { "Unknown http error" }
            BLGResult.Failure(BLGNetworkError.ClientError(response.status.value, errorMessage))
        }
    } catch (exception: Exception) {
        when (exception) {
            is BLGNetworkError -> {
                BLGResult.Failure(exception)
            }

            else -> {
                val error = BLGNetworkError.ClientError(
                    code = 500,
                    detailMessage = exception.message ?: "Unexpected error"
                )
                BLGResult.Failure(error)
            }
        }
    }
}
