/*
 * Converts JSON to and from HorairesAffluenceInfosFragment. fromJson matches each key against
 * RESPONSE_NAMES, reads the value as a nullable string into a local, and builds the data class
 * once no further name matches. toJson writes the same eight names in a fixed order, each followed
 * by its value. Neither direction opens or closes the enclosing JSON object, so the caller must
 * place the reader or writer inside it.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object HorairesAffluenceInfosFragmentImpl_ResponseAdapter {
  object HorairesAffluenceInfosFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.HorairesAffluenceInfosFragment> {
    /**
     * A name's position here is its branch number in fromJson, for example 0 for
     * "titleHoraireAffluence" and 7 for "urlHoraireDaffluenceDimanche". Reordering or inserting an
     * entry without renumbering the when branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "titleHoraireAffluence",
      "urlHoraireDaffluenceLundi",
      "urlHoraireDaffluenceMardi",
      "urlHoraireDaffluenceMercredi",
      "urlHoraireDaffluenceJeudi",
      "urlHoraireDaffluenceVendredi",
      "urlHoraireDaffluenceSamedi",
      "urlHoraireDaffluenceDimanche"
    )
  
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HorairesAffluenceInfosFragment {
      // Every local starts as null, so a key missing from the response leaves that field null
      // instead of causing a failure, the same result as an explicit JSON null.
      var _titleHoraireAffluence: String? = null
      var _urlHoraireDaffluenceLundi: String? = null
      var _urlHoraireDaffluenceMardi: String? = null
      var _urlHoraireDaffluenceMercredi: String? = null
      var _urlHoraireDaffluenceJeudi: String? = null
      var _urlHoraireDaffluenceVendredi: String? = null
      var _urlHoraireDaffluenceSamedi: String? = null
      var _urlHoraireDaffluenceDimanche: String? = null
      // The loop ends only when selectName returns an index outside 0 to 7, which falls through to
      // the else branch.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // If a key appears twice, it is read twice and the later value overwrites the earlier
          // one.
          0 -> _titleHoraireAffluence = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _urlHoraireDaffluenceLundi = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _urlHoraireDaffluenceMardi = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _urlHoraireDaffluenceMercredi = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _urlHoraireDaffluenceJeudi = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _urlHoraireDaffluenceVendredi = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> _urlHoraireDaffluenceSamedi = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> _urlHoraireDaffluenceDimanche = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each local is passed by parameter name, so the order of the constructor's parameters does
      // not matter here.
      return com.elsavia.data.models.graphql.fragment.HorairesAffluenceInfosFragment(
        titleHoraireAffluence = _titleHoraireAffluence,
        urlHoraireDaffluenceLundi = _urlHoraireDaffluenceLundi,
        urlHoraireDaffluenceMardi = _urlHoraireDaffluenceMardi,
        urlHoraireDaffluenceMercredi = _urlHoraireDaffluenceMercredi,
        urlHoraireDaffluenceJeudi = _urlHoraireDaffluenceJeudi,
        urlHoraireDaffluenceVendredi = _urlHoraireDaffluenceVendredi,
        urlHoraireDaffluenceSamedi = _urlHoraireDaffluenceSamedi,
        urlHoraireDaffluenceDimanche = _urlHoraireDaffluenceDimanche
      )
    }
  
    /**
     * All eight names are written on every call, including those whose value is null, so the
     * output has the same key set for every instance.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HorairesAffluenceInfosFragment
    ) {
      writer.name("titleHoraireAffluence")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.titleHoraireAffluence)
  
      writer.name("urlHoraireDaffluenceLundi")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.urlHoraireDaffluenceLundi)
  
      writer.name("urlHoraireDaffluenceMardi")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.urlHoraireDaffluenceMardi)
  
      writer.name("urlHoraireDaffluenceMercredi")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.urlHoraireDaffluenceMercredi)
  
      writer.name("urlHoraireDaffluenceJeudi")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.urlHoraireDaffluenceJeudi)
  
      writer.name("urlHoraireDaffluenceVendredi")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.urlHoraireDaffluenceVendredi)
  
      writer.name("urlHoraireDaffluenceSamedi")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.urlHoraireDaffluenceSamedi)
  
      writer.name("urlHoraireDaffluenceDimanche")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.urlHoraireDaffluenceDimanche)
    }
  }
}
