/*
 * Runs a suspending Apollo GraphQL call and folds every outcome into a BLGResult. Exceptions on
 * the response and exceptions thrown by the call use the same mapping: network failures become
 * NoConnectivity, HTTP failures keep their status code, and anything else becomes a 500
 * ClientError. Only a response with no exception, no GraphQL errors and non-null data yields
 * Success.
 */
package elsavia.network.errors

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException

/**
 * Fonction pour gérer les appels Apollo GraphQL.
 * Convertit la réponse ou l'erreur en BLGResult.
 */
suspend fun <T : Operation.Data> executeApolloQuery(
    query: suspend () -> ApolloResponse<T>
): BLGResult<out T> {
    return try {
        val response = query()
        val responseException = response.exception

        // Branch order decides the result: a transport exception wins over GraphQL errors, and
        // errors win over data, so a response carrying both data and errors becomes a Failure.
        when {
            // Cas 1 : Exception portée par la réponse
            responseException is ApolloNetworkException -> {
                BLGResult.Failure(BLGNetworkError.NoConnectivity(responseException.message ?: "No internet connection"))
            }

            responseException is ApolloHttpException -> {
                BLGResult.Failure(
                    BLGNetworkError.ClientError(
                        responseException.statusCode,
                        responseException.message ?: "HTTP error"
                    )
                )
            }

            responseException != null -> {
                BLGResult.Failure(
                    BLGNetworkError.ClientError(
                        code = 500,
                        detailMessage = responseException.message ?: "Unexpected error"
                    )
                )
            }

            // Cas 2 : Erreurs GraphQL dans la réponse
            response.hasErrors() -> {
                // Only the first GraphQL error message is kept, and the code is always 400.
                val errorMessage = response.errors?.firstOrNull()?.message ?: "Unknown GraphQL error"
                BLGResult.Failure(
                    BLGNetworkError.ClientError(
                        code = 400,
                        detailMessage = errorMessage
                    )
                )
            }

            // Cas 3 : Succès avec données
            response.data != null -> {
                // The non-null assertion is needed because data belongs to another module's class
                // and cannot be smart-cast after the null check.
                BLGResult.Success(response.data!!)
            }

            // Cas 4 : Pas de données mais pas d'erreurs
            else -> {
                BLGResult.Failure(
                    BLGNetworkError.ClientError(
                        code = 400,
                        detailMessage = "No data available"
                    )
                )
            }
        }
    } catch (exception: Exception) {
        // An already-typed BLGNetworkError is passed through unchanged rather than rewrapped.
        when (exception) {
            is ApolloNetworkException -> {
                BLGResult.Failure(BLGNetworkError.NoConnectivity(exception.message ?: "No internet connection"))
            }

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
