/*
 * Contract for turning a user identifier into a JWT string, or null.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.models.prividex.BLGUserIdentifierPrividex

interface IPrividexHelper {

    fun generateJWT(userIdentifierPrividex: BLGUserIdentifierPrividex): String?
}
