/*
 * Reads and writes SiteLocalEventFragment JSON with three Apollo adapters. The outer adapter
 * matches ten response names to locals. It reads strings, a boolean, a string list and two
 * LocalDate custom scalars directly, and hands the nested image and cta objects to the Image and
 * Cta adapters. Those two read __typename, rewind the reader, and let the shared SiteImageFragment
 * and SiteCommonFragment adapters read the same object again. Each nested value therefore carries
 * both the typename and the fragment data. toJson mirrors this order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate

public object SiteLocalEventFragmentImpl_ResponseAdapter {
  public object SiteLocalEventFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment> {
    /**
     * A name's index here equals its branch in fromJson; for example, "heure" is 5 and fills
     * _heure. This list and the when branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("details", "siteName", "image", "date",
        "dateFin", "heure", "description", "descriptionActualites", "cta", "active")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment {
      var _details: String? = null
      var _siteName: String? = null
      var _image: com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Image? = null
      var _date: LocalDate? = null
      var _dateFin: LocalDate? = null
      var _heure: String? = null
      var _description: String? = null
      var _descriptionActualites: List<String>? = null
      var _cta: com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Cta? = null
      var _active: Boolean? = null
      // All locals start null, and only a matching name fills one. Names may come in any order,
      // and any selectName result outside 0 to 9 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _siteName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps Image in a buffered object adapter, which is what lets Image.fromJson
          // rewind inside the nested object. nullable() lets a JSON null leave image null.
          2 -> _image =
              Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The LocalDate adapter is looked up from customScalarAdapters by the generated scalar
          // type on every read, so date parsing depends on the adapter registered with the client.
          3 -> _date =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> _dateFin =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> _heure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is the one field read without nullable(): both the list and its items are
          // expected to be strings, not null.
          7 -> _descriptionActualites = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          8 -> _cta =
              Cta.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment(
        details = _details,
        siteName = _siteName,
        image = _image,
        date = _date,
        dateFin = _dateFin,
        heure = _heure,
        description = _description,
        descriptionActualites = _descriptionActualites ?: missingField(reader,
            "descriptionActualites"),
        cta = _cta,
        active = _active
      )
    }

    /**
     * Writes all ten keys in RESPONSE_NAMES order, including null values. There is no beginObject
     * here, so the caller must already have opened the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment
    ) {
      writer.name("details")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
      writer.name("siteName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteName)
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("date")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.date)
      writer.name("dateFin")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.dateFin)
      writer.name("heure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heure)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("descriptionActualites")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.descriptionActualites)
      writer.name("cta")
      Cta.obj(true).nullable().toJson(writer, customScalarAdapters, value.cta)
      writer.name("active")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Builds an Image from one JSON object read twice: first for __typename alone, then in full by
   * the SiteImageFragment adapter after the rewind.
   */
  public object Image : Adapter<com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Image {
      var __typename: String? = null
      while (true) {
        // This pass picks out only __typename. The fragment's own fields are left to the second
        // pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it in full
      reader.rewind()
      // The rewound object is read again for url and alternateText. A missing url therefore fails
      // inside SiteImageFragment's own missingField check.
      val _rootField = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
          siteImageFragment = _rootField)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment's fields go into the same object right after __typename. For example, an
          // image with url "a.jpg" and no text is written as __typename, then url "a.jpg", then
          // alternateText null.
          SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
    }
  }

  /**
   * Uses the same two-pass read as Image, with SiteCommonFragment reading the object after the
   * rewind.
   */
  public object Cta : Adapter<com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Cta> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Cta {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it in full
      reader.rewind()
      // Whatever SiteCommonFragment requires is checked during this second read, not during the
      // __typename pass.
      val _rootField = SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Cta(
        __typename = __typename ?: missingField(reader, "__typename"),
          siteCommonFragment = _rootField)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteLocalEventFragment.Cta
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // SiteCommonFragment's fields are appended to the same object after __typename, with no
          // nested key of their own.
          SiteCommonFragmentImpl_ResponseAdapter.SiteCommonFragment.toJson(writer, customScalarAdapters, value.siteCommonFragment)
    }
  }
}
