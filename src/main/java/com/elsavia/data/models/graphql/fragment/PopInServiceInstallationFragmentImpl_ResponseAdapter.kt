/*
 * Converts the installation pop-in fragment between JSON and Kotlin objects. The outer adapter
 * reads nine named fields in any order and passes the choices, clauses and image sub-objects to
 * the three nested adapters. Each nested adapter reads only __typename, rewinds, and hands the
 * same object to another fragment adapter, so its result wraps that fragment next to the type
 * name. The rewind works because the sub-objects are read through obj(true), which buffers them.
 * Writing follows the same field order and puts each nested fragment's fields into the same JSON
 * object as __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.InstallationServiceKind
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey
import com.elsavia.data.models.graphql.type.adapter.InstallationServiceKind_ResponseAdapter
import com.elsavia.data.models.graphql.type.adapter.ServiceRelatedProductsKey_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PopInServiceInstallationFragmentImpl_ResponseAdapter {
  object PopInServiceInstallationFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment> {
    /**
     * Each position in this list is the number selectName returns for that key, so the when
     * branches below must keep the same order; for example "title" gives 5 and "installationKind"
     * gives 8.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "choices",
      "clauses",
      "generalTermsAndConditions",
      "image",
      "subtitle",
      "title",
      "relatedProductsKey",
      "relatedProductsTitle",
      "installationKind"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment {
      // Every field starts as null so the checks after the loop can tell which required keys never
      // appeared.
      var choices: List<com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Choice>? = null
      var clauses: List<com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Clause>? = null
      var generalTermsAndConditions: String? = null
      var image: com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Image? = null
      var subtitle: String? = null
      var title: String? = null
      var relatedProductsKey: ServiceRelatedProductsKey? = null
      var relatedProductsTitle: String? = null
      var installationKind: InstallationServiceKind? = null

      // Keys may arrive in any order, e.g. "title" first yields 5 and then "choices" yields 0; the
      // loop runs until selectName gives a value with no branch, which ends reading of this
      // object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so the Choice adapter can rewind over it, and
          // list() applies that to every element of the array.
          0 -> choices = Choice.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> clauses = Clause.obj(true).list().fromJson(reader, customScalarAdapters)
          // StringAdapter expects a non-null string here, while subtitle and relatedProductsTitle
          // use NullableStringAdapter and accept a JSON null.
          2 -> generalTermsAndConditions = StringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> image = Image.obj(true).fromJson(reader,
              customScalarAdapters)
          4 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null through as a null key, unlike installationKind, whose
          // adapter is used without it.
          6 -> relatedProductsKey =
              ServiceRelatedProductsKey_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          7 -> relatedProductsTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> installationKind = InstallationServiceKind_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only the six fields read without a nullable adapter are checked, so subtitle,
      // relatedProductsKey and relatedProductsTitle may stay null when absent; missingField ends
      // parsing with an error naming the key.
      if (choices == null) {
        missingField(reader, "choices")
      }
      if (clauses == null) {
        missingField(reader, "clauses")
      }
      if (generalTermsAndConditions == null) {
        missingField(reader, "generalTermsAndConditions")
      }
      if (image == null) {
        missingField(reader, "image")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (installationKind == null) {
        missingField(reader, "installationKind")
      }
      return com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment(
        choices = choices,
        clauses = clauses,
        generalTermsAndConditions = generalTermsAndConditions,
        image = image,
        subtitle = subtitle,
        title = title,
        relatedProductsKey = relatedProductsKey,
        relatedProductsTitle = relatedProductsTitle,
        installationKind = installationKind
      )
    }

    /**
     * No beginObject or endObject is called here, so the caller must already have an object open
     * when this writes its name/value pairs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment
    ) {
      // Keys are written in RESPONSE_NAMES order, and nested values go through the same obj(true)
      // wrappers that are used when reading.
      writer.name("choices")
      Choice.obj(true).list().toJson(writer,
          customScalarAdapters, value.choices)

      writer.name("clauses")
      Clause.obj(true).list().toJson(writer,
          customScalarAdapters, value.clauses)

      writer.name("generalTermsAndConditions")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.generalTermsAndConditions)

      writer.name("image")
      Image.obj(true).toJson(writer, customScalarAdapters,
          value.image)

      // A null subtitle is written as JSON null rather than left out.
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("relatedProductsKey")
      ServiceRelatedProductsKey_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.relatedProductsKey)

      writer.name("relatedProductsTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.relatedProductsTitle)

      writer.name("installationKind")
      InstallationServiceKind_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.installationKind)
    }
  }

  /**
   * Keeps __typename alongside the choice fragment parsed from the same JSON object.
   */
  object Choice :
      Adapter<com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Choice> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Choice {
      var __typename: String? = null

      // This pass only needs __typename, and any keys it passes over are read again after the
      // rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields live in the same JSON object, so read it again from the start
      reader.rewind()
      val popInInstallationServiceChoiceFragment =
          PopInInstallationServiceChoiceFragmentImpl_ResponseAdapter.PopInInstallationServiceChoiceFragment.fromJson(reader,
          customScalarAdapters)
      // The __typename check runs after the fragment is parsed, so when both are faulty the
      // fragment adapter's error is raised first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Choice(
        __typename = __typename,
        popInInstallationServiceChoiceFragment = popInInstallationServiceChoiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Choice
    ) {
      // __typename is written before the fragment's own fields, and both land in the single object
      // opened by the surrounding obj() wrapper.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PopInInstallationServiceChoiceFragmentImpl_ResponseAdapter.PopInInstallationServiceChoiceFragment.toJson(writer,
          customScalarAdapters, value.popInInstallationServiceChoiceFragment)
    }
  }

  /**
   * Uses the same two-pass read as Choice, pairing __typename with the clause fragment.
   */
  object Clause :
      Adapter<com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Clause> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Clause {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields live in the same JSON object, so read it again from the start
      reader.rewind()
      val popInInstallationServiceClauseFragment =
          PopInInstallationServiceClauseFragmentImpl_ResponseAdapter.PopInInstallationServiceClauseFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Clause(
        __typename = __typename,
        popInInstallationServiceClauseFragment = popInInstallationServiceClauseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Clause
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PopInInstallationServiceClauseFragmentImpl_ResponseAdapter.PopInInstallationServiceClauseFragment.toJson(writer,
          customScalarAdapters, value.popInInstallationServiceClauseFragment)
    }
  }

  /**
   * Uses the same two-pass read as Choice, and the wrapped image fragment supplies the format and
   * url.
   */
  object Image :
      Adapter<com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Image {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields live in the same JSON object, so read it again from the start
      reader.rewind()
      val popInServiceInstallationImageFragment =
          PopInServiceInstallationImageFragmentImpl_ResponseAdapter.PopInServiceInstallationImageFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Image(
        __typename = __typename,
        popInServiceInstallationImageFragment = popInServiceInstallationImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PopInServiceInstallationFragment.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment writes format and url directly after __typename, without an object of
      // its own.
      PopInServiceInstallationImageFragmentImpl_ResponseAdapter.PopInServiceInstallationImageFragment.toJson(writer,
          customScalarAdapters, value.popInServiceInstallationImageFragment)
    }
  }
}
