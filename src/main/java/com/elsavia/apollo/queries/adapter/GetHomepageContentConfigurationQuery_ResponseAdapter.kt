/*
 * Converts the homepage content configuration query's JSON response into its Kotlin model and
 * back, with one adapter object for each nesting level. Data hands its single field to
 * GetHomepageContentConfiguration through obj(). That adapter reads the tabs array by running Tab
 * once per element through obj().list(). Each fromJson gathers fields into local nullable
 * variables in whatever order the reader yields them and then builds the result, while each toJson
 * writes the fields in the fixed RESPONSE_NAMES order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetHomepageContentConfigurationQuery

public object GetHomepageContentConfigurationQuery_ResponseAdapter {
  public object Data : Adapter<GetHomepageContentConfigurationQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so it must line up with the
     * when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getHomepageContentConfiguration")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomepageContentConfigurationQuery.Data {
      var getHomepageContentConfiguration: GetHomepageContentConfigurationQuery.GetHomepageContentConfiguration? = null
      // Fields may arrive in any order, and any selectName result other than a listed index ends
      // the loop. If a name is selected twice, the later value replaces the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getHomepageContentConfiguration = GetHomepageContentConfiguration.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model field is non-null, so if the key never appeared, missingField throws instead of
      // Data being built.
      return GetHomepageContentConfigurationQuery.Data(
        getHomepageContentConfiguration = getHomepageContentConfiguration
            ?: missingField(reader, "getHomepageContentConfiguration")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomepageContentConfigurationQuery.Data,
    ) {
      writer.name("getHomepageContentConfiguration")
      GetHomepageContentConfiguration.obj().toJson(writer, customScalarAdapters,
          value.getHomepageContentConfiguration)
    }
  }

  public object GetHomepageContentConfiguration :
      Adapter<GetHomepageContentConfigurationQuery.GetHomepageContentConfiguration> {
    /**
     * The indexes are tabs 0, forYouWidgetId 1 and newArrivalsWidgetId 2. For example, a
     * forYouWidgetId key makes selectName return 1, which lands in the second branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("tabs", "forYouWidgetId", "newArrivalsWidgetId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomepageContentConfigurationQuery.GetHomepageContentConfiguration {
      var tabs: List<GetHomepageContentConfigurationQuery.Tab>? = null
      var forYouWidgetId: String? = null
      var newArrivalsWidgetId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().list() expects a JSON array and reads each element as a Tab object, giving one
          // Tab per entry; an empty array gives an empty list.
          0 -> tabs = Tab.obj().list().fromJson(reader, customScalarAdapters)
          1 -> forYouWidgetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> newArrivalsWidgetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only tabs is required here; the two widget ids stay null when they are absent or null in
      // the JSON.
      return GetHomepageContentConfigurationQuery.GetHomepageContentConfiguration(
        tabs = tabs ?: missingField(reader, "tabs"),
        forYouWidgetId = forYouWidgetId,
        newArrivalsWidgetId = newArrivalsWidgetId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomepageContentConfigurationQuery.GetHomepageContentConfiguration,
    ) {
      writer.name("tabs")
      // Writes the array through the same wrapped adapter used for reading, so the output has the
      // shape fromJson expects.
      Tab.obj().list().toJson(writer, customScalarAdapters, value.tabs)

      writer.name("forYouWidgetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.forYouWidgetId)

      writer.name("newArrivalsWidgetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.newArrivalsWidgetId)
    }
  }

  public object Tab : Adapter<GetHomepageContentConfigurationQuery.Tab> {
    public val RESPONSE_NAMES: List<String> = listOf("widgetId", "title", "source")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomepageContentConfigurationQuery.Tab {
      var widgetId: String? = null
      var title: String? = null
      var source: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three tab fields are required, so a tab missing any of them fails the whole parse
      // through missingField, which names that field.
      return GetHomepageContentConfigurationQuery.Tab(
        widgetId = widgetId ?: missingField(reader, "widgetId"),
        title = title ?: missingField(reader, "title"),
        source = source ?: missingField(reader, "source")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomepageContentConfigurationQuery.Tab,
    ) {
      writer.name("widgetId")
      StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }
}
