/*
 * Converts one JSON object with a label, two ids, two price objects and a tracking id to and from
 * PopInInstallationServiceChoiceFragment. The outer adapter reads the fields by name and passes
 * the price and priceStrikeout objects to the nested Price and PriceStrikeout adapters. Each
 * nested adapter is wrapped in obj(true) to buffer the object and in nullable() so that a JSON
 * null becomes null. Each nested adapter reads __typename, rewinds the buffered object, and lets
 * the selling-price fragment adapter parse the whole object again. Writing follows the same path
 * in reverse, emitting the fields in a fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PopInInstallationServiceChoiceFragmentImpl_ResponseAdapter {
    object PriceStrikeout : Adapter<com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.PriceStrikeout> {
        /**
         * These are the only names this loop matches. Every other field in the object is left for
         * the selling-price fragment adapter to read after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Reads __typename, then rewinds so the selling-price fragment adapter parses the same
         * object from its first field. This needs a buffered reader, which obj(true) below
         * provides.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.PriceStrikeout {
            var __typename: String? = null
            // The loop ends as soon as selectName returns something other than 0. At that point,
            // the object's names have been consumed, which is why the rewind that follows is
            // needed.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val sellingPriceFragment = SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.fromJson(reader, customScalarAdapters)
            // A missing or null __typename throws through missingField instead of
            // yielding a partial object.
            return com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.PriceStrikeout(
                __typename = __typename ?: missingField(reader, "__typename"),
                sellingPriceFragment = sellingPriceFragment
            )
        }

        /**
         * This method never calls beginObject or endObject. The obj(true) wrapper in the outer
         * adapter opens and closes the object, so the selling-price fragment's fields are written
         * into the same JSON object as __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.PriceStrikeout
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.toJson(writer, customScalarAdapters, value.sellingPriceFragment)
        }
    }

    /**
     * Price has the same shape and parse path as PriceStrikeout. It reads __typename, rewinds, and
     * re-reads the object through the selling-price fragment adapter. Because of that rewind, it
     * has to be used through obj(true).
     */
    object Price : Adapter<com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.Price> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.Price {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val sellingPriceFragment = SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.fromJson(reader, customScalarAdapters)
            return com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.Price(
                __typename = __typename ?: missingField(reader, "__typename"),
                sellingPriceFragment = sellingPriceFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.Price
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.toJson(writer, customScalarAdapters, value.sellingPriceFragment)
        }
    }

    /**
     * Only label is required. The other five fields stay null when they are absent from the JSON
     * or are JSON null.
     */
    object PopInInstallationServiceChoiceFragment : Adapter<com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment> {
        val RESPONSE_NAMES: List<String> = listOf(
            "label",
            "offerId",
            "pimId",
            "price",
            "priceStrikeout",
            "analyticsTrackingId"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment {
            var label: String? = null
            var offerId: String? = null
            var pimId: String? = null
            var price: com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.Price? = null
            var priceStrikeout: com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment.PriceStrikeout? = null
            var analyticsTrackingId: String? = null
            // Because fields are matched by name and not by position, they may arrive in any
            // order. If a name appears twice, the later value replaces the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> pimId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole price object, which lets Price rewind it.
                    // nullable() returns null for a JSON null without calling Price.
                    3 -> price = Price.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    4 -> priceStrikeout = PriceStrikeout.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                    5 -> analyticsTrackingId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"label":"X","price":null} gives label "X" and price null, and the
            // other four fields stay null because they were never assigned. An object without
            // label throws in missingField.
            return com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment(
                label = label ?: missingField(reader, "label"),
                offerId = offerId,
                pimId = pimId,
                price = price,
                priceStrikeout = priceStrikeout,
                analyticsTrackingId = analyticsTrackingId
            )
        }

        /**
         * Every name is always written, in this fixed order. Null values come out as explicit JSON
         * nulls, so an absent input field and a null input field serialize the same way.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: com.elsavia.data.models.graphql.fragment.PopInInstallationServiceChoiceFragment
        ) {
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("offerId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)
            writer.name("pimId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.pimId)
            writer.name("price")
            Price.obj(true).nullable()
                    .toJson(writer, customScalarAdapters, value.price)
            writer.name("priceStrikeout")
            PriceStrikeout.obj(true).nullable()
                    .toJson(writer, customScalarAdapters, value.priceStrikeout)
            writer.name("analyticsTrackingId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.analyticsTrackingId)
        }
    }
}
