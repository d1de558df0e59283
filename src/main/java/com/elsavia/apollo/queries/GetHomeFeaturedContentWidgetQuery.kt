/*
 * Defines a GraphQL query with no variables for the homepage featured content widget, built the
 * same way as the other homepage widget queries. The runtime sends the fixed identifier or the
 * document text and decodes the reply through the generated adapter into Data. The widget field is
 * nullable. Its content sits in a fragment object covering the items, their colored button, title,
 * cover image and redirect URL.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomeFeaturedContentWidgetQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment
import com.elsavia.apollo.queries.selections.GetHomeFeaturedContentWidgetQuerySelections

class GetHomeFeaturedContentWidgetQuery : Query<GetHomeFeaturedContentWidgetQuery.Data> {

    /**
     * Instances carry no properties, so equality and hashing depend only on the exact class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String  = "getHomeFeaturedContentWidget"

    /**
     * Decodes the reply's JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = GetHomeFeaturedContentWidgetQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is "data" of the schema Query type, and its selections come from the
     * generated selections object.
     */
    override fun rootField() = CompiledField
        .Builder("data", com.elsavia.apollo.queries.type.Query.type)
        .selections(GetHomeFeaturedContentWidgetQuerySelections.__root)
        .build()

    /**
     * Left empty since the operation has no variables to write.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {

    }
    /**
     * A JSON null for the widget parses as null here.
     */
    data class Data (
        val homepageFeaturedContentWidget: HomepageFeaturedContentWidget?,
    ): Query.Data

    data class HomepageFeaturedContentWidget(
        val __typename: String,
        val homeFeaturedContentWidgetFragment: HomeFeaturedContentWidgetFragment
    )

    companion object {
        const val OPERATION_ID = "a863ce0285a6c918a808966444eb52f672ebb7ad16a9e3756a842af9d161342d"
        /**
         * The text lists the query and every fragment it uses, with __typename requested in each
         * nested selection.
         */
        val OPERATION_DOCUMENT: String get() = "query getHomeFeaturedContentWidget { homepageFeaturedContentWidget { __typename ...HomeFeaturedContentWidgetFragment } }  fragment WidgetColorButtonFragment on WidgetColoredButton { backgroundHexColor textHexColor text }  fragment WidgetColoredTextFragment on WidgetColoredText { text textHexColor }  fragment HomeFeaturedContentWidgetItemFragment on FeaturedContentWidgetItem { coverAccessibilityLabel coloredButton { __typename ...WidgetColorButtonFragment } coloredTitle { __typename ...WidgetColoredTextFragment } coverImageUrl redirectUrl }  fragment HomeFeaturedContentWidgetFragment on FeaturedContentWidget { items { __typename ...HomeFeaturedContentWidgetItemFragment } }"
        const val OPERATION_NAME: String = "getHomeFeaturedContentWidget"
    }
}
