/*
 * Converts JSON response data to and from the SearchChoiceFacetFragment model and its nested
 * option types, with one stateless adapter object per model type. The facet adapter reads its own
 * four fields. It then rewinds and hands the same JSON object to the SearchFacetFragment adapter,
 * so one object feeds two models. Each option is read through a buffered object adapter: the
 * Option adapter reads __typename, tests it against three concrete type names and, for each match,
 * rewinds and parses the matching wrapper, which rewinds again for its own nested fragment.
 * Writing mirrors this: own fields first, then the nested fragment's fields into the same object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "CAST_NEVER_SUCCEEDS",
  "FoldInitializerAndIfToElvis",
)
public object SearchChoiceFacetFragmentImpl_ResponseAdapter {
  public object SearchChoiceFacetFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment> {
    /**
     * Order matters here: selectName returns an index into this list, and the when branches in
     * fromJson rely on 0 being __typename through 3 being isOptionsSearchingEnabled.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "options", "isMultiple", "isOptionsSearchingEnabled")

    /**
     * Builds the facet in two passes over the same object, first its own fields and then the
     * SearchFacetFragment data, and the result carries both.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment {
      var __typename: String? = null
      var options: List<com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.Option>? = null
      var isMultiple: Boolean? = null
      var isOptionsSearchingEnabled: Boolean? = null
      // Keeps reading until selectName yields a value other than 0 to 3, which ends the pass; a
      // key that appears twice simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each option object, which Option.fromJson needs because it rewinds
          // that object once per matching type; list() maps the JSON array in order.
          1 -> options = Option.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> isMultiple = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isOptionsSearchingEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has consumed the object, so without this rewind the SearchFacetFragment
      // adapter would start at the end and see no fields.
      reader.rewind()
      val searchFacetFragment =
          SearchFacetFragmentImpl_ResponseAdapter.SearchFacetFragment.fromJson(reader,
          customScalarAdapters)
      // Required fields are checked only after the nested fragment is parsed, so a failure inside
      // that parse surfaces before a missing own field is reported through missingField.
      if (__typename == null) missingField(reader, "__typename")
      if (options == null) missingField(reader, "options")
      if (isMultiple == null) missingField(reader, "isMultiple")
      if (isOptionsSearchingEnabled == null) missingField(reader, "isOptionsSearchingEnabled")
      return com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment(
        __typename = __typename!!,
        options = options!!,
        isMultiple = isMultiple!!,
        isOptionsSearchingEnabled = isOptionsSearchingEnabled!!,
        searchFacetFragment = searchFacetFragment
      )
    }

    /**
     * Writes the four own fields in RESPONSE_NAMES order, then lets the SearchFacetFragment
     * adapter add its fields to the same object; no beginObject or endObject call is made here, so
     * the caller owns the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("options")
      Option.obj(true).list().toJson(writer, customScalarAdapters, value.options)
      writer.name("isMultiple")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiple)
      writer.name("isOptionsSearchingEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOptionsSearchingEnabled)
      SearchFacetFragmentImpl_ResponseAdapter.SearchFacetFragment.toJson(writer,
          customScalarAdapters, value.searchFacetFragment)
    }
  }

  /**
   * Adapter for one facet option, whose concrete kind is known only from its __typename at read
   * time.
   */
  public object Option : Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.Option> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.Option {
      var __typename: String? = null
      // Only __typename is read here; the loop stops at the first selectName result other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An option without __typename cannot be classified, so this throws IllegalStateException
      // rather than calling missingField as the other adapters do.
      val `typename___typename` = __typename
      if (`typename___typename` == null) {
        throw IllegalStateException("__typename was not found");
      }

      // Each of the three type checks is independent, and each match triggers its own rewind and
      // full re-read. Example: __typename "SearchChoiceFacetOptionRating" fails the color and
      // simple checks, so those two stay null and only the rating wrapper is parsed.
      val `onSearchChoiceFacetOptionColor`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionColor?
      if (possibleTypes("SearchChoiceFacetOptionColor").evaluate(customScalarAdapters.falseVariables,
            `typename___typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewind before each wrapper parse because the __typename scan, or a previous wrapper, has
        // already moved the reader past the object's fields.
        reader.rewind()
        `onSearchChoiceFacetOptionColor` = OnSearchChoiceFacetOptionColor.fromJson(reader,
            customScalarAdapters)
      } else {
        `onSearchChoiceFacetOptionColor` = null
      }

      val `onSearchChoiceFacetOptionSimple`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionSimple?
      if (possibleTypes("SearchChoiceFacetOptionSimple").evaluate(customScalarAdapters.falseVariables,
            `typename___typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        `onSearchChoiceFacetOptionSimple` = OnSearchChoiceFacetOptionSimple.fromJson(reader,
            customScalarAdapters)
      } else {
        `onSearchChoiceFacetOptionSimple` = null
      }

      val `onSearchChoiceFacetOptionRating`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionRating?
      if (possibleTypes("SearchChoiceFacetOptionRating").evaluate(customScalarAdapters.falseVariables,
            `typename___typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        `onSearchChoiceFacetOptionRating` = OnSearchChoiceFacetOptionRating.fromJson(reader,
            customScalarAdapters)
      } else {
        `onSearchChoiceFacetOptionRating` = null
      }

      // An unmatched __typename still yields an Option, with all three wrapper fields null.
      return com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.Option(
        __typename = `typename___typename`,
        onSearchChoiceFacetOptionColor = `onSearchChoiceFacetOptionColor`,
        onSearchChoiceFacetOptionSimple = `onSearchChoiceFacetOptionSimple`,
        onSearchChoiceFacetOptionRating = `onSearchChoiceFacetOptionRating`
      )
    }

    /**
     * Writes __typename, then delegates to each wrapper that is non-null, letting it add its
     * fields into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.Option,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSearchChoiceFacetOptionColor != null) {
        OnSearchChoiceFacetOptionColor.toJson(writer, customScalarAdapters,
            value.onSearchChoiceFacetOptionColor)
      }
      if (value.onSearchChoiceFacetOptionSimple != null) {
        OnSearchChoiceFacetOptionSimple.toJson(writer, customScalarAdapters,
            value.onSearchChoiceFacetOptionSimple)
      }
      if (value.onSearchChoiceFacetOptionRating != null) {
        OnSearchChoiceFacetOptionRating.toJson(writer, customScalarAdapters,
            value.onSearchChoiceFacetOptionRating)
      }
    }
  }

  /**
   * Reads a color option in two passes: __typename in one pass, then a rewind and a second pass
   * for SearchChoiceFacetOptionColorFragment over the same object.
   */
  public object OnSearchChoiceFacetOptionColor :
      Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionColor> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionColor {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the color fragment adapter sees the fields the __typename scan already consumed.
      reader.rewind()
      val searchChoiceFacetOptionColorFragment =
          SearchChoiceFacetOptionColorFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionColorFragment.fromJson(reader,
          customScalarAdapters)
      // As in the facet adapter, the __typename check runs after the nested fragment parse.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionColor(
        __typename = __typename!!,
        searchChoiceFacetOptionColorFragment = searchChoiceFacetOptionColorFragment
      )
    }

    /**
     * Writes __typename and then the color fragment's fields into the caller's open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionColor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchChoiceFacetOptionColorFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionColorFragment.toJson(writer,
          customScalarAdapters, value.searchChoiceFacetOptionColorFragment)
    }
  }

  /**
   * Same two-pass read as the color wrapper, with SearchChoiceFacetOptionSimpleFragment as the
   * nested fragment.
   */
  public object OnSearchChoiceFacetOptionSimple :
      Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionSimple> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionSimple {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the simple fragment adapter would start after the already-scanned
      // fields.
      reader.rewind()
      val searchChoiceFacetOptionSimpleFragment =
          SearchChoiceFacetOptionSimpleFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionSimpleFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionSimple(
        __typename = __typename!!,
        searchChoiceFacetOptionSimpleFragment = searchChoiceFacetOptionSimpleFragment
      )
    }

    /**
     * Mirrors fromJson: __typename first, then the nested simple fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionSimple,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchChoiceFacetOptionSimpleFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionSimpleFragment.toJson(writer,
          customScalarAdapters, value.searchChoiceFacetOptionSimpleFragment)
    }
  }

  /**
   * Same two-pass read again, with SearchChoiceFacetOptionRatingFragment as the nested fragment.
   */
  public object OnSearchChoiceFacetOptionRating :
      Adapter<com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionRating> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionRating {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind for the rating fragment's second pass over this object.
      reader.rewind()
      val searchChoiceFacetOptionRatingFragment =
          SearchChoiceFacetOptionRatingFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionRatingFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionRating(
        __typename = __typename!!,
        searchChoiceFacetOptionRatingFragment = searchChoiceFacetOptionRatingFragment
      )
    }

    /**
     * Writes __typename, then the rating fragment's fields, without opening or closing the object
     * itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchChoiceFacetFragment.OnSearchChoiceFacetOptionRating,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchChoiceFacetOptionRatingFragmentImpl_ResponseAdapter.SearchChoiceFacetOptionRatingFragment.toJson(writer,
          customScalarAdapters, value.searchChoiceFacetOptionRatingFragment)
    }
  }
}
