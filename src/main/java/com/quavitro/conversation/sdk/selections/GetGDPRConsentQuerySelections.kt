/*
 * Describes the selection for sdkVisitorConsent. It takes no arguments and reads the non-null
 * consent boolean from a nullable SDKVisitorConsent result. A missing consent object and a false
 * consent are therefore distinct outcomes.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.SDKVisitorConsent

object GetGDPRConsentQuerySelections {
    val gdprConsentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sdkVisitorConsent",
            type = SDKVisitorConsent.type
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "consent",
                    type = GraphQLBoolean.type.notNull()
                ).build()
            )
        ).build()
    )
}
