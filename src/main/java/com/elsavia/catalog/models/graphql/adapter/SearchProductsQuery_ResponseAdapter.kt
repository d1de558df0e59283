/*
 * Converts the JSON response of SearchProductsQuery to and from its Kotlin model classes, with one
 * adapter object per nested selection. Reading starts at Data, which passes the searchProducts
 * object to SearchProducts, which in turn hands each facet, product and sort entry to Facet,
 * Product and Sort. Facet chooses among OnBracketFacet, OnChoicesFacet and OnColorsFacet by the
 * __typename it finds, and the choice and color facets read their option lists through Value and
 * Value1. Every fromJson collects fields in whatever order they arrive into local variables, then
 * builds the model and fails if a required field was never set. Every toJson writes the same
 * fields back in the fixed order of its RESPONSE_NAMES.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.SearchProductsQuery
import com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragmentImpl_ResponseAdapter
import com.elsavia.catalog.models.graphql.type.AggregationType
import com.elsavia.catalog.models.graphql.type.ChoicesFacetLayout
import com.elsavia.catalog.models.graphql.type.adapter.AggregationType_ResponseAdapter
import com.elsavia.catalog.models.graphql.type.adapter.ChoicesFacetLayout_ResponseAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds no state of its own; each nested adapter is a singleton whose only property is a constant
 * list of response names.
 */
public object SearchProductsQuery_ResponseAdapter {
  public object Data : Adapter<SearchProductsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns and the value the when
     * branches switch on, so reordering entries without renumbering the branches would put values
     * into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("searchProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.Data {
      var _searchProducts: SearchProductsQuery.SearchProducts? = null
      // The loop reads fields until selectName returns an index with no branch, which is how the
      // end of the object is detected; the result stays null if searchProducts never appears.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads SearchProducts as a nested JSON object, and nullable() accepts a JSON
          // null, so a null searchProducts gives a Data with a null field rather than an error.
          0 -> _searchProducts = SearchProducts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchProductsQuery.Data(
        searchProducts = _searchProducts
      )
    }

