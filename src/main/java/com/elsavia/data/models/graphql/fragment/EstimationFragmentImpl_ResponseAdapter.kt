/*
 * Converts EstimationFragment values to and from JSON through Apollo adapters, with one adapter
 * object per nested type. EstimationFragment.fromJson reads keys in any order into local
 * variables, hands "amount" to the Amount adapter and "product" to the Product adapter, then
 * builds the result. Amount reads its own __typename, rewinds the same JSON object and lets
 * AmountFragmentImpl_ResponseAdapter read the fragment fields from it, so the amount object has to
 * be buffered first. toJson follows the same path in the other direction and writes keys in a
 * fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.EstimationState
import com.elsavia.data.models.graphql.type.adapter.EstimationState_ResponseAdapter

object EstimationFragmentImpl_ResponseAdapter {

    object EstimationFragment : Adapter<com.elsavia.data.models.graphql.fragment.EstimationFragment> {
        /**
         * A name's position in this list is the index selectName returns and the when branches
         * below match on, so reordering names without also changing the branches would send values
         * to the wrong field.
         */
        val RESPONSE_NAMES: List<String> = listOf("amount", "id", "state", "product")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.EstimationFragment {
            // Fields start as null so that after the loop the code can tell which required keys
            // never appeared.
            var amount: com.elsavia.data.models.graphql.fragment.EstimationFragment.Amount? = null
            var id: String? = null
            var state: EstimationState? = null
            var product: com.elsavia.data.models.graphql.fragment.EstimationFragment.Product? = null

            // Keys may arrive in any order, and any selectName result other than 0 to 3 ends the
            // loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the amount object, which is what lets Amount.fromJson
                    // rewind and read it a second time.
                    0 -> amount =
                        Amount.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> state = EstimationState_ResponseAdapter.nullable()
                        .fromJson(reader, customScalarAdapters)
                    3 -> product =
                        Product.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField must not return, because the constructor call below relies on amount
            // and id being smart-cast to non-null; state and product simply stay null when absent.
            if (amount == null) missingField(reader, "amount")
            if (id == null) missingField(reader, "id")

            return com.elsavia.data.models.graphql.fragment.EstimationFragment(amount, id, state, product)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.EstimationFragment,
        ) {
            // Keys are written in the fixed order amount, id, state, product, whatever order they
            // were read in, and a null state or product is written as a JSON null rather than left
            // out.
            writer.name("amount")
            // The amount's type name and fragment fields go into one nested object, matching the
            // shape that Amount.fromJson expects.
            Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("state")
            EstimationState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
            writer.name("product")
            Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
        }
    }

    object Product : Adapter<com.elsavia.data.models.graphql.fragment.EstimationFragment.Product> {
        val RESPONSE_NAMES: List<String> = listOf("brand", "label")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.EstimationFragment.Product {
            var brand: String? = null
            var label: String? = null

            // Neither key is required, so an empty product object yields Product(null, null).
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.elsavia.data.models.graphql.fragment.EstimationFragment.Product(brand, label)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.EstimationFragment.Product,
        ) {
            writer.name("brand")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        }
    }

    object Amount : Adapter<com.elsavia.data.models.graphql.fragment.EstimationFragment.Amount> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.EstimationFragment.Amount {
            var __typename: String? = null

            // Only __typename is picked out on this pass, and the object's other keys are left for
            // the fragment adapter after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the AmountFragment fields
            reader.rewind()
            val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment
                .fromJson(reader, customScalarAdapters)
            // The type name is checked only after the fragment has been read, so a missing
            // __typename fails only after AmountFragment parsing has already run.
            if (__typename == null) missingField(reader, "__typename")
            return com.elsavia.data.models.graphql.fragment.EstimationFragment.Amount(__typename, amountFragment)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.EstimationFragment.Amount,
        ) {
            // __typename is written first, and then AmountFragment adds its fields to the same
            // open object with no nested object between them.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AmountFragmentImpl_ResponseAdapter.AmountFragment
                .toJson(writer, customScalarAdapters, value.amountFragment)
        }
    }
}
