/*
 * Describes a GraphQL query, with no variables, that asks for every site's id, type, active flag,
 * postal code, country and latitude/longitude, in the form an Apollo client runs. The companion
 * object holds the id, document text and name that id(), document() and name() return. adapter()
 * supplies the parser that turns the response JSON into Data, and rootField() describes the
 * expected result tree through the generated selections. Each result entry keeps its __typename
 * beside the fields read as SiteGeoFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindAllSitesQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.SiteGeoFragment
import com.elsavia.data.models.graphql.selections.FindAllSitesQuerySelections

class FindAllSitesQuery() : Query<FindAllSitesQuery.Data> {

    // The query has no variables, so all instances are equal
    override fun equals(other: Any?): Boolean = other?.javaClass == this::class.java

    /**
     * Hashes on the class alone to agree with equals, so every instance shares one hash code.
     */
    override fun hashCode() = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "7f3b4b614d297d4d17aef4ffbb529889935ca59470812daa8d64c05e3701e3ee"
        val OPERATION_DOCUMENT: String
            get() = "query FindAllSites { findAllSites { __typename ...SiteGeoFragment } }  fragment SiteGeoFragment on Site { siteId type active address { postalCode addressCountry location { lat lon } } }"
        const val OPERATION_NAME: String = "FindAllSites"
    }
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    override fun adapter(): Adapter<Data> = FindAllSitesQuery_ResponseAdapter.Data.obj()
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Query.type
    )
            .selections(FindAllSitesQuerySelections.__root)
            .build()

    /**
     * Left empty because the document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    data class Data(
            val findAllSites: List<FindAllSite>
    ) : Query.Data

    data class FindAllSite(
            val __typename: String,
            val siteGeoFragment: SiteGeoFragment
    )}
