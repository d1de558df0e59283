/*
 * Reads and writes the JSON of a merch product recommendation fragment through Apollo's JsonReader
 * and JsonWriter. The outer adapter matches top-level field names and hands nested values to the
 * Widget, Product and PushRecommendation adapters. Product and the four On* adapters read only
 * __typename, rewind the reader, and pass the same JSON object to another fragment's adapter.
 * PushRecommendation uses __typename to choose which On* adapters run, and rewinds before each
 * one. Each toJson writes field names into an object that its caller has already opened, in the
 * same order that fromJson reads them.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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

/**
 * @see MerchProductRecommendationFragment
 */
public object MerchProductRecommendationFragmentImpl_ResponseAdapter {
  /**
   * @see MerchProductRecommendationFragment
   */
  public object MerchProductRecommendationFragment : Adapter<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment> {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson rely on this order; reordering the list without updating those branches would store
     * values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "sourceId",
        "widget",
        "products",
        "pushRecommendations",
    )

    /**
     * Reads fields in whatever order they appear and keeps the last value seen for each; the loop
     * ends as soon as selectName returns anything other than 0 through 3, such as at the end of
     * the object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment {
      var _sourceId: String? = null
      var _widget: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Widget? = null
      var _products: List<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Product>? = null
      var _pushRecommendations: List<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.PushRecommendation>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sourceId may be JSON null or absent, and either case leaves it null.
          0 -> _sourceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Widget is read without buffering, because its adapter never rewinds.
          1 -> _widget = Widget.obj().fromJson(reader, customScalarAdapters)
          // The list may be null, and each element is read as a buffered object so that
          // Product.fromJson can rewind within it.
          2 -> _products = Product.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // The elements are buffered for the same reason, because PushRecommendation.fromJson
          // rewinds once for each matching type branch.
          3 -> _pushRecommendations = PushRecommendation.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only widget is required; if no "widget" name was seen, missingField throws instead of
      // building a partial object.
      return com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment(
        sourceId = _sourceId,
        widget = _widget ?: missingField(reader, "widget"),
        products = _products,
        pushRecommendations = _pushRecommendations,
      )
    }

    /**
     * No beginObject or endObject is called here, so the caller must have opened the enclosing
     * object before these names are written.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment,
    ) {
      writer.name("sourceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceId)

      writer.name("widget")
      Widget.obj().toJson(writer, customScalarAdapters, value.widget)

      writer.name("products")
      // The value passes straight through; the nullable wrapper writes JSON null when the list is
      // null.
      value.products.let {
        Product.obj(true).list().nullable().toJson(writer, customScalarAdapters, it)
      }

      writer.name("pushRecommendations")
      value.pushRecommendations.let {
        PushRecommendation.obj(true).list().nullable().toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * @see MerchProductRecommendationFragment.Widget
   */
  public object Widget : Adapter<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Widget> {
    /**
     * The indices 0 and 1 map to id and title in fromJson below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
    )

    /**
     * Both fields use the non-null StringAdapter, so a JSON null for either one fails inside that
     * adapter rather than being stored as null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Widget {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Whichever of id or title was never seen makes missingField throw, with id checked first.
      return com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Widget(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title"),
      )
    }

    /**
     * This writes id and then title, with no null handling, because both model fields are non-null
     * strings.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Widget,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @see MerchProductRecommendationFragment.Product
   */
  public object Product : Adapter<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Product> {
    /**
     * Only __typename is matched here; all other product fields are read by the
     * ProductBaseFragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Product {
      var __typename: String? = null
      // The loop repeats only while selectName reports index 0, so it stops at the first result
      // that is not __typename.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The reader goes back to the start of this object, so the next adapter sees every field,
      // including __typename again; this requires the buffered reader that obj(true) provides in
      // the outer adapter.
      reader.rewind()

      // The base fragment's fields are parsed from the same JSON object rather than from a nested
      // key.
      val productBaseFragment =
          ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.fromJson(reader,
          customScalarAdapters)

      // A product object without __typename makes missingField throw even when the base fragment
      // parsed successfully.
      return com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBaseFragment = productBaseFragment
      )
    }

    /**
     * The result is one flat object: __typename first, then the base fragment's fields written
     * into the same open object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.toJson(writer,
          customScalarAdapters, value.productBaseFragment)
    }
  }

  /**
   * @see MerchProductRecommendationFragment.PushRecommendation
   */
  public object PushRecommendation : Adapter<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.PushRecommendation> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * This builds the typed branches of a push recommendation, and several branches may be set at
     * once if more than one possible-type check passes.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.PushRecommendation {
      var __typename: String? = null
      // Only __typename is read at this point, because it decides which branch adapters run
      // afterwards.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without __typename no branch can be chosen, so the method throws IllegalStateException
      // here instead of calling missingField later.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var _onPromoCodePush: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnPromoCodePush? = null
      // The possible-types condition is evaluated against __typename, together with the false
      // variables and deferred fragment identifiers from customScalarAdapters. For example, for
      // __typename "ContentPush" only the ContentPush check below passes, so onContentPush is set
      // and the other three branches stay null.
      if (possibleTypes("PromoCodePush").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // A rewind is needed before every branch, because the earlier reads, or a previous branch,
        // have already moved the reader through the object.
        reader.rewind()
        _onPromoCodePush = OnPromoCodePush.fromJson(reader, customScalarAdapters)
      }

      // This branch follows the same pattern for ContentPush: rewind, then parse the whole object
      // with OnContentPush.
      var _onContentPush: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnContentPush? = null
      if (possibleTypes("ContentPush").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onContentPush = OnContentPush.fromJson(reader, customScalarAdapters)
      }

      // When this check passes, the ServicePush branch re-reads the same buffered object from its
      // start.
      var _onServicePush: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnServicePush? = null
      if (possibleTypes("ServicePush").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onServicePush = OnServicePush.fromJson(reader, customScalarAdapters)
      }

      // This is the last branch; if none of the four checks pass, the result carries only
      // __typename with all branches null.
      var _onProductPush: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnProductPush? = null
      if (possibleTypes("ProductPush").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onProductPush = OnProductPush.fromJson(reader, customScalarAdapters)
      }

      // At this point __typename is already known to be non-null, from the check above.
      return com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.PushRecommendation(
        __typename = __typename,
        onPromoCodePush = _onPromoCodePush,
        onContentPush = _onContentPush,
        onServicePush = _onServicePush,
        onProductPush = _onProductPush
      )
    }

