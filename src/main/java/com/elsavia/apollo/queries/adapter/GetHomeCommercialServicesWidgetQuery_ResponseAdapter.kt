/*
 * Converts the JSON response of the home commercial-services widget query to and from its
 * generated Kotlin data classes. Data reads or writes the single top-level field and passes its
 * object to HomepageCommercialServicesWidget. That adapter reads __typename, then rewinds and
 * hands the same JSON object to the fragment adapter. Reading depends on that object being
 * buffered, so rewinding does not disturb the outer stream.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetHomeCommercialServicesWidgetQuery
import com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragmentImpl_ResponseAdapter

object GetHomeCommercialServicesWidgetQuery_ResponseAdapter {
  /**
   * Any name other than homepageCommercialServicesWidget ends the read loop, so the field stays
   * null when it is absent; the nullable wrapper also accepts an explicit JSON null.
   */
  object Data: Adapter<GetHomeCommercialServicesWidgetQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "homepageCommercialServicesWidget"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeCommercialServicesWidgetQuery.Data {
      var _homepageCommercialServicesWidget:
          GetHomeCommercialServicesWidgetQuery.HomepageCommercialServicesWidget? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before parsing it, which is what allows the rewind
          // inside HomepageCommercialServicesWidget.fromJson.
          0 -> _homepageCommercialServicesWidget =
              HomepageCommercialServicesWidget.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHomeCommercialServicesWidgetQuery.Data(
        homepageCommercialServicesWidget = _homepageCommercialServicesWidget
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeCommercialServicesWidgetQuery.Data
    ) {
      writer.name("homepageCommercialServicesWidget")
      HomepageCommercialServicesWidget.obj(true).nullable().toJson(writer, customScalarAdapters, value.homepageCommercialServicesWidget)
    }
  }

  object HomepageCommercialServicesWidget :
      Adapter<GetHomeCommercialServicesWidgetQuery.HomepageCommercialServicesWidget> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeCommercialServicesWidgetQuery.HomepageCommercialServicesWidget {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object so the fragment adapter can read its
      // own fields, including the ones the loop above passed over.
      reader.rewind()
      val _commercialServicesWidgetFragment =
          CommercialServicesWidgetFragmentImpl_ResponseAdapter.CommercialServicesWidgetFragment.fromJson(reader,
          customScalarAdapters)
      // A response without __typename makes missingField fail here rather than build an object
      // with a null type name.
      return GetHomeCommercialServicesWidgetQuery.HomepageCommercialServicesWidget(
        __typename = __typename ?: missingField(reader, "__typename"),
        commercialServicesWidgetFragment = _commercialServicesWidgetFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeCommercialServicesWidgetQuery.HomepageCommercialServicesWidget
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object after __typename, mirroring how
      // fromJson reads both from one object.
      CommercialServicesWidgetFragmentImpl_ResponseAdapter.CommercialServicesWidgetFragment.toJson(writer,
          customScalarAdapters, value.commercialServicesWidgetFragment)
    }
  }
}
