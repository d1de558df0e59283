/*
 * Converts between JSON and the CategoryFragment tree, which nests a category into up to three
 * further levels of subcategories, with one adapter object per level. Each fromJson reads names in
 * the order the reader yields them, matches each against its RESPONSE_NAMES list, stores the value
 * in a local, and builds the data class once the loop ends. Each toJson writes the fields back in
 * a fixed order. Nested levels go through obj().list(), so each child adapter is reached from its
 * parent's subCategories entry, and the chain ends at SubCategory2, which has no subCategories
 * field.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object CategoryFragmentImpl_ResponseAdapter {
  object CategoryFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.CategoryFragment> {
    /**
     * Positions in this list are the indexes that fromJson tests, so reordering or inserting a
     * name without renumbering the when branches sends values into the wrong locals.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "siteUrlPathSlug",
        "subCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.CategoryFragment {
      // Locals start as null so that, after the loop, the code can tell which fields never
      // appeared; the nullable ones may stay null.
      var code: String? = null
      var label: String? = null
      var siteUrlPathSlug: String? = null
      var subCategories: List<com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory>? = null
      loop@ while (true) {
        // selectName gives the index of the current name in RESPONSE_NAMES; for example,
        // "siteUrlPathSlug" yields 2 here. Any result without a branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> siteUrlPathSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is read by the SubCategory adapter wrapped in obj(), which handles
          // that object's braces, so the child fromJson sees only its own fields.
          3 -> subCategories = SubCategory.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! checks make code, label and subCategories mandatory: if any of them never appeared,
      // construction fails with a NullPointerException. An empty JSON array still passes as an
      // empty list.
      return com.elsavia.catalog.models.graphql.fragment.CategoryFragment(
        code = code!!,
        label = label!!,
        siteUrlPathSlug = siteUrlPathSlug,
        subCategories = subCategories!!
      )
    }

    /**
     * Writes names and values only, with no beginObject or endObject, so the caller or an obj()
     * wrapper must have opened the object first.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.CategoryFragment,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("siteUrlPathSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
      writer.name("subCategories")
      // Runs the SubCategory adapter on every element, mirroring the read path.
      SubCategory.obj().list().toJson(writer, customScalarAdapters, value.subCategories)
    }
  }

  /**
   * Second level: it alone carries image, it adds cinemagraph and redirectionUrl beyond the top
   * level, and it reads its children with SubCategory1.
   */
  object SubCategory : Adapter<com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory> {
    /**
     * The indexes here differ from the top level: siteUrlPathSlug is 4, not 2, so branches cannot
     * be copied between adapters without renumbering.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "image", "cinemagraph",
        "siteUrlPathSlug", "redirectionUrl", "subCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory {
      var code: String? = null
      var label: String? = null
      var image: String? = null
      var cinemagraph: String? = null
      var siteUrlPathSlug: String? = null
      var redirectionUrl: String? = null
      var subCategories: List<com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory1>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cinemagraph = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> siteUrlPathSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> redirectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> subCategories = SubCategory1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same rule as the top level: a missing code, label or subCategories throws, while image,
      // cinemagraph, siteUrlPathSlug and redirectionUrl default to null.
      return com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory(
        code = code!!,
        label = label!!,
        image = image,
        cinemagraph = cinemagraph,
        siteUrlPathSlug = siteUrlPathSlug,
        redirectionUrl = redirectionUrl,
        subCategories = subCategories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("cinemagraph")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cinemagraph)
      writer.name("siteUrlPathSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
      writer.name("redirectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectionUrl)
      writer.name("subCategories")
      SubCategory1.obj().list().toJson(writer, customScalarAdapters, value.subCategories)
    }
  }

  /**
   * Third level: it has the same fields as SubCategory without image, and it reads its children
   * with SubCategory2.
   */
  object SubCategory1 : Adapter<com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory1> {
    /**
     * Here cinemagraph is index 3 and subCategories is index 5, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "siteUrlPathSlug",
        "cinemagraph", "redirectionUrl", "subCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory1 {
      var code: String? = null
      var label: String? = null
      var siteUrlPathSlug: String? = null
      var cinemagraph: String? = null
      var redirectionUrl: String? = null
      var subCategories: List<com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory2>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> siteUrlPathSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cinemagraph = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> redirectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> subCategories = SubCategory2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing code, label or subCategories throws here; the three nullable strings may stay
      // null.
      return com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory1(
        code = code!!,
        label = label!!,
        siteUrlPathSlug = siteUrlPathSlug,
        cinemagraph = cinemagraph,
        redirectionUrl = redirectionUrl,
        subCategories = subCategories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory1,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("siteUrlPathSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
      writer.name("cinemagraph")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cinemagraph)
      writer.name("redirectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectionUrl)
      writer.name("subCategories")
      SubCategory2.obj().list().toJson(writer, customScalarAdapters, value.subCategories)
    }
  }

  /**
   * Last level: it has no subCategories field and calls no further adapter, which caps the tree at
   * four levels.
   */
  object SubCategory2 : Adapter<com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory2> {
    /**
     * Here cinemagraph comes before siteUrlPathSlug (indexes 2 and 3), the reverse of the order in
     * SubCategory1.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "cinemagraph", "siteUrlPathSlug",
        "redirectionUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory2 {
      var code: String? = null
      var label: String? = null
      var cinemagraph: String? = null
      var siteUrlPathSlug: String? = null
      var redirectionUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cinemagraph = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteUrlPathSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> redirectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only code and label are required at this depth.
      return com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory2(
        code = code!!,
        label = label!!,
        cinemagraph = cinemagraph,
        siteUrlPathSlug = siteUrlPathSlug,
        redirectionUrl = redirectionUrl
      )
    }

    /**
     * Writes the five fields in RESPONSE_NAMES order, with nothing nested after them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.CategoryFragment.SubCategory2,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("cinemagraph")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cinemagraph)
      writer.name("siteUrlPathSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
      writer.name("redirectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectionUrl)
    }
  }
}
