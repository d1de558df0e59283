package elsavia.network.errors

import kotlinx.serialization.Serializable

/**
 * Type pour encapsuler succès/échec
 * Sealed class = type exhaustif (compilateur vérifie tous les cas)
 * Generic <T> = peut wrapper n'importe quel type de données
 */
@Serializable // 🎯 Permet de convertir en JSON si besoin
sealed class BLGResult<out T> {

    /**
     * Opération réussie
     * @param data Les données retournées (pourrait être User, List<Product>, etc.)
     */
    @Serializable
    data class Success<T>(val data: T) : BLGResult<T>()

    /**
     * Opération échouée
     * @param error Détails de l'erreur
     */
    @Serializable
    data class Failure(val error: BLGNetworkError) : BLGResult<Nothing>()

    // Transformer le résultat (comme .map() sur Result)
    fun <R> map(transform: (T) -> R): BLGResult<R> {
        /**
         * Failure is a BLGResult<Nothing> and T is covariant, so the same Failure instance can be
         * returned as BLGResult<R>.
         */
        return when (this) {
            is Success -> Success(transform(data))
            is Failure -> this  // Garde l'erreur intacte
        }
    }

    // Comme map, mais une exception levée par transform devient un Failure (ClientError 500)
    fun <R> mapCatching(transform: (T) -> R): BLGResult<R> {
        // Only transform can throw here, so a Failure input always comes back unchanged.
        return try {
            when (this) {
                is Success -> Success(transform(data))
                is Failure -> this
            }
        } catch (e: Exception) {
            // Only Exception is caught, so Errors still propagate; a null message becomes "Mapping
            // failed".
            Failure(BLGNetworkError.ClientError(500, e.message ?: "Mapping failed"))
        }
    }
}
