/*
 * Converts the JSON response of FetchHomeContentByWidgetIdQuery to and from its Kotlin model, with
 * one adapter object for each level of nesting. Data holds getHomepageContentByWidgetId, which
 * holds content, which holds sourceId and a list of products. Each product is polymorphic: its
 * __typename decides which of four inline-fragment adapters read it, and each of those passes the
 * same JSON object on to a shared fragment adapter. Reading depends on rewinding the reader to the
 * start of a product object, so product objects are read through a buffered wrapper. Writing walks
 * the same tree and puts every present fragment's fields into one object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.data.models.graphql.FetchHomeContentByWidgetIdQuery
import com.elsavia.data.models.graphql.fragment.ContentPushFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.ProductPushFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.PromoCodePushFragmentImpl_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.ServicePushFragmentImpl_ResponseAdapter

object FetchHomeContentByWidgetIdQuery_ResponseAdapter {
  object Data : Adapter<FetchHomeContentByWidgetIdQuery.Data> {
    /**
     * Scans the object's keys with selectName, stores the nested object at index 0, and leaves the
     * loop on any other result. The field is required, so a response without it ends in
     * missingField rather than a Data with a null child.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchHomeContentByWidgetIdQuery.Data {
      var _getHomepageContentByWidgetId: FetchHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the child adapter so that the wrapper handles the braces of the nested
          // JSON object, while the child's fromJson only walks its keys.
          0 -> _getHomepageContentByWidgetId =
              GetHomepageContentByWidgetId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchHomeContentByWidgetIdQuery.Data(
        getHomepageContentByWidgetId = _getHomepageContentByWidgetId ?: missingField(reader,
            "getHomepageContentByWidgetId")
      )
    }

    /**
     * Writes only the key and hands the value to the child's obj() wrapper, which writes the
     * braces of the nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchHomeContentByWidgetIdQuery.Data
    ) {
      writer.name("getHomepageContentByWidgetId")
      GetHomepageContentByWidgetId.obj().toJson(writer, customScalarAdapters,
          value.getHomepageContentByWidgetId)
    }

    /**
     * The position of each name here is the index matched in the when branches of fromJson, so a
     * new field needs both a name and a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("getHomepageContentByWidgetId")
  }

  object GetHomepageContentByWidgetId : Adapter<FetchHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId> {
    /**
     * Follows the same single-required-field pattern as Data: a missing content key throws through
     * missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId {
      var _content: FetchHomeContentByWidgetIdQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId(
        content = _content ?: missingField(reader, "content")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId
    ) {
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }

    val RESPONSE_NAMES: List<String> = listOf("content")
  }

  object Content : Adapter<FetchHomeContentByWidgetIdQuery.Content> {
    /**
     * sourceId is nullable, so a missing key or a JSON null leaves it null without error. products
     * is required, but an empty array passes and gives an empty list. Each key is matched by its
     * index, so a response with products before sourceId still sets both.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchHomeContentByWidgetIdQuery.Content {
      var _sourceId: String? = null
      var _products: List<FetchHomeContentByWidgetIdQuery.Product>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sourceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each product object so that Product.fromJson can rewind into it, and
          // list() applies that wrapper to every element of the array.
          1 -> _products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchHomeContentByWidgetIdQuery.Content(
        sourceId = _sourceId,
        products = _products ?: missingField(reader, "products")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchHomeContentByWidgetIdQuery.Content
    ) {
      writer.name("sourceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceId)
      writer.name("products")
      // Mirrors the read path, writing each product as its own object inside the array.
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }

    val RESPONSE_NAMES: List<String> = listOf("sourceId", "products")
  }

  object Product : Adapter<FetchHomeContentByWidgetIdQuery.Product> {
    /**
     * Reads a product in two passes. The first pass scans only for __typename. Then, for each of
     * the four concrete types whose possibleTypes check matches that typename, the reader is
     * rewound to the object's start and the inline-fragment adapter reads the whole object again.
     * For example, typename ContentPush sets only onContentPush and leaves the other three null,
     * while an unmatched typename such as Banner gives a Product with all four fragments null
     * rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchHomeContentByWidgetIdQuery.Product {
      var __typename: String? = null
      var _onPromoCodePush: FetchHomeContentByWidgetIdQuery.OnPromoCodePush? = null
      var _onContentPush: FetchHomeContentByWidgetIdQuery.OnContentPush? = null
      var _onServicePush: FetchHomeContentByWidgetIdQuery.OnServicePush? = null
      var _onProductPush: FetchHomeContentByWidgetIdQuery.OnProductPush? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val `typename` = __typename
      // Throws IllegalStateException when the object has no __typename, because without it no
      // fragment can be chosen.
      checkNotNull(`typename`) {
        "__typename was not found"
      }
      if (possibleTypes("PromoCodePush").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind is needed because the scan above has already moved past keys. It relies on
        // the element having been read through obj(true).
        reader.rewind()
        _onPromoCodePush = OnPromoCodePush.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ContentPush").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onContentPush = OnContentPush.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ServicePush").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onServicePush = OnServicePush.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ProductPush").evaluate(customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onProductPush = OnProductPush.fromJson(reader, customScalarAdapters)
      }
      return FetchHomeContentByWidgetIdQuery.Product(
        __typename = `typename`,
        onPromoCodePush = _onPromoCodePush,
        onContentPush = _onContentPush,
        onServicePush = _onServicePush,
        onProductPush = _onProductPush
      )
    }

    /**
     * Writes __typename and then the fields of each non-null fragment into the same object, so a
     * product that carries one fragment comes out as one flat JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchHomeContentByWidgetIdQuery.Product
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

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnPromoCodePush : Adapter<FetchHomeContentByWidgetIdQuery.OnPromoCodePush> {
    /**
     * Reads __typename and then rewinds so that the shared PromoCodePush fragment adapter sees the
     * object from its first key. The reader is already inside the object here, because
     * Product.fromJson calls this adapter directly and not through obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchHomeContentByWidgetIdQuery.OnPromoCodePush {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val promoCodePushFragment =
          PromoCodePushFragmentImpl_ResponseAdapter.PromoCodePushFragment.fromJson(reader,
          customScalarAdapters)
      // Runs after the fragment read, so a missing __typename is reported only once the fragment
      // adapter has finished.
      val `typename` = __typename ?: missingField(reader, "__typename")
      return FetchHomeContentByWidgetIdQuery.OnPromoCodePush(
        __typename = `typename`,
        promoCodePushFragment = promoCodePushFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchHomeContentByWidgetIdQuery.OnPromoCodePush
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the object that is already open for the product,
      // after its __typename.
      PromoCodePushFragmentImpl_ResponseAdapter.PromoCodePushFragment.toJson(writer,
          customScalarAdapters, value.promoCodePushFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnContentPush : Adapter<FetchHomeContentByWidgetIdQuery.OnContentPush> {
    /**
     * Uses the same two-pass read as OnPromoCodePush, but passes the object to the ContentPush
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchHomeContentByWidgetIdQuery.OnContentPush {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val contentPushFragment =
          ContentPushFragmentImpl_ResponseAdapter.ContentPushFragment.fromJson(reader,
          customScalarAdapters)
      val `typename` = __typename ?: missingField(reader, "__typename")
      return FetchHomeContentByWidgetIdQuery.OnContentPush(
        __typename = `typename`,
        contentPushFragment = contentPushFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchHomeContentByWidgetIdQuery.OnContentPush
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentPushFragmentImpl_ResponseAdapter.ContentPushFragment.toJson(writer,
          customScalarAdapters, value.contentPushFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnServicePush : Adapter<FetchHomeContentByWidgetIdQuery.OnServicePush> {
    /**
     * Uses the same two-pass read as OnPromoCodePush, but passes the object to the ServicePush
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchHomeContentByWidgetIdQuery.OnServicePush {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val servicePushFragment =
          ServicePushFragmentImpl_ResponseAdapter.ServicePushFragment.fromJson(reader,
          customScalarAdapters)
      val `typename` = __typename ?: missingField(reader, "__typename")
      return FetchHomeContentByWidgetIdQuery.OnServicePush(
        __typename = `typename`,
        servicePushFragment = servicePushFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchHomeContentByWidgetIdQuery.OnServicePush
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ServicePushFragmentImpl_ResponseAdapter.ServicePushFragment.toJson(writer,
          customScalarAdapters, value.servicePushFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnProductPush : Adapter<FetchHomeContentByWidgetIdQuery.OnProductPush> {
    /**
     * Uses the same two-pass read as OnPromoCodePush, but passes the object to the ProductPush
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchHomeContentByWidgetIdQuery.OnProductPush {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val productPushFragment =
          ProductPushFragmentImpl_ResponseAdapter.ProductPushFragment.fromJson(reader,
          customScalarAdapters)
      val `typename` = __typename ?: missingField(reader, "__typename")
      return FetchHomeContentByWidgetIdQuery.OnProductPush(
        __typename = `typename`,
        productPushFragment = productPushFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchHomeContentByWidgetIdQuery.OnProductPush
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductPushFragmentImpl_ResponseAdapter.ProductPushFragment.toJson(writer, customScalarAdapters,
          value.productPushFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
