/*
 * Reads the JSON response of the exclusive-offers widget query into
 * GetHomeExclusiveOffersWidgetQuery.Data and writes it back out. Data reads the single top-level
 * key and passes its object to HomepageExclusiveOffersWidget. That adapter reads __typename,
 * rewinds, and lets the fragment adapter read the same object a second time. Both uses of the
 * widget adapter wrap it in obj(true), so the object is buffered before rewind() runs.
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
import com.elsavia.apollo.queries.GetHomeExclusiveOffersWidgetQuery
import com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragmentImpl_ResponseAdapter

public object GetHomeExclusiveOffersWidgetQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<GetHomeExclusiveOffersWidgetQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("homepageExclusiveOffersWidget")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeExclusiveOffersWidgetQuery.Data {
      // Stays null when the key is absent, so such a response gives Data with a null widget rather
      // than a missingField error.
      var _homepageExclusiveOffersWidget: GetHomeExclusiveOffersWidgetQuery.HomepageExclusiveOffersWidget?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The selectName loop ends as soon as it returns anything but 0, the index of the only
          // listed key.
          0 -> _homepageExclusiveOffersWidget =
              HomepageExclusiveOffersWidget.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetHomeExclusiveOffersWidgetQuery.Data(
        homepageExclusiveOffersWidget = _homepageExclusiveOffersWidget
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeExclusiveOffersWidgetQuery.Data
    ) {
      writer.name("homepageExclusiveOffersWidget")
      // obj(true) opens and closes the widget object, and nullable() writes JSON null when the
      // widget is null.
      HomepageExclusiveOffersWidget.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.homepageExclusiveOffersWidget)
    }
  }

  /**
   * @nodoc
   */
  public object HomepageExclusiveOffersWidget :
      Adapter<GetHomeExclusiveOffersWidgetQuery.HomepageExclusiveOffersWidget> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeExclusiveOffersWidgetQuery.HomepageExclusiveOffersWidget {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered widget object, so the fragment adapter sees every
      // field again, including __typename.
      reader.rewind()
      val homepageExclusiveOffersWidgetFragment =
          HomepageExclusiveOffersWidgetFragmentImpl_ResponseAdapter.HomepageExclusiveOffersWidgetFragment.fromJson(reader,
          customScalarAdapters)
      // This check runs only after the fragment has been read, so a fragment parse error is raised
      // before a missing __typename is reported.
      if (__typename == null) missingField(reader, "__typename")

      return GetHomeExclusiveOffersWidgetQuery.HomepageExclusiveOffersWidget(
        __typename = __typename,
        homepageExclusiveOffersWidgetFragment = homepageExclusiveOffersWidgetFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeExclusiveOffersWidgetQuery.HomepageExclusiveOffersWidget
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, matching how
      // fromJson reads both from one object.
      HomepageExclusiveOffersWidgetFragmentImpl_ResponseAdapter.HomepageExclusiveOffersWidgetFragment.toJson(writer,
          customScalarAdapters, value.homepageExclusiveOffersWidgetFragment)
    }
  }
}
