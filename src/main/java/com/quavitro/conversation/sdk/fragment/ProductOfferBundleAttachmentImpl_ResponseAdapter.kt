/*
 * Converts a bundle of product offers between JSON and Kotlin objects. Each element of
 * productOffers is a single JSON object that holds __typename next to all the product offer
 * attachment fields. The ProductOffer adapter reads the typename, rewinds, and reuses the product
 * offer attachment's companion read on the same object. On output it writes the two back into one
 * object in the same way.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object ProductOfferBundleAttachmentImpl_ResponseAdapter {

    class ProductOfferBundleAttachment: Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment {
            return read(reader, customScalarAdapters)
        }

        /**
         * Writes the field here directly, since this companion has no write of its own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment) {
            writer.name("productOffers")
            ProductOffer.obj(true).list().toJson(writer, customScalarAdapters, value.productOffers)
        }


        companion object {
            private val RESPONSE_NAMES: List<String> = listOf("productOffers")

            const val firstIndex: Int = 0

            /**
             * Example: {"productOffers":[]} yields a bundle with no offers, while {} throws a
             * missing-field error naming productOffers.
             */
            fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment {
                var productOffers: List<com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer>? = null
                while(true) {
                    when(reader.selectName(RESPONSE_NAMES)) {
                        // obj(true) buffers each offer object, which ProductOffer needs for its
                        // rewind; an empty array gives an empty list.
                        0 -> productOffers = ProductOffer.obj(true).list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (productOffers == null) {
                    throw MissingFieldErrors.missingFieldError(reader, "productOffers")
                }
                return com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment(
                    productOffers = productOffers
                )
            }
        }
    }

    object ProductOffer: Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer {
            var __typename: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding lets the attachment read start at the object's first key; it passes over
            // __typename because that name is not among the attachment's response names.
            reader.rewind()
            val productOfferAttachment = ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.read(reader, customScalarAdapters)
            if (__typename == null) {
                throw MissingFieldErrors.missingFieldError(reader, "__typename")
            }
            return com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer(
                __typename = __typename,
                productOfferAttachment = productOfferAttachment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment.ProductOffer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Appends the attachment's pairs after __typename inside the same object; write emits
            // no braces of its own, so the object opened by the obj() wrapper encloses both.
            ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.write(writer, customScalarAdapters, value.productOfferAttachment)
        }
    }
}
