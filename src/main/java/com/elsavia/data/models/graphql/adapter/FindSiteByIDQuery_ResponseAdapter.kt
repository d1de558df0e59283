/*
 * Converts the response of FindSiteByIDQuery, where most of the findSiteById object is described
 * by the SiteFragment fragment. Data reads findSiteById through a buffered object adapter.
 * FindSiteById then reads __typename, rewinds that buffered object, and passes the same fields to
 * SiteFragmentImpl_ResponseAdapter. Writing follows the same order: __typename first, then the
 * fragment's fields in the same object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindSiteByIDQuery
import com.elsavia.data.models.graphql.fragment.SiteFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "PrivatePropertyName", "ClassName", "RedundantSuspendModifier", "FunctionName", "DEPRECATION")
object FindSiteByIDQuery_ResponseAdapter {
  object Data: Adapter<FindSiteByIDQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("findSiteById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSiteByIDQuery.Data {
      var _findSiteById: FindSiteByIDQuery.FindSiteById? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object before FindSiteById reads it, which is what lets
          // FindSiteById call rewind and read it a second time; an unbuffered reader could not go
          // back.
          0 -> _findSiteById = FindSiteById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindSiteByIDQuery.Data(
        _findSiteById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSiteByIDQuery.Data) {
      writer.name("findSiteById")
      FindSiteById.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.findSiteById)
    }
  }

  object FindSiteById: Adapter<FindSiteByIDQuery.FindSiteById> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSiteByIDQuery.FindSiteById {
      var _typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the current object, so the fragment adapter sees every
      // field, including any passed over while looking for __typename.
      reader.rewind()
      val siteFragment = SiteFragmentImpl_ResponseAdapter.SiteFragment.fromJson(reader, customScalarAdapters)
      // If __typename is missing, missingField throws even when the fragment parsed.
      return FindSiteByIDQuery.FindSiteById(
        _typename ?: missingField(reader, "__typename"),
        siteFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSiteByIDQuery.FindSiteById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go straight into the same JSON object next to __typename, not under
      // a nested name.
      SiteFragmentImpl_ResponseAdapter.SiteFragment.toJson(writer, customScalarAdapters, value.siteFragment)
    }
  }
}