    /**
     * Only the branches that are non-null are written, in the same order fromJson checks them, and
     * each one writes into the same object as the __typename above.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.PushRecommendation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onPromoCodePush != null) {
        OnPromoCodePush.toJson(writer, customScalarAdapters, value.onPromoCodePush)
      }

      if (value.onContentPush != null) {
        OnContentPush.toJson(writer, customScalarAdapters, value.onContentPush)
      }

      if (value.onServicePush != null) {
        OnServicePush.toJson(writer, customScalarAdapters, value.onServicePush)
      }

      if (value.onProductPush != null) {
        OnProductPush.toJson(writer, customScalarAdapters, value.onProductPush)
      }
    }
  }

  /**
   * @see MerchProductRecommendationFragment.OnPromoCodePush
   */
  public object OnPromoCodePush : Adapter<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnPromoCodePush> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * This has the same shape as Product.fromJson, but the fields after __typename go to the promo
     * code push fragment adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnPromoCodePush {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding lets PromoCodePushFragment read the whole object; it works because
      // PushRecommendation received a buffered object.
      reader.rewind()

      val promoCodePushFragment =
          PromoCodePushFragmentImpl_ResponseAdapter.PromoCodePushFragment.fromJson(reader,
          customScalarAdapters)

      // If the rewound object had no __typename, missingField throws here.
      return com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnPromoCodePush(
        __typename = __typename ?: missingField(reader, "__typename"),
        promoCodePushFragment = promoCodePushFragment
      )
    }

    /**
     * This flattens the promo code push fragment into the object that PushRecommendation.toJson is
     * writing.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnPromoCodePush,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PromoCodePushFragmentImpl_ResponseAdapter.PromoCodePushFragment.toJson(writer,
          customScalarAdapters, value.promoCodePushFragment)
    }
  }

  /**
   * @see MerchProductRecommendationFragment.OnContentPush
   */
  public object OnContentPush : Adapter<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnContentPush> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * This reads __typename, rewinds, and delegates to the content push fragment adapter for the
     * remaining fields.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnContentPush {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The reader goes back to the start of the current object, so the fragment adapter sees
      // every field again.
      reader.rewind()

      val contentPushFragment =
          ContentPushFragmentImpl_ResponseAdapter.ContentPushFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required; if it is missing, missingField throws.
      return com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnContentPush(
        __typename = __typename ?: missingField(reader, "__typename"),
        contentPushFragment = contentPushFragment
      )
    }

    /**
     * This writes __typename and then the content push fragment's fields into the already open
     * object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnContentPush,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ContentPushFragmentImpl_ResponseAdapter.ContentPushFragment.toJson(writer,
          customScalarAdapters, value.contentPushFragment)
    }
  }

  /**
   * @see MerchProductRecommendationFragment.OnServicePush
   */
  public object OnServicePush : Adapter<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnServicePush> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * This reads __typename, rewinds, and delegates to the service push fragment adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnServicePush {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A rewind is needed so the fragment adapter starts from the first field of the object.
      reader.rewind()

      val servicePushFragment =
          ServicePushFragmentImpl_ResponseAdapter.ServicePushFragment.fromJson(reader,
          customScalarAdapters)

      // A missing __typename throws through missingField rather than producing a null value.
      return com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnServicePush(
        __typename = __typename ?: missingField(reader, "__typename"),
        servicePushFragment = servicePushFragment
      )
    }

    /**
     * This writes __typename and then the service push fragment's fields into the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnServicePush,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ServicePushFragmentImpl_ResponseAdapter.ServicePushFragment.toJson(writer,
          customScalarAdapters, value.servicePushFragment)
    }
  }

  /**
   * @see MerchProductRecommendationFragment.OnProductPush
   */
  public object OnProductPush : Adapter<com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnProductPush> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * This reads __typename, rewinds, and delegates to the product push fragment adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnProductPush {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The object is re-read from its start by the product push fragment adapter.
      reader.rewind()

      val productPushFragment =
          ProductPushFragmentImpl_ResponseAdapter.ProductPushFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required; if it is absent, missingField throws.
      return com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnProductPush(
        __typename = __typename ?: missingField(reader, "__typename"),
        productPushFragment = productPushFragment
      )
    }

    /**
     * This writes __typename and then the product push fragment's fields into the object the
     * caller opened.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment.OnProductPush,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductPushFragmentImpl_ResponseAdapter.ProductPushFragment.toJson(writer,
          customScalarAdapters, value.productPushFragment)
    }
  }
}
