/*
 * Converts a search result's JSON, and each object nested in it, to and from typed
 * SearchResultFragment values, with one adapter object per shape. SearchResultFragment.fromJson
 * reads the top-level keys and passes each nested object to the matching adapter below. It wraps
 * that adapter with obj(true), so the object is buffered and can be read more than once. Each
 * nested adapter first pulls out __typename, then calls reader.rewind() and hands the same object
 * to another fragment's adapter, or to an inline-fragment adapter chosen by type. toJson does the
 * reverse: it writes named fields and lets the fragment adapters add their own keys to the same
 * object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.apollo.queries.type.SearchSortPreset
import com.elsavia.apollo.queries.type.adapter.SearchSortPreset_ResponseAdapter

/**
 * @see [SearchResultFragment]
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SearchResultFragmentImpl_ResponseAdapter {
  /**
   * @see [SearchResultFragment]
   */
  object SearchResultFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment> {
    /**
     * Response keys in the order the when branches below expect them. selectName returns a
     * position in this list, so inserting, removing or reordering an entry changes which variable
     * each branch fills.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "activeFilters",
      "keyword",
      "externalRedirection",
      "filters",
      "items",
      "pageInfo",
      "context",
      "searchId",
      "searchTargetedIndexName",
      "activeSortPreset",
      "sortPresets"
    )

    /**
     * Every field starts as null and is filled only when its key appears, so keys may arrive in
     * any order. After the loop, any required field that never arrived makes missingField throw
     * before the result is built. keyword and externalRedirection are the only fields allowed to
     * stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment {
      var activeFilters: com.elsavia.apollo.queries.fragment.SearchResultFragment.ActiveFilters? =
          null
      var keyword: String? = null
      var externalRedirection:
          com.elsavia.apollo.queries.fragment.SearchResultFragment.ExternalRedirection? = null
      var filters: com.elsavia.apollo.queries.fragment.SearchResultFragment.Filters? = null
      var items: List<com.elsavia.apollo.queries.fragment.SearchResultFragment.Item>? = null
      var pageInfo: com.elsavia.apollo.queries.fragment.SearchResultFragment.PageInfo? = null
      var context: com.elsavia.apollo.queries.fragment.SearchResultFragment.Context? = null
      var searchId: String? = null
      var searchTargetedIndexName: String? = null
      var activeSortPreset: SearchSortPreset? = null
      var sortPresets: List<SearchSortPreset>? = null
      // Runs once per matched key. Any result no branch matches, including the end of the object,
      // falls to else and leaves the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that ActiveFilters.fromJson can rewind it and
          // read it a second time for its fragment. Without buffering, the rewind would have
          // nothing to replay.
          0 -> activeFilters = ActiveFilters.obj(true).fromJson(reader,
              customScalarAdapters)
          1 -> keyword = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null here into a null result without calling
          // ExternalRedirection.fromJson. That is why this field has no missingField check below.
          2 -> externalRedirection = ExternalRedirection.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> filters = Filters.obj(true).fromJson(reader, customScalarAdapters)
          // list() applies Item's buffered adapter to each array element in order, so an array of
          // three objects yields three Item values. An empty array yields an empty list, which is
          // not null and so passes the required check.
          4 -> items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          6 -> context = Context.obj(true).fromJson(reader, customScalarAdapters)
          // Read with StringAdapter, the non-nullable counterpart of the adapter used for keyword;
          // this field and the next are also checked as required below.
          7 -> searchId = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> searchTargetedIndexName = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> activeSortPreset = SearchSortPreset_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // Each preset is decoded by the enum's own adapter, and the list keeps the JSON order.
          10 -> sortPresets = SearchSortPreset_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // These checks run only after the whole object is consumed, so a key is reported missing
      // wherever it would have appeared. The first failing check throws: a response lacking both
      // filters and items reports filters.
      if (activeFilters == null) {
        missingField(reader, "activeFilters")
      }
      if (filters == null) {
        missingField(reader, "filters")
      }
      if (items == null) {
        missingField(reader, "items")
      }
      if (pageInfo == null) {
        missingField(reader, "pageInfo")
      }
      if (context == null) {
        missingField(reader, "context")
      }
      if (searchId == null) {
        missingField(reader, "searchId")
      }
      if (searchTargetedIndexName == null) {
        missingField(reader, "searchTargetedIndexName")
      }
      if (activeSortPreset == null) {
        missingField(reader, "activeSortPreset")
      }
      if (sortPresets == null) {
        missingField(reader, "sortPresets")
      }
      // Every required variable has passed its check by now, so only keyword and
      // externalRedirection can be null here.
      return com.elsavia.apollo.queries.fragment.SearchResultFragment(
        activeFilters = activeFilters,
        keyword = keyword,
        externalRedirection = externalRedirection,
        filters = filters,
        items = items,
        pageInfo = pageInfo,
        context = context,
        searchId = searchId,
        searchTargetedIndexName = searchTargetedIndexName,
        activeSortPreset = activeSortPreset,
        sortPresets = sortPresets
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES. Each writer.name call must be
     * followed by exactly one value write, or the writer's name/value pairing breaks.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment
    ) {
      writer.name("activeFilters")
      ActiveFilters.obj(true).toJson(writer, customScalarAdapters, value.activeFilters)
      writer.name("keyword")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.keyword)
      writer.name("externalRedirection")
      // A null externalRedirection is written as a JSON null, so the key is still present in the
      // output.
      ExternalRedirection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.externalRedirection)
      writer.name("filters")
      Filters.obj(true).toJson(writer, customScalarAdapters, value.filters)
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("context")
      Context.obj(true).toJson(writer, customScalarAdapters, value.context)
      writer.name("searchId")
      StringAdapter.toJson(writer, customScalarAdapters, value.searchId)
      writer.name("searchTargetedIndexName")
      StringAdapter.toJson(writer, customScalarAdapters, value.searchTargetedIndexName)
      writer.name("activeSortPreset")
      SearchSortPreset_ResponseAdapter.toJson(writer, customScalarAdapters, value.activeSortPreset)
      writer.name("sortPresets")
      SearchSortPreset_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.sortPresets)
    }
  }

  /**
   * @see [SearchResultFragment.ActiveFilters]
   */
  object ActiveFilters :
      Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.ActiveFilters> {
    /**
     * The loop below reads only __typename; all other keys belong to the fragment parsed after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Parses the same buffered object in two passes. The first pass collects __typename; the
     * second, after the rewind, gives the whole object to SearchActiveFiltersFragment's adapter,
     * which must start at the object's first key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.ActiveFilters {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object; this works only because the caller
      // wrapped this adapter with obj(true).
      reader.rewind()
      val searchActiveFiltersFragment =
          SearchActiveFiltersFragmentImpl_ResponseAdapter.SearchActiveFiltersFragment.fromJson(reader,
          customScalarAdapters)
      // Checked after the fragment is parsed, so a failure inside the fragment adapter surfaces
      // before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchResultFragment.ActiveFilters(
        __typename = __typename,
        searchActiveFiltersFragment = searchActiveFiltersFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.ActiveFilters
    ) {
      // No object is opened here, since the enclosing obj adapter owns the braces. The fragment
      // adapter below appends its own keys to the same object, so the output holds __typename and
      // the fragment's fields side by side.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchActiveFiltersFragmentImpl_ResponseAdapter.SearchActiveFiltersFragment.toJson(writer,
          customScalarAdapters, value.searchActiveFiltersFragment)
    }
  }

  /**
   * @see [SearchResultFragment.Context]
   */
  object Context : Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.Context> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same two-pass shape as ActiveFilters: __typename first, then SearchContextFragment's adapter
     * parses the rewound object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.Context {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val searchContextFragment =
          SearchContextFragmentImpl_ResponseAdapter.SearchContextFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchResultFragment.Context(
        __typename = __typename,
        searchContextFragment = searchContextFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.Context
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename into the same JSON object, without a
      // key of their own.
      SearchContextFragmentImpl_ResponseAdapter.SearchContextFragment.toJson(writer,
          customScalarAdapters, value.searchContextFragment)
    }
  }

  /**
   * @see [SearchResultFragment.ExternalRedirection]
   */
  object ExternalRedirection :
      Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.ExternalRedirection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Picks the inline shape from __typename. Only when the type test passes is the object rewound
     * and read again for uri. For any other type, the result carries just __typename and a null
     * onSearchExternalRedirectionWebview.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.ExternalRedirection {
      var onSearchExternalRedirectionWebview:
          com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchExternalRedirectionWebview? =
          null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      val __typename_ = __typename

      // A missing __typename throws IllegalStateException here, not through missingField, because
      // the type test below cannot run without it.
      if (__typename_ == null) {
        throw IllegalStateException("__typename was not found".toString())
      }

      // evaluate is true when __typename_ is one of the listed types, with the falseVariables and
      // deferredFragmentIdentifiers from customScalarAdapters also taken into account. For
      // example, "SearchExternalRedirectionWebview" leads to uri being parsed, while any other
      // name leaves the inline fragment null.
      if(possibleTypes("SearchExternalRedirectionWebview").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSearchExternalRedirectionWebview =
            OnSearchExternalRedirectionWebview.fromJson(reader, customScalarAdapters)
      }

      return com.elsavia.apollo.queries.fragment.SearchResultFragment.ExternalRedirection(
        __typename = __typename_,
        onSearchExternalRedirectionWebview = onSearchExternalRedirectionWebview
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.ExternalRedirection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a matched inline fragment writes uri, so an unmatched type serializes as __typename
      // alone, just as fromJson built it.
      if (value.onSearchExternalRedirectionWebview !== null) {
        OnSearchExternalRedirectionWebview.toJson(writer, customScalarAdapters,
            value.onSearchExternalRedirectionWebview)
      }
    }
  }

  /**
   * @see [SearchResultFragment.OnSearchExternalRedirectionWebview]
   */
  object OnSearchExternalRedirectionWebview :
      Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchExternalRedirectionWebview> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uri"
    )

    /**
     * Reached only after ExternalRedirection has matched and rewound, so the reader starts at the
     * object's first key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchExternalRedirectionWebview {
      var uri: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uri is required within the matched type, and missingField throws if it is absent.
      if (uri == null) {
        missingField(reader, "uri")
      }
      return com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchExternalRedirectionWebview(
        uri = uri
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchExternalRedirectionWebview
    ) {
      writer.name("uri")
      StringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * @see [SearchResultFragment.Filters]
   */
  object Filters : Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.Filters> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same two-pass shape as ActiveFilters, with SearchFiltersFragment's adapter reading the
     * rewound object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.Filters {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val searchFiltersFragment =
          SearchFiltersFragmentImpl_ResponseAdapter.SearchFiltersFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchResultFragment.Filters(
        __typename = __typename,
        searchFiltersFragment = searchFiltersFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.Filters
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the filters fragment's keys to the object already holding __typename.
      SearchFiltersFragmentImpl_ResponseAdapter.SearchFiltersFragment.toJson(writer,
          customScalarAdapters, value.searchFiltersFragment)
    }
  }

  /**
   * @see [SearchResultFragment.Item]
   */
  object Item : Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "size"
    )

    /**
     * Works like ExternalRedirection, but with two independent type tests, each of which rewinds
     * and reads the buffered object again when it passes. For __typename "SearchItemProductAd",
     * only onSearchItemProductAd is set; for a name matching neither test, both stay null and only
     * __typename and size remain.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.Item {
      var onSearchItemProduct:
          com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProduct? = null
      var onSearchItemProductAd:
          com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProductAd? = null
      var __typename: String? = null
      var size: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // size belongs to every item type, so it is read in this first pass rather than by the
          // inline fragments.
          1 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      val __typename_ = __typename

      if (__typename_ == null) {
        throw IllegalStateException("__typename was not found".toString())
      }

      if(possibleTypes("SearchItemProduct").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSearchItemProduct = OnSearchItemProduct.fromJson(reader, customScalarAdapters)
      }

      // Not an else branch, so both tests always run. Each must rewind first, because the previous
      // read left the reader at the end of the object.
      if(possibleTypes("SearchItemProductAd").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSearchItemProductAd = OnSearchItemProductAd.fromJson(reader, customScalarAdapters)
      }
      // Checked after the type tests, so a missing size is reported even when an inline fragment
      // parsed successfully.
      if (size == null) {
        missingField(reader, "size")
      }
      return com.elsavia.apollo.queries.fragment.SearchResultFragment.Item(
        __typename = __typename_,
        size = size,
        onSearchItemProduct = onSearchItemProduct,
        onSearchItemProductAd = onSearchItemProductAd
      )
    }

    /**
     * Writes the shared keys first, then the keys of whichever inline fragments are set, all into
     * one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("size")
      IntAdapter.toJson(writer, customScalarAdapters, value.size)
      // Inline-fragment keys are written only for a shape that was set, matching what fromJson
      // produced.
      if (value.onSearchItemProduct !== null) {
        OnSearchItemProduct.toJson(writer, customScalarAdapters, value.onSearchItemProduct)
      }
      if (value.onSearchItemProductAd !== null) {
        OnSearchItemProductAd.toJson(writer, customScalarAdapters, value.onSearchItemProductAd)
      }
    }
  }

  /**
   * @see [SearchResultFragment.OnSearchItemProduct]
   */
  object OnSearchItemProduct :
      Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProduct> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Two passes: __typename, then a rewind and the whole item handed to
     * SearchItemProductFragment's adapter. Item has already rewound before calling here, and this
     * adapter rewinds again, which is harmless on a buffered object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProduct {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val searchItemProductFragment =
          SearchItemProductFragmentImpl_ResponseAdapter.SearchItemProductFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProduct(
        __typename = __typename,
        searchItemProductFragment = searchItemProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The product fragment's keys join __typename in the same item object.
      SearchItemProductFragmentImpl_ResponseAdapter.SearchItemProductFragment.toJson(writer,
          customScalarAdapters, value.searchItemProductFragment)
    }
  }

  /**
   * @see [SearchResultFragment.OnSearchItemProductAd]
   */
  object OnSearchItemProductAd :
      Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProductAd> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same pattern as OnSearchItemProduct, with SearchItemProductAdFragment's adapter reading the
     * rewound item.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProductAd {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val searchItemProductAdFragment =
          SearchItemProductAdFragmentImpl_ResponseAdapter.SearchItemProductAdFragment.fromJson(reader,
          customScalarAdapters)
      // As elsewhere, a missing __typename is reported only after the fragment has been parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProductAd(
        __typename = __typename,
        searchItemProductAdFragment = searchItemProductAdFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.OnSearchItemProductAd
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchItemProductAdFragmentImpl_ResponseAdapter.SearchItemProductAdFragment.toJson(writer,
          customScalarAdapters, value.searchItemProductAdFragment)
    }
  }

  /**
   * @see [SearchResultFragment.PageInfo]
   */
  object PageInfo : Adapter<com.elsavia.apollo.queries.fragment.SearchResultFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same two-pass shape, with SearchPageInfoFragment's adapter reading the rewound page-info
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchResultFragment.PageInfo {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val searchPageInfoFragment =
          SearchPageInfoFragmentImpl_ResponseAdapter.SearchPageInfoFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SearchResultFragment.PageInfo(
        __typename = __typename,
        searchPageInfoFragment = searchPageInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchResultFragment.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The page-info fragment's keys are written after __typename into the same object, in the
      // same way as the other fragment wrappers above.
      SearchPageInfoFragmentImpl_ResponseAdapter.SearchPageInfoFragment.toJson(writer,
          customScalarAdapters, value.searchPageInfoFragment)
    }
  }
}
