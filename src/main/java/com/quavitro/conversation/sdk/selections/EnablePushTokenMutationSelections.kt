/*
 * Describes the selection for sdkMobilePushTokenEnable, the counterpart of the disable selection.
 * It binds the platform and pushToken variables to two separate arguments and reads only the
 * non-null appId of the nullable MobilePushToken result.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.MobilePushToken
import com.quavitro.conversation.sdk.type.Mutation

object EnablePushTokenMutationSelections {
    /**
     * This selection has the same shape as DisablePushTokenMutationSelections apart from the field
     * name and its two argument definitions. A change to the arguments or to the appId subtree in
     * one of them leaves the other unchanged.
     */
    val enablePushTokenFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sdkMobilePushTokenEnable",
            type = MobilePushToken.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.sdkMobilePushTokenEnablePlatform)
                    .value(CompiledVariable("platform")).build(),
                CompiledArgument.Builder(Mutation.sdkMobilePushTokenEnablePushToken)
                    .value(CompiledVariable("pushToken")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "appId",
                    type = GraphQLString.type.notNull()
                ).build()
            )
        ).build()
    )
}
