/*
 * Converts between JSON responses and the SiteDestockFragment model and its nested Image.
 * SiteDestockFragment.fromJson walks the object's keys by their index in RESPONSE_NAMES. It hands
 * the image key to Image through a buffered, nullable wrapper, and the two date keys to the
 * LocalDate adapter that customScalarAdapters supplies. Image.fromJson reads __typename, rewinds
 * and passes the same object to the SiteImageFragment adapter, so both views come from one JSON
 * object. Each toJson mirrors its fromJson and writes keys in RESPONSE_NAMES order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

/**
 * Groups one adapter per model type; callers choose Image or SiteDestockFragment by nested object
 * name.
 */
object SiteDestockFragmentImpl_ResponseAdapter {
  object Image : Adapter<com.elsavia.data.models.graphql.fragment.SiteDestockFragment.Image> {
    /**
     * Index 0 is the only case fromJson handles, and the loop stops at the first selectName result
     * outside it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteDestockFragment.Image {
      // Starts as null so that a response lacking __typename can be detected when the Image is
      // built.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment fields are read from the same object, so start over
      reader.rewind()
      // Reads from the rewound position, so it sees every key of the image object, __typename
      // included.
      val siteImageFragment =
          SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteDestockFragment.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteImageFragment = siteImageFragment
      )
    }

    /**
     * Emits fields only; the obj wrapper used in the parent adapter surrounds them with the
     * object's braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteDestockFragment.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's own fields go into the same JSON object right after __typename, flattening
      // the two back into one object.
      SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters,
          value.siteImageFragment)
    }
  }

  object SiteDestockFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteDestockFragment> {
    /**
     * Each name's position is the index selectName returns; for example, a "dateDeFin" key yields
     * 7 and fills dateDeFin. Reordering this list means renumbering the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("image", "title", "previousPriceString",
        "previousPercentageString", "currentPriceString", "description", "dateDeDemarrage",
        "dateDeFin", "productUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteDestockFragment {
      // Every field starts as null and stays null if its key never appears, because no field here
      // is required.
      var image: com.elsavia.data.models.graphql.fragment.SiteDestockFragment.Image? = null
      var title: String? = null
      var previousPriceString: String? = null
      var previousPercentageString: String? = null
      var currentPriceString: String? = null
      var description: String? = null
      var dateDeDemarrage: LocalDate? = null
      var dateDeFin: LocalDate? = null
      var productUrl: String? = null
      // Example: for {"title":"A","image":null}, selectName returns 1, then 0, then a value with
      // no branch, which ends the loop. This leaves title "A" and every other field null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Image.fromJson can rewind inside it; nullable()
          // turns a JSON null into a null image.
          0 -> image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> previousPriceString = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> previousPercentageString = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> currentPriceString = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The LocalDate conversion comes from customScalarAdapters for the schema's LocalDate
          // type, so how dates parse depends on the adapter registered there.
          6 -> dateDeDemarrage =
              
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          7 -> dateDeFin =
              
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> productUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.SiteDestockFragment(
        image = image,
        title = title,
        previousPriceString = previousPriceString,
        previousPercentageString = previousPercentageString,
        currentPriceString = currentPriceString,
        description = description,
        dateDeDemarrage = dateDeDemarrage,
        dateDeFin = dateDeFin,
        productUrl = productUrl
      )
    }

    /**
     * Writes all nine keys, nulls included, in RESPONSE_NAMES order, so the output has the same
     * set of keys whatever the value holds.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.SiteDestockFragment
    ) {
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("previousPriceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.previousPriceString)
      writer.name("previousPercentageString")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.previousPercentageString)
      writer.name("currentPriceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.currentPriceString)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("dateDeDemarrage")
      
      // Uses the same scalar lookup as fromJson, so dates are written and read through one
      // adapter.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.dateDeDemarrage)
      writer.name("dateDeFin")
      
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.dateDeFin)
      writer.name("productUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productUrl)
    }
  }
}
