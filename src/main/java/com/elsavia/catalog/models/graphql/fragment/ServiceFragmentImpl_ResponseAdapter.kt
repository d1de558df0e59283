/*
 * Converts a priced service offer between the JSON reader and writer streams and the
 * ServiceFragment data classes, with one adapter object per class. Reading starts at the
 * ServiceFragment adapter, which hands sellingPrice to the SellingPrice adapter. That adapter
 * passes each amount to its own adapter through a buffered object wrapper. Each amount adapter
 * reads its object twice: first for __typename, then, after rewinding, through the amount fragment
 * adapter. Writing walks the same chain, and each adapter emits its fields in a fixed order.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ServiceFragmentImpl_ResponseAdapter {

    // ── ServiceFragment ───────────────────────────────────────────────
    object ServiceFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.ServiceFragment> {
        /**
         * Positions here are the indexes that selectName returns and fromJson switches on, so
         * reordering or inserting a name means renumbering the when branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("offerId", "label", "longDescription", "sellingPrice", "shortDescription")
        /**
         * Accepts the five fields in any order, and a repeated field keeps the last value read.
         * Any result other than 0–4 ends the loop and builds the object. There each !! throws
         * NullPointerException if that field never appeared, so JSON lacking shortDescription
         * fails even when the other four are present.
         */
        override fun fromJson(reader: JsonReader, c: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ServiceFragment {
            var offerId: String? = null; var label: String? = null
            var longDescription: String? = null; var sellingPrice: com.elsavia.catalog.models.graphql.fragment.ServiceFragment.SellingPrice? = null
            var shortDescription: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> offerId = StringAdapter.fromJson(reader, c)
                    1 -> label = StringAdapter.fromJson(reader, c)
                    2 -> longDescription = StringAdapter.fromJson(reader, c)
                    3 -> sellingPrice = SellingPrice.obj().fromJson(reader, c)
                    4 -> shortDescription = StringAdapter.fromJson(reader, c)
                    else -> return com.elsavia.catalog.models.graphql.fragment.ServiceFragment(
                        offerId!!, label!!, longDescription!!,
                        sellingPrice!!, shortDescription!!,
                    )
                }
            }
        }
        /**
         * Writes names and values only, with no beginObject or endObject, so the caller must
         * already have an object open. Fields always go out in this order, whatever order they
         * were read in.
         */
        override fun toJson(writer: JsonWriter, c: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ServiceFragment) {
            writer.name("offerId");           StringAdapter.toJson(writer, c, value.offerId)
            writer.name("label");             StringAdapter.toJson(writer, c, value.label)
            writer.name("longDescription");   StringAdapter.toJson(writer, c, value.longDescription)
            writer.name("sellingPrice");      SellingPrice.obj().toJson(writer, c, value.sellingPrice)
            writer.name("shortDescription");  StringAdapter.toJson(writer, c, value.shortDescription)
        }
    }

    // ── SellingPrice ──────────────────────────────────────────────────
    object SellingPrice : Adapter<com.elsavia.catalog.models.graphql.fragment.ServiceFragment.SellingPrice> {
        /**
         * Index 0 fills the with-VAT amount and index 1 the without-VAT amount, and both must be
         * present or the closing !! throws.
         */
        val RESPONSE_NAMES: List<String> = listOf("currentAmountWithVAT", "currentAmountWithoutVAT")
        override fun fromJson(reader: JsonReader, c: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ServiceFragment.SellingPrice {
            var withVAT: com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithVAT? = null
            var withoutVAT: com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithoutVAT? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that the amount adapter can call
                    // rewind and read it a second time.
                    0 -> withVAT    = CurrentAmountWithVAT.obj(true).fromJson(reader, c)
                    1 -> withoutVAT = CurrentAmountWithoutVAT.obj(true).fromJson(reader, c)
                    else -> return com.elsavia.catalog.models.graphql.fragment.ServiceFragment.SellingPrice(withVAT!!, withoutVAT!!)
                }
            }
        }
        override fun toJson(writer: JsonWriter, c: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ServiceFragment.SellingPrice) {
            writer.name("currentAmountWithVAT");    CurrentAmountWithVAT.obj(true).toJson(writer, c, value.currentAmountWithVAT)
            writer.name("currentAmountWithoutVAT"); CurrentAmountWithoutVAT.obj(true).toJson(writer, c, value.currentAmountWithoutVAT)
        }
    }

    // ── CurrentAmountWithVAT ──────────────────────────────────────────
    object CurrentAmountWithVAT : Adapter<com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithVAT> {
        /**
         * Only __typename is selected here; the amount fields are left for the amount fragment
         * adapter after rewinding.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, c: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithVAT {
            var typename: String? = null
            // The loop stops at the first selectName result other than 0, and a repeated
            // __typename keeps the last value.
            while (true) { if (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, c) else break }
            check(typename != null) { "__typename was not found" }
            // Goes back to the start of the buffered object so the fragment adapter sees every
            // field, including those passed over while looking for __typename.
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, c)
            return com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithVAT(typename, amountFragment)
        }
        override fun toJson(writer: JsonWriter, c: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithVAT) {
            // The fragment's fields follow __typename inside the same JSON object, flattened
            // rather than nested under a name of their own.
            writer.name("__typename"); StringAdapter.toJson(writer, c, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, c, value.amountFragment)
        }
    }

    // ── CurrentAmountWithoutVAT ───────────────────────────────────────
    object CurrentAmountWithoutVAT : Adapter<com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithoutVAT> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, c: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithoutVAT {
            var typename: String? = null
            // This is the same two-pass read as the with-VAT adapter: collect __typename, fail
            // with IllegalStateException if it is absent, then rewind.
            while (true) { if (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, c) else break }
            check(typename != null) { "__typename was not found" }
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, c)
            return com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithoutVAT(typename, amountFragment)
        }
        override fun toJson(writer: JsonWriter, c: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ServiceFragment.CurrentAmountWithoutVAT) {
            writer.name("__typename"); StringAdapter.toJson(writer, c, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, c, value.amountFragment)
        }
    }
}
