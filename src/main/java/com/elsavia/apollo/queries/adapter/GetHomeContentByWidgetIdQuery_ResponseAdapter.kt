/*
 * Converts the JSON response of GetHomeContentByWidgetIdQuery into its Kotlin model classes and
 * back, through Apollo's Adapter interface. Parsing goes down the nesting: Data, then
 * GetHomepageContentByWidgetId, then Content, then a list of Product entries, with each nested
 * object opened and closed by the obj() wrapper around the next adapter. Each Product reads its
 * __typename first. It then rewinds its buffered object once for each inline fragment whose type
 * matches, and that fragment's adapter rewinds again for the shared fragment adapter. Writing
 * follows the same nesting, and any present fragments merge their fields into the Product object.
 */
package com.elsavia.apollo.queries.adapter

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
import com.elsavia.apollo.queries.GetHomeContentByWidgetIdQuery
import com.elsavia.apollo.queries.fragment.ContentPushFragmentImpl_ResponseAdapter
import com.elsavia.apollo.queries.fragment.ProductPushFragmentImpl_ResponseAdapter
import com.elsavia.apollo.queries.fragment.PromoCodePushFragmentImpl_ResponseAdapter
import com.elsavia.apollo.queries.fragment.ServicePushFragmentImpl_ResponseAdapter