    /**
     * Always writes the searchProducts key, with a null value when the model field is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.Data) {
      writer.name("searchProducts")
      SearchProducts.obj().nullable().toJson(writer, customScalarAdapters, value.searchProducts)
    }
  }

  public object SearchProducts : Adapter<SearchProductsQuery.SearchProducts> {
    /**
     * These eight names map to branches 0 to 7 below, and toJson writes them in the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("facets", "products", "sort", "sorts", "actualPage", "numberPages", "totalResults", "alternateContent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.SearchProducts {
      var _facets: List<SearchProductsQuery.Facet?>? = null
      var _products: List<SearchProductsQuery.Product?>? = null
      var _sort: String? = null
      var _sorts: List<SearchProductsQuery.Sort?>? = null
      var _actualPage: Int? = null
      var _numberPages: Int? = null
      var _totalResults: Int? = null
      var _alternateContent: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads each facet through a buffered object because Facet.fromJson calls
          // rewind to read the same object several times; both the elements and the list are
          // nullable, so a null list and null entries inside it are both accepted.
          0 -> _facets = Facet.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _products = Product.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _sort = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Sort uses obj() without buffering because its adapter reads each object only once and
          // never rewinds.
          3 -> _sorts = Sort.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // actualPage, numberPages and totalResults use IntAdapter without nullable(), unlike
          // sort and alternateContent, which go through NullableStringAdapter.
          4 -> _actualPage = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _numberPages = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _totalResults = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _alternateContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three page counters are required: if any of them never appeared, its !! throws a
      // NullPointerException and the whole parse fails, while the list and string fields simply
      // stay null.
      return SearchProductsQuery.SearchProducts(
        facets = _facets,
        products = _products,
        sort = _sort,
        sorts = _sorts,
        actualPage = _actualPage!!,
        numberPages = _numberPages!!,
        totalResults = _totalResults!!,
        alternateContent = _alternateContent
      )
    }

    /**
     * Writes all eight keys even when their values are null, and each field uses the same adapter
     * chain as in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.SearchProducts) {
      writer.name("facets")
      Facet.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.facets)
      writer.name("products")
      Product.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
      writer.name("sort")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sort)
      writer.name("sorts")
      Sort.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sorts)
      writer.name("actualPage")
      IntAdapter.toJson(writer, customScalarAdapters, value.actualPage)
      writer.name("numberPages")
      IntAdapter.toJson(writer, customScalarAdapters, value.numberPages)
      writer.name("totalResults")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalResults)
      writer.name("alternateContent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternateContent)
    }
  }

  public object Facet : Adapter<SearchProductsQuery.Facet> {
    /**
     * Only __typename is collected at first; the facet's other fields are read later by the
     * type-specific adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.Facet {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required because it decides which of the type-specific adapters apply below.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // rewind moves the reader back to the start of the buffered object, so the next adapter sees
      // every field again, including those that came before __typename; without it, OnBracketFacet
      // would start reading at the object's end.
      reader.rewind()
      // evaluate is true when __typename is among the listed possible types, and here that list
      // holds only BracketFacet; the query variables are passed in for any conditions it checks.
      // Example: with __typename ChoicesFacet this gives null, the next check fills
      // onChoicesFacet, and the colors check gives null.
      val onBracketFacet = if (possibleTypes("BracketFacet").evaluate(customScalarAdapters.variables(), __typename)) {
        OnBracketFacet.fromJson(reader, customScalarAdapters)
      } else null
      // The reader is rewound again before each candidate, because a matching adapter reads the
      // object through to its end.
      reader.rewind()
      val onChoicesFacet = if (possibleTypes("ChoicesFacet").evaluate(customScalarAdapters.variables(), __typename)) {
        OnChoicesFacet.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val onColorsFacet = if (possibleTypes("ColorsFacet").evaluate(customScalarAdapters.variables(), __typename)) {
        OnColorsFacet.fromJson(reader, customScalarAdapters)
      } else null
      // Each possibleTypes check names a different single type, so at most one of the three parts
      // is non-null; an unrecognised __typename leaves all three null and still succeeds.
      return SearchProductsQuery.Facet(
        __typename = __typename,
        onBracketFacet = onBracketFacet,
        onChoicesFacet = onChoicesFacet,
        onColorsFacet = onColorsFacet
      )
    }

    /**
     * Writes __typename and then the fields of whichever type-specific part is present into the
     * same JSON object, giving the flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.Facet) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onBracketFacet?.let { OnBracketFacet.toJson(writer, customScalarAdapters, it) }
      value.onChoicesFacet?.let { OnChoicesFacet.toJson(writer, customScalarAdapters, it) }
      value.onColorsFacet?.let { OnColorsFacet.toJson(writer, customScalarAdapters, it) }
    }
  }

  public object OnBracketFacet : Adapter<SearchProductsQuery.OnBracketFacet> {
    /**
     * All four names are required, so each is read with a non-null adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "title", "min", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.OnBracketFacet {
      var _code: String? = null
      var _title: String? = null
      var _min: Int? = null
      var _max: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _min = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _max = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // min and max are kept exactly as received; nothing here checks that min is not above max. A
      // missing field throws through its !!.
      return SearchProductsQuery.OnBracketFacet(
        code = _code!!,
        title = _title!!,
        min = _min!!,
        max = _max!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.OnBracketFacet) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("min")
      IntAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("max")
      IntAdapter.toJson(writer, customScalarAdapters, value.max)
    }
  }

  public object OnChoicesFacet : Adapter<SearchProductsQuery.OnChoicesFacet> {
    /**
     * Six names map to branches 0 to 5; only aggregationType may be missing or null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("aggregationType", "code", "title", "multiple", "layout", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.OnChoicesFacet {
      var _aggregationType: AggregationType? = null
      var _code: String? = null
      var _title: String? = null
      var _multiple: Boolean? = null
      var _layout: ChoicesFacetLayout? = null
      var _values: List<SearchProductsQuery.Value>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // aggregationType is read through nullable(), but layout at branch 4 is read with its
          // enum adapter directly.
          0 -> _aggregationType = AggregationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _multiple = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _layout = ChoicesFacetLayout_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its elements are nullable here, unlike the facet and product
          // lists in SearchProducts.
          5 -> _values = Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except aggregationType must have been seen, or the matching !! throws and the
      // enclosing facet fails to parse.
      return SearchProductsQuery.OnChoicesFacet(
        aggregationType = _aggregationType,
        code = _code!!,
        title = _title!!,
        multiple = _multiple!!,
        layout = _layout!!,
        values = _values!!
      )
    }

    /**
     * Mirrors fromJson: aggregationType may be written as null, and all other values are written
     * as non-null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.OnChoicesFacet) {
      writer.name("aggregationType")
      AggregationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.aggregationType)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("multiple")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.multiple)
      writer.name("layout")
      ChoicesFacetLayout_ResponseAdapter.toJson(writer, customScalarAdapters, value.layout)
      writer.name("values")
      Value.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * One option of a choices facet, in which both code and label are required.
   */
  public object Value : Adapter<SearchProductsQuery.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.Value {
      var _code: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing code or label throws here, which fails the whole values list of the facet.
      return SearchProductsQuery.Value(
        code = _code!!,
        label = _label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.Value) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Has the same fields as OnChoicesFacet except layout, and reads its options through Value1
   * instead of Value.
   */
  public object OnColorsFacet : Adapter<SearchProductsQuery.OnColorsFacet> {
    public val RESPONSE_NAMES: List<String> = listOf("aggregationType", "code", "title", "multiple", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.OnColorsFacet {
      var _aggregationType: AggregationType? = null
      var _code: String? = null
      var _title: String? = null
      var _multiple: Boolean? = null
      var _values: List<SearchProductsQuery.Value1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _aggregationType = AggregationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _multiple = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _values = Value1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with choices facets, every field except aggregationType is required through !!.
      return SearchProductsQuery.OnColorsFacet(
        aggregationType = _aggregationType,
        code = _code!!,
        title = _title!!,
        multiple = _multiple!!,
        values = _values!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.OnColorsFacet) {
      writer.name("aggregationType")
      AggregationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.aggregationType)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("multiple")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.multiple)
      writer.name("values")
      Value1.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * One option of a colors facet: code and label are required, while color and url may be absent.
   */
  public object Value1 : Adapter<SearchProductsQuery.Value1> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "label", "color", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.Value1 {
      var _code: String? = null
      var _label: String? = null
      var _color: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // color and url are read through NullableStringAdapter, so a JSON null and a missing key
          // both leave the value null.
          2 -> _color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only code and label are forced with !!; color and url pass through as they are.
      return SearchProductsQuery.Value1(
        code = _code!!,
        label = _label!!,
        color = _color,
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.Value1) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Product : Adapter<SearchProductsQuery.Product> {
    /**
     * As in Facet, only __typename is collected on the first pass, and the remaining fields are
     * left to the fragment adapter after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A product object without __typename is rejected before the fragment is read.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      reader.rewind()
      // There is no possibleTypes check here: the summary fragment is read for every product,
      // whatever its __typename.
      val productSummaryFragment = ProductSummaryFragmentImpl_ResponseAdapter.ProductSummaryFragment.fromJson(reader, customScalarAdapters)
      return SearchProductsQuery.Product(
        __typename = __typename,
        productSummaryFragment = productSummaryFragment
      )
    }

    /**
     * The fragment's fields are written into the same object after __typename, matching the flat
     * shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductSummaryFragmentImpl_ResponseAdapter.ProductSummaryFragment.toJson(writer, customScalarAdapters, value.productSummaryFragment)
    }
  }

  public object Sort : Adapter<SearchProductsQuery.Sort> {
    /**
     * Both field and label are nullable, so a sort object with neither key yields Sort with two
     * nulls rather than an error.
     */
    public val RESPONSE_NAMES: List<String> = listOf("field", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProductsQuery.Sort {
      var _field: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! is used, so this adapter never throws on missing fields.
      return SearchProductsQuery.Sort(
        field = _field,
        label = _label
      )
    }

    /**
     * Writes both keys every time, with null values where the model holds null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProductsQuery.Sort) {
      writer.name("field")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
