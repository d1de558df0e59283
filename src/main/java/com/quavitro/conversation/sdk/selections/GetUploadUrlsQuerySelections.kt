/*
 * Describes the selection for sdkUploadUrls. It passes the contentType variable as the field's
 * single argument. It reads two non-null strings, writeUrl and readUrl, from a nullable
 * SDKUploadUrls result.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.Query
import com.quavitro.conversation.sdk.type.SDKUploadUrls

object GetUploadUrlsQuerySelections {
    /**
     * Both URLs arrive in the same response object. Once that object is present, neither URL can
     * be null, so a caller gets the write and read addresses together from one request.
     */
    val uploadUrlsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sdkUploadUrls",
            type = SDKUploadUrls.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.sdkUploadUrlsContentType)
                    .value(CompiledVariable("contentType")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "writeUrl",
                    type = GraphQLString.type.notNull()
                ).build(),
                CompiledField.Builder(
                    name = "readUrl",
                    type = GraphQLString.type.notNull()
                ).build()
            )
        ).build()
    )
}
