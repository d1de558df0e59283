/*
 * Converts the homepage interstitial query response to its Kotlin model and back. Data reads an
 * optional interstitial object through GetHomepageInterstitial, wrapped so that a JSON null gives
 * a null interstitial rather than an error. Inside the interstitial, text is required and
 * redirectUrl is optional. toJson writes both names every time and emits null when there is no
 * redirect.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetHomepageInterstitialQuery

public object GetHomepageInterstitialQuery_ResponseAdapter {
  public object Data : Adapter<GetHomepageInterstitialQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getHomepageInterstitial")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomepageInterstitialQuery.Data {
      var getHomepageInterstitial: GetHomepageInterstitialQuery.GetHomepageInterstitial? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the value be JSON null. If the key is absent entirely, the variable
          // also stays null, since Data passes it through without calling missingField.
          0 -> getHomepageInterstitial = GetHomepageInterstitial.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetHomepageInterstitialQuery.Data(
        getHomepageInterstitial = getHomepageInterstitial
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomepageInterstitialQuery.Data,
    ) {
      writer.name("getHomepageInterstitial")
      GetHomepageInterstitial.obj().nullable().toJson(writer, customScalarAdapters,
          value.getHomepageInterstitial)
    }
  }

  public object GetHomepageInterstitial :
      Adapter<GetHomepageInterstitialQuery.GetHomepageInterstitial> {
    /**
     * text is index 0 and redirectUrl is index 1, which matches the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("text", "redirectUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomepageInterstitialQuery.GetHomepageInterstitial {
      var text: String? = null
      var redirectUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, while text uses StringAdapter because its
          // model field is non-null.
          1 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails through missingField when text never appeared; redirectUrl is simply left null.
      return GetHomepageInterstitialQuery.GetHomepageInterstitial(
        text = text ?: missingField(reader, "text"),
        redirectUrl = redirectUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomepageInterstitialQuery.GetHomepageInterstitial,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    }
  }
}
