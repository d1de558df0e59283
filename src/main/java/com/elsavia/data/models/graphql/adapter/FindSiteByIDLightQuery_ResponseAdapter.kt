/*
 * Converts the response of FindSiteByIDLightQuery between JSON and model objects. Data reads the
 * top-level findSiteById field and passes its object to FindSiteById, which reads four fields
 * directly and uses no fragment. Reading is driven by reader.selectName over each RESPONSE_NAMES
 * list, and toJson writes fields back in that same order. closingDate goes through whatever
 * adapter customScalarAdapters holds for the LocalDate custom scalar.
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
import com.elsavia.data.models.graphql.FindSiteByIDLightQuery
import org.threeten.bp.LocalDate

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "PrivatePropertyName", "ClassName", "RedundantSuspendModifier", "FunctionName", "DEPRECATION")
object FindSiteByIDLightQuery_ResponseAdapter {
  object Data: Adapter<FindSiteByIDLightQuery.Data> {
    /**
     * A name's position in this list is the branch number matched in fromJson, so adding or
     * reordering names means changing the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("findSiteById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSiteByIDLightQuery.Data {
      var _findSiteById: FindSiteByIDLightQuery.FindSiteById? = null
      while(true) {
        // selectName gives the index of the next listed name, and any other result falls into else
        // and ends the loop. If findSiteById never appears, Data holds null.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the begin and end of the nested object, and nullable() turns a JSON null
          // into a Kotlin null.
          0 -> _findSiteById = FindSiteById.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindSiteByIDLightQuery.Data(
        _findSiteById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSiteByIDLightQuery.Data) {
      writer.name("findSiteById")
      FindSiteById.obj().nullable().toJson(writer,
          customScalarAdapters, value.findSiteById)
    }
  }

  object FindSiteById: Adapter<FindSiteByIDLightQuery.FindSiteById> {
    val RESPONSE_NAMES: List<String> = listOf("siteId", "type", "label", "closingDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSiteByIDLightQuery.FindSiteById {
      var _siteId: String? = null
      var _type: String? = null
      var _label: String? = null
      var _closingDate: LocalDate? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _siteId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // The date is decoded by the adapter looked up in customScalarAdapters for the LocalDate
          // type; nullable() lets a JSON null give a null date.
          3 -> _closingDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // siteId, type and label are required, and if any is absent missingField throws with its
      // name. For {"siteId":"s1","type":"t","label":"L"} the result has closingDate = null.
      return FindSiteByIDLightQuery.FindSiteById(
        _siteId ?: missingField(reader, "siteId"),
        _type ?: missingField(reader, "type"),
        _label ?: missingField(reader, "label"),
        _closingDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSiteByIDLightQuery.FindSiteById) {
      writer.name("siteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteId)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("closingDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.closingDate)
    }
  }
}
