package elsavia.network.models.account

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.InputSendEmailDeleteAccount

/**
 * Null values become Optional.Absent, so those fields are omitted from the input; marketingEmail
 * is always sent.
 */
fun BLGUserAccountInfo.toInputSendEmailDeleteAccount(marketingEmail: String): InputSendEmailDeleteAccount {
    return InputSendEmailDeleteAccount(
        Optional.presentIfNotNull(contactId),
        Optional.presentIfNotNull(loginEmail()),
        marketingEmail,
        Optional.presentIfNotNull(contactPhoneNumber()),
        Optional.presentIfNotNull (defaultAddress()?.address)
    )
}
