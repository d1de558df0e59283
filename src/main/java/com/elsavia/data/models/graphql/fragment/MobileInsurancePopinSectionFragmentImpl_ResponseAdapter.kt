/*
 * Converts popin section fragment data between JSON and Kotlin objects. The section adapter reads
 * clauses, image and text by name in any order, and hands each clause object to the Clause
 * adapter. The Clause adapter reads the type name, rewinds, and lets the clause fragment adapter
 * read the same object again. Writing mirrors this: the section fields go out in a fixed order,
 * and each clause writes its type name followed by the clause fragment's fields in one object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.MobileInsurancePopinSectionImage
import com.elsavia.data.models.graphql.type.adapter.MobileInsurancePopinSectionImage_ResponseAdapter

object MobileInsurancePopinSectionFragmentImpl_ResponseAdapter {

  object MobileInsurancePopinSectionFragment : com.apollographql.apollo.api.Adapter<com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment> {
    /**
     * The index of a name in this list is the value selectName returns, so the order must match
     * the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "clauses",
        "image",
        "text"
    )

    /**
     * Each var stays null until its key is seen, so a missing field can be detected after the
     * loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment {
      var _clauses: List<com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment.Clause>? = null
      var _image: MobileInsurancePopinSectionImage? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each clause object so the Clause adapter can rewind within it, and
          // list reads the surrounding JSON array.
          0 -> _clauses = Clause.obj(true).list().fromJson(reader, customScalarAdapters)
          // nullable turns a JSON null into null, and a missing key also leaves the image null.
          1 -> _image = MobileInsurancePopinSectionImage_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing clauses or text key makes missingField throw instead of building the object, so
      // a response holding only an image fails.
      return com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment(
        clauses = _clauses ?: missingField(reader, "clauses"),
        image = _image,
        text = _text ?: missingField(reader, "text")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment) {
      writer.name("clauses")
      Clause.obj(true).list().toJson(writer, customScalarAdapters, value.clauses)

      writer.name("image")
      MobileInsurancePopinSectionImage_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Clause : com.apollographql.apollo.api.Adapter<com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment.Clause> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment.Clause {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // The fragment result is kept beside the type name, so a Clause holds two views of one JSON
      // object.
      val mobileInsurancePopinClauseFragment = MobileInsurancePopinClauseFragmentImpl_ResponseAdapter.MobileInsurancePopinClauseFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment.Clause(
        __typename = __typename ?: missingField(reader, "__typename"),
        mobileInsurancePopinClauseFragment = mobileInsurancePopinClauseFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MobileInsurancePopinSectionFragment.Clause) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first, so the fragment's fields go into the same JSON object right
      // after __typename.
      MobileInsurancePopinClauseFragmentImpl_ResponseAdapter.MobileInsurancePopinClauseFragment.toJson(writer, customScalarAdapters, value.mobileInsurancePopinClauseFragment)
    }
  }
}
