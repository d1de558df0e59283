/*
 * Converts product offer attachments between JSON and Kotlin objects both ways. Reading visits the
 * object's keys once, keeping each recognised field in a local, then checks the required fields
 * and builds the value; writing emits every field in a fixed order. The nested Image and Action
 * adapters read __typename, rewind the same JSON object and pass it to another adapter, so the
 * typename and that adapter's fields share one object. The bundle adapter also calls the companion
 * read and write directly.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object ProductOfferAttachmentImpl_ResponseAdapter {

    /**
     * Its overrides only forward to the companion read and write, which other adapters call
     * without an instance.
     */
    class ProductOfferAttachment: Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferAttachment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferAttachment {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment) {
            write(writer, customScalarAdapters, value)
        }


        companion object {
            /**
             * selectName returns a key's position in this list, and the when branches in read
             * match on those positions, so inserting a name shifts every later branch.
             */
            private val RESPONSE_NAMES: List<String> = listOf("image", "title", "priceText", "offerPriceText", "optionalDescription", "isAvailable", "actions")

            const val firstIndex: Int = 0

            /**
             * Example: {"title":"Tea","priceText":"3","isAvailable":true,"actions":[]} gives no
             * image, a null offerPriceText and optionalDescription, and an empty action list,
             * which passes the required check because it is not null.
             */
            fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferAttachment {
                var image: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image? = null
                var title: String? = null
                var priceText: String? = null
                var offerPriceText: String? = null
                var optionalDescription: String? = null
                var isAvailable: Boolean? = null
                var actions: List<com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action>? = null
                // The loop ends at the first index with no branch, which is how selectName signals
                // that no further listed key remains; a repeated key overwrites the earlier value.
                while(true) {
                    when(reader.selectName(RESPONSE_NAMES)) {
                        // obj(true) buffers the image object so Image.fromJson can rewind over it;
                        // nullable() lets a JSON null leave image null.
                        0 -> image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> priceText = StringAdapter.fromJson(reader, customScalarAdapters)
                        3 -> offerPriceText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        4 -> optionalDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        5 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        6 -> actions = Action.obj(true).list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // These checks run after the whole object is consumed and in this order, so with
                // both title and priceText absent the error names title.
                if (title == null) {
                    throw MissingFieldErrors.missingFieldError(reader, "title")
                }
                if (priceText == null) {
                    throw MissingFieldErrors.missingFieldError(reader, "priceText")
                }
                if (isAvailable == null) {
                    throw MissingFieldErrors.missingFieldError(reader, "isAvailable")
                }
                if (actions == null) {
                    throw MissingFieldErrors.missingFieldError(reader, "actions")
                }
                return com.quavitro.conversation.sdk.fragment.ProductOfferAttachment(
                    image = image,
                    title = title,
                    priceText = priceText,
                    offerPriceText = offerPriceText,
                    optionalDescription = optionalDescription,
                    isAvailable = isAvailable,
                    actions = actions
                )
            }

            /**
             * Emits bare name/value pairs without braces, so the obj() wrapper or a caller
             * supplies the enclosing object; the bundle adapter relies on this to place these
             * pairs after its own __typename.
             */
            fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment) {
                writer.name("image")
                Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
                writer.name("title")
                StringAdapter.toJson(writer, customScalarAdapters, value.title)
                writer.name("priceText")
                StringAdapter.toJson(writer, customScalarAdapters, value.priceText)
                writer.name("offerPriceText")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerPriceText)
                writer.name("optionalDescription")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalDescription)
                writer.name("isAvailable")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
                writer.name("actions")
                Action.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
            }
        }
    }

    /**
     * Its JSON object holds __typename next to the attachment action fields: one pass picks up
     * __typename, and then the attachment action adapter reads the whole object again.
     */
    object Action: Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action {
            var __typename: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns the reader to the object's first key so the nested adapter sees every field;
            // this depends on the object being buffered by obj(true) where this adapter is used
            // above.
            reader.rewind()
            val action = ConversationMessageAttachmentActionImpl_ResponseAdapter.ConversationMessageAttachmentAction.fromJson(reader, customScalarAdapters)
            // This check follows the nested read, so an error inside that read surfaces before a
            // missing __typename does.
            if (__typename == null) {
                throw MissingFieldErrors.missingFieldError(reader, "__typename")
            }
            return com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action(
                __typename = __typename,
                action = action
            )
        }

        /**
         * Writes __typename, then lets the attachment action adapter add its pairs to the same
         * object, matching how fromJson reads both from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Action) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            with(value.action) {
        		ConversationMessageAttachmentActionImpl_ResponseAdapter.ConversationMessageAttachmentAction.toJson(writer, customScalarAdapters, this)
        	}
        }
    }

    object Image: Adapter<com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image {
            var __typename: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val link = ConversationMessageAttachmentImageLinkImpl_ResponseAdapter.ConversationMessageAttachmentImageLink.fromJson(reader, customScalarAdapters)
            if (__typename == null) {
                throw MissingFieldErrors.missingFieldError(reader, "__typename")
            }
            return com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image(
                __typename = __typename,
                link = link
            )
        }

        /**
         * Unlike fromJson, which delegates to the image link adapter, this writes url and
         * description itself through the non-null StringAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment.Image) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            with(value.link) {
                writer.name("url")
                StringAdapter.toJson(writer, customScalarAdapters, this.url)
                writer.name("description")
                StringAdapter.toJson(writer, customScalarAdapters, this.description)
            }
        }
    }
}