/**
 * Holds one stateless adapter object per nested object or inline fragment of the response, and
 * each level calls the next one either through obj() or directly.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetHomeContentByWidgetIdQuery_ResponseAdapter {
    // Root response: Data
    object Data: Adapter<GetHomeContentByWidgetIdQuery.Data> {
        /**
         * selectName returns the position of a matched name in this list, and that position
         * selects the branch in fromJson, so the list order and the when branches must stay
         * aligned.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "getHomepageContentByWidgetId",
        )

        /**
         * Loops until selectName gives anything other than 0, so fields that are not listed fill
         * nothing. If getHomepageContentByWidgetId never appeared, missingField throws instead of
         * returning a partial Data.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeContentByWidgetIdQuery.Data {
            var getHomepageContentByWidgetId: GetHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the child adapter so that it consumes the whole nested JSON
                    // object, from its opening brace to its closing brace.
                    0 -> getHomepageContentByWidgetId = GetHomepageContentByWidgetId.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetHomeContentByWidgetIdQuery.Data(
                getHomepageContentByWidgetId = getHomepageContentByWidgetId ?: missingField(reader, "getHomepageContentByWidgetId")
            )
        }

        /**
         * The field name must be written before its value, and obj() opens and closes the nested
         * object around the child adapter's output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeContentByWidgetIdQuery.Data) {
            writer.name("getHomepageContentByWidgetId")
            GetHomepageContentByWidgetId.obj().toJson(writer, customScalarAdapters, value.getHomepageContentByWidgetId)
        }
    }

    // Object: GetHomepageContentByWidgetId
    object GetHomepageContentByWidgetId: Adapter<GetHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId> {
        val RESPONSE_NAMES: List<String> = listOf(
            "content",
        )

        /**
         * Uses the same single-field pattern as Data: content is read through the Content adapter,
         * and missingField is raised when the key is absent.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId {
            var content: GetHomeContentByWidgetIdQuery.Content? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> content = Content.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId(
                content = content ?: missingField(reader, "content")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeContentByWidgetIdQuery.GetHomepageContentByWidgetId) {
            writer.name("content")
            Content.obj().toJson(writer, customScalarAdapters, value.content)
        }
    }

    // Object: Content
    object Content: Adapter<GetHomeContentByWidgetIdQuery.Content> {
        /**
         * Index 0 fills products and index 1 fills sourceId in fromJson below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "products",
            "sourceId",
        )

        /**
         * products is required and triggers missingField when it is absent. sourceId stays null
         * both when the key is missing and when the JSON holds null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeContentByWidgetIdQuery.Content {
            var products: List<GetHomeContentByWidgetIdQuery.Product>? = null
            var sourceId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each product object so that Product.fromJson can rewind it
                    // for its inline fragments, and list() applies that to every element of the
                    // JSON array.
                    0 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
                    1 -> sourceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetHomeContentByWidgetIdQuery.Content(
                products = products ?: missingField(reader, "products"),
                sourceId = sourceId
            )
        }

        /**
         * Writes products first and sourceId second, and a null sourceId is written as JSON null
         * rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeContentByWidgetIdQuery.Content) {
            writer.name("products")
            Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)

            writer.name("sourceId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceId)
        }
    }

    // Object: Product InlineFragment: OnPromoCodePush InlineFragment: OnContentPush InlineFragment: OnServicePush InlineFragment: OnProductPush
    object Product: Adapter<GetHomeContentByWidgetIdQuery.Product> {
        /**
         * Only __typename is read directly, and all other product fields arrive through the inline
         * fragment adapters.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        /**
         * For example, a product whose __typename is ContentPush yields that string in the first
         * pass. Only the ContentPush check then passes, because each possibleTypes call names a
         * single type. onContentPush is filled by a second pass over the same buffered object, and
         * the other three stay null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeContentByWidgetIdQuery.Product {
            var __typename: String? = null
            var onPromoCodePush: GetHomeContentByWidgetIdQuery.OnPromoCodePush? = null
            var onContentPush: GetHomeContentByWidgetIdQuery.OnContentPush? = null
            var onServicePush: GetHomeContentByWidgetIdQuery.OnServicePush? = null
            var onProductPush: GetHomeContentByWidgetIdQuery.OnProductPush? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws IllegalStateException when the object has no __typename, because the choice
            // of fragment depends on it.
            checkNotNull(__typename) { "__typename was not found" }
            // Each matching inline fragment re-reads the same object from the start
            if (possibleTypes("PromoCodePush").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // After the loop the reader sits at the end of the object, and rewind returns it
                // to the start. This only works because the product was read with obj(true).
                reader.rewind()
                onPromoCodePush = OnPromoCodePush.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("ContentPush").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onContentPush = OnContentPush.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("ServicePush").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onServicePush = OnServicePush.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("ProductPush").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onProductPush = OnProductPush.fromJson(reader, customScalarAdapters)
            }

            // __typename is non-null here after checkNotNull, and fragments whose type did not
            // match are stored as null.
            return GetHomeContentByWidgetIdQuery.Product(
                __typename = __typename,
                onPromoCodePush = onPromoCodePush,
                onContentPush = onContentPush,
                onServicePush = onServicePush,
                onProductPush = onProductPush
            )
        }

        /**
         * Writes __typename, then lets each non-null fragment add its fields to the same object
         * that the surrounding obj() wrapper opened, so the output stays one flat product object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeContentByWidgetIdQuery.Product) {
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

    // InlineFragment: OnPromoCodePush
    object OnPromoCodePush: Adapter<GetHomeContentByWidgetIdQuery.OnPromoCodePush> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        /**
         * Reads __typename, then rewinds so that the shared PromoCodePushFragment adapter sees
         * every field of the product object from the start.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeContentByWidgetIdQuery.OnPromoCodePush {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding is what lets one buffered object be parsed by both this adapter and the
            // fragment adapter. Without it, the fragment adapter would start at the end of the
            // object.
            reader.rewind()
            val promoCodePushFragment = PromoCodePushFragmentImpl_ResponseAdapter.PromoCodePushFragment.fromJson(reader, customScalarAdapters)

            return GetHomeContentByWidgetIdQuery.OnPromoCodePush(
                __typename = __typename ?: missingField(reader, "__typename"),
                promoCodePushFragment = promoCodePushFragment
            )
        }

        /**
         * Writes the fragment's fields straight into the current object, without wrapping them in
         * a nested object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeContentByWidgetIdQuery.OnPromoCodePush) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PromoCodePushFragmentImpl_ResponseAdapter.PromoCodePushFragment.toJson(writer, customScalarAdapters, value.promoCodePushFragment)
        }
    }

    // InlineFragment: OnContentPush
    object OnContentPush: Adapter<GetHomeContentByWidgetIdQuery.OnContentPush> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        /**
         * Follows the same two-pass read as OnPromoCodePush, except that ContentPushFragment
         * parses the rewound object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeContentByWidgetIdQuery.OnContentPush {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val contentPushFragment = ContentPushFragmentImpl_ResponseAdapter.ContentPushFragment.fromJson(reader, customScalarAdapters)

            return GetHomeContentByWidgetIdQuery.OnContentPush(
                __typename = __typename ?: missingField(reader, "__typename"),
                contentPushFragment = contentPushFragment
            )
        }

        /**
         * Adds the ContentPushFragment fields to the enclosing product object after __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeContentByWidgetIdQuery.OnContentPush) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ContentPushFragmentImpl_ResponseAdapter.ContentPushFragment.toJson(writer, customScalarAdapters, value.contentPushFragment)
        }
    }

    // InlineFragment: OnServicePush
    object OnServicePush: Adapter<GetHomeContentByWidgetIdQuery.OnServicePush> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        /**
         * Follows the same two-pass read as OnPromoCodePush, except that ServicePushFragment
         * parses the rewound object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeContentByWidgetIdQuery.OnServicePush {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val servicePushFragment = ServicePushFragmentImpl_ResponseAdapter.ServicePushFragment.fromJson(reader, customScalarAdapters)

            return GetHomeContentByWidgetIdQuery.OnServicePush(
                __typename = __typename ?: missingField(reader, "__typename"),
                servicePushFragment = servicePushFragment
            )
        }

        /**
         * Adds the ServicePushFragment fields to the enclosing product object after __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeContentByWidgetIdQuery.OnServicePush) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ServicePushFragmentImpl_ResponseAdapter.ServicePushFragment.toJson(writer, customScalarAdapters, value.servicePushFragment)
        }
    }

    // InlineFragment: OnProductPush
    object OnProductPush: Adapter<GetHomeContentByWidgetIdQuery.OnProductPush> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        /**
         * Follows the same two-pass read as OnPromoCodePush, except that ProductPushFragment
         * parses the rewound object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeContentByWidgetIdQuery.OnProductPush {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val productPushFragment = ProductPushFragmentImpl_ResponseAdapter.ProductPushFragment.fromJson(reader, customScalarAdapters)

            return GetHomeContentByWidgetIdQuery.OnProductPush(
                __typename = __typename ?: missingField(reader, "__typename"),
                productPushFragment = productPushFragment
            )
        }

        /**
         * Adds the ProductPushFragment fields to the enclosing product object after __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeContentByWidgetIdQuery.OnProductPush) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ProductPushFragmentImpl_ResponseAdapter.ProductPushFragment.toJson(writer, customScalarAdapters, value.productPushFragment)
        }
    }
}
