/*
 * Maps the promoted-categories widget query between JSON and
 * GetHomePromotedCategoriesWidgetQuery.Data. Data reads one nullable widget object.
 * HomepagePromotedCategoriesWidget reads three required keys, and each entry of items goes through
 * Item. Item reads __typename, rewinds, and hands the same object to
 * PromotedCategoriesWidgetItemFragment. Only Item needs rewinding, so only Item is wrapped with
 * obj(true); the widget itself uses plain obj().
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetHomePromotedCategoriesWidgetQuery
import com.elsavia.apollo.queries.fragment.PromotedCategoriesWidgetItemFragmentImpl_ResponseAdapter

public object GetHomePromotedCategoriesWidgetQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<GetHomePromotedCategoriesWidgetQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("homepagePromotedCategoriesWidget")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomePromotedCategoriesWidgetQuery.Data {
      // If the key never appears, this stays null and Data carries a null widget without error.
      var _homepagePromotedCategoriesWidget: GetHomePromotedCategoriesWidgetQuery.HomepagePromotedCategoriesWidget?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because the widget adapter reads its keys in a single pass
          // and never rewinds.
          0 -> _homepagePromotedCategoriesWidget =
              HomepagePromotedCategoriesWidget.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetHomePromotedCategoriesWidgetQuery.Data(
        homepagePromotedCategoriesWidget = _homepagePromotedCategoriesWidget
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomePromotedCategoriesWidgetQuery.Data
    ) {
      writer.name("homepagePromotedCategoriesWidget")
      HomepagePromotedCategoriesWidget.obj().nullable().toJson(writer, customScalarAdapters,
          value.homepagePromotedCategoriesWidget)
    }
  }

  /**
   * @nodoc
   */
  public object HomepagePromotedCategoriesWidget :
      Adapter<GetHomePromotedCategoriesWidgetQuery.HomepagePromotedCategoriesWidget> {
    /**
     * selectName returns the position in this list, so JSON key order does not matter: a "title"
     * key that comes first still maps to 2 and fills _title.
     */
    public val RESPONSE_NAMES: List<String> = listOf("items", "subTitle", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomePromotedCategoriesWidgetQuery.HomepagePromotedCategoriesWidget {
      var _items: List<GetHomePromotedCategoriesWidgetQuery.Item>? = null
      var _subTitle: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is buffered by obj(true) for Item's rewind. list() without
          // nullable() means every element must be an object, not null.
          0 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _subTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three keys are required. For example, {"title":"A","subTitle":"B"} with no items
      // reaches missingField for "items", which raises an error instead of building the widget.
      return GetHomePromotedCategoriesWidgetQuery.HomepagePromotedCategoriesWidget(
        items = _items ?: missingField(reader, "items"),
        subTitle = _subTitle ?: missingField(reader, "subTitle"),
        title = _title ?: missingField(reader, "title")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomePromotedCategoriesWidgetQuery.HomepagePromotedCategoriesWidget
    ) {
      writer.name("items")
      // Keys are written in the same order as RESPONSE_NAMES. Each item is wrapped in its own
      // object by obj(true).
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("subTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @nodoc
   */
  public object Item : Adapter<GetHomePromotedCategoriesWidgetQuery.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomePromotedCategoriesWidgetQuery.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered item object so the fragment adapter can read every field, including
      // the __typename already taken.
      reader.rewind()
      val promotedCategoriesWidgetItemFragment =
          PromotedCategoriesWidgetItemFragmentImpl_ResponseAdapter.PromotedCategoriesWidgetItemFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is validated only after the fragment parse, so a fragment failure is reported
      // first.
      if (__typename == null) missingField(reader, "__typename")

      return GetHomePromotedCategoriesWidgetQuery.Item(
        __typename = __typename,
        promotedCategoriesWidgetItemFragment = promotedCategoriesWidgetItemFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomePromotedCategoriesWidgetQuery.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to the item object that holds __typename, not written
      // as a nested object.
      PromotedCategoriesWidgetItemFragmentImpl_ResponseAdapter.PromotedCategoriesWidgetItemFragment.toJson(writer,
          customScalarAdapters, value.promotedCategoriesWidgetItemFragment)
    }
  }
}
