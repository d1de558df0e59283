/*
 * Converts the featured-content widget query response between JSON and
 * GetHomeFeaturedContentWidgetQuery.Data. Data handles the one top-level key and delegates its
 * object to HomepageFeaturedContentWidget. That adapter takes __typename on a first pass, then
 * rewinds so HomeFeaturedContentWidgetFragment can parse the same fields. The rewind depends on
 * the obj(true) wrapping used in both fromJson and toJson, which buffers the object.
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
import com.elsavia.apollo.queries.GetHomeFeaturedContentWidgetQuery
import com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragmentImpl_ResponseAdapter

public object GetHomeFeaturedContentWidgetQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<GetHomeFeaturedContentWidgetQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("homepageFeaturedContentWidget")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeFeaturedContentWidgetQuery.Data {
      // There is no required check on this key: a missing or null value leaves the widget null in
      // Data.
      var _homepageFeaturedContentWidget: GetHomeFeaturedContentWidgetQuery.HomepageFeaturedContentWidget?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is homepageFeaturedContentWidget, and any other selectName result breaks out
          // of the loop.
          0 -> _homepageFeaturedContentWidget =
              HomepageFeaturedContentWidget.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetHomeFeaturedContentWidgetQuery.Data(
        homepageFeaturedContentWidget = _homepageFeaturedContentWidget
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeFeaturedContentWidgetQuery.Data
    ) {
      writer.name("homepageFeaturedContentWidget")
      HomepageFeaturedContentWidget.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.homepageFeaturedContentWidget)
    }
  }

  /**
   * @nodoc
   */
  public object HomepageFeaturedContentWidget :
      Adapter<GetHomeFeaturedContentWidgetQuery.HomepageFeaturedContentWidget> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeFeaturedContentWidgetQuery.HomepageFeaturedContentWidget {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the buffering from obj(true), this rewind could not replay the object for the
      // fragment's pass.
      reader.rewind()
      val homeFeaturedContentWidgetFragment =
          HomeFeaturedContentWidgetFragmentImpl_ResponseAdapter.HomeFeaturedContentWidgetFragment.fromJson(reader,
          customScalarAdapters)
      // The missing-__typename error comes after the fragment pass, so errors from the fragment
      // adapter take precedence.
      if (__typename == null) missingField(reader, "__typename")

      return GetHomeFeaturedContentWidgetQuery.HomepageFeaturedContentWidget(
        __typename = __typename,
        homeFeaturedContentWidgetFragment = homeFeaturedContentWidgetFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeFeaturedContentWidgetQuery.HomepageFeaturedContentWidget
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the already open widget object instead of a
      // nested one.
      HomeFeaturedContentWidgetFragmentImpl_ResponseAdapter.HomeFeaturedContentWidgetFragment.toJson(writer,
          customScalarAdapters, value.homeFeaturedContentWidgetFragment)
    }
  }
}
