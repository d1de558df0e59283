/*
 * Defines every kind of attachment a conversation message can carry, as one sealed hierarchy, and
 * parses uploaded images and files from an XMPP JSON payload. The companion parser reads the
 * top-level "type" and "data" fields, then hands the "data" object to the Image or File parser
 * depending on its mime type. Most subclasses expose a TYPE_NAME constant. Image, File, CardImage,
 * the actions and a few others implement Parcelable through @Parcelize.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Keep
sealed class MessageAttachment {
    companion object {
        @Keep
        @Throws(JSONException::class)
        fun parseFromXMPP(content: String): MessageAttachment? {
            // This runs before the type check, so a payload without a "data" object throws
            // JSONException even when its type is not "upload".
            val data = JSONObject(content).getJSONObject("data")
            return if (JSONObject(content).getString("type") == "upload") {
                val fileType = data.getString("type")
                // This is a case-sensitive substring test, so "IMAGE/PNG" falls through to File.
                if (fileType.contains("image")) {
                    Image.parseFromXMPP(data)
                } else {
                    File.parseFromXMPP(data)
                }
            } else {
                null
            }
        }
    }

    /**
     * The mimeType holds the "type" field of data. The url is a var, so it can be replaced after
     * parsing.
     */
    @Parcelize
    @Keep
    class Image(
        val name: String,
        val mimeType: String,
        var url: String
    ) : MessageAttachment(), Parcelable {
        companion object {
            const val TYPE_NAME = "IMAGE"

            @Keep
            @Throws(JSONException::class)
            fun parseFromXMPP(data: JSONObject): Image =
                Image(
                    data.getString("name"),
                    data.getString("type"),
                    data.getString("url")
                )
        }
    }

    @Parcelize
    @Keep
    class File(
        val name: String,
        val mimeType: String,
        var url: String
    ) : MessageAttachment(), Parcelable {
        companion object {
            const val TYPE_NAME = "FILE"

            @Keep
            @Throws(JSONException::class)
            fun parseFromXMPP(data: JSONObject): File = File(
                data.getString("name"),
                data.getString("type"),
                data.getString("url")
            )
        }

        /**
         * This uses the same substring rule as MessageAttachment.parseFromXMPP, so isImage is
         * true for any mimeType containing "image".
         */
        @get:Keep
        val isImage: Boolean get() = mimeType.contains("image")

        /**
         * Copies the three fields into a new Image without checking isImage first.
         */
        @Keep
        fun toImage(): Image = Image(name, mimeType, url)
    }

    /**
     * The choices are a plain Array, and this class is not Parcelable.
     */
    @Keep
    class QuickReplyMenu(val message: String, val choices: Array<String>) : MessageAttachment() {
        companion object QuickReplyMenuCompanion {
            const val TYPE_NAME = "QUICK_REPLY_MENU"
        }
    }

    @Keep
    class Link(val name: String, val url: String) : MessageAttachment() {
        companion object LinkCompanion {
            const val TYPE_NAME = "LINK"
        }
    }

    @Keep
    class Offer(val description: String, val url: String) : MessageAttachment() {
        companion object OfferCompanion {
            const val TYPE_NAME = "OFFER"
        }
    }

    @Keep
    class Product(val title: String, val productUrl: String) : MessageAttachment() {
        companion object ProductCompanion {
            const val TYPE_NAME = "PRODUCT"
        }
    }

    @Keep
    /**
     * An escalation of the conversation to another channel (video): invitation, acceptance, end.
     */
    sealed class Escalation(val type: EscalationType, val correlationId: String) : MessageAttachment() {
        /**
         * The three subclasses share type and correlationId. Only Ended adds a reason.
         */
        class Invitation(type: EscalationType, correlationId: String) : Escalation(type, correlationId)

        class Accept(type: EscalationType, correlationId: String) : Escalation(type, correlationId)

        class Ended(type: EscalationType, correlationId: String, val reason: String) : Escalation(type, correlationId)

        enum class EscalationType {
            VIDEO,
            UNKNOWN;

            companion object {
                /**
                 * Matches the enum name exactly and case-sensitively, so "VIDEO" maps to VIDEO
                 * while "video" or "" map to UNKNOWN.
                 */
                fun fromValue(value: String): EscalationType = entries.find { it.name == value } ?: UNKNOWN
            }
        }
    }

    /**
     * Carries no data. It also has no TYPE_NAME, unlike most other kinds.
     */
    class Unsupported : MessageAttachment()

    /**
     * Every field except actions is nullable, so a card may have no image, title or text.
     */
    @Keep
    class Card(
        val image: CardImage?,
        val title: String?,
        val text: String?,
        val actions: List<Action>
    ) : MessageAttachment() {
        companion object CardCompanion {
            const val TYPE_NAME = "CARD"
        }
    }

    /**
     * actionType is stored on the bundle as a whole, separately from each card's own actions.
     */
    @Keep
    class CardBundle(val title: String?, val cards: List<Card>, val actionType: ActionType) : MessageAttachment() {
        companion object CardBundleCompanion {
            const val TYPE_NAME = "CARD_BUNDLE"
        }
    }

    /**
     * Represents the typed product offers attachment data
     *
     * @param image Optional image of the product offer
     * @param name The name of the product
     * @param price The product price
     * @param offerPrice The offer price of the product
     * @param availability The availability status of the product
     * @param description A description of the product
     * @param actions Array of [MessageAttachment.Action]
     */
    @Keep
    class ProductOffer(
        val image: CardImage?,
        val name: String,
        val price: String,
        val offerPrice: String?,
        val availability: Availability?,
        val description: String?,
        val actions: List<Action>
    ) : MessageAttachment() {
        companion object ProductOfferCompanion {
            const val TYPE_NAME = "PRODUCT_OFFER"
        }

        @Keep
        enum class AvailabilityStatus {
            AVAILABLE,
            UNAVAILABLE
        }

        /**
         * This wraps the status so it can be parcelled along with the offer.
         */
        @Keep
        @Parcelize
        class Availability(val status: AvailabilityStatus) : Parcelable
    }

    /**
     * Holds a list of ProductOffer entries, each with its own actions.
     */
    @Keep
    class ProductOfferBundle(val productOffers: List<ProductOffer>) : MessageAttachment() {
        companion object ProductOfferBundleCompanion {
            const val TYPE_NAME = "PRODUCT_OFFER_BUNDLE"
        }
    }

    @Parcelize
    @Keep
    class CardImage(val url: String, val description: String) : Parcelable

    /**
     * Each subclass fixes its type in its constructor: LinkAction always has LINK and SelectAction
     * always has SELECT. Neither of them produces UNSUPPORTED.
     */
    sealed class Action(val type: ActionType) : Parcelable

    /** Opens the url. */
    @Parcelize
    @Keep
    class LinkAction(val url: String, val title: String? = null) : Action(ActionType.LINK)

    /** Sends the title as the visitor's answer. */
    @Parcelize
    @Keep
    class SelectAction(val title: String) : Action(ActionType.SELECT)

    /**
     * LINK and SELECT correspond to the two Action subclasses.
     */
    @Keep
    enum class ActionType {
        LINK,

        SELECT,

        @Suppress("unused")
        UNSUPPORTED
    }

    class SuggestedReplies(val choices: List<SuggestedReply>) : MessageAttachment()

    /**
     * Unlike SuggestedReplies, this one is Parcelable and wraps exactly one reply.
     */
    @Parcelize
    @Keep
    class SuggestedReplySent(val suggestedReply: SuggestedReply) : MessageAttachment(), Parcelable

    /**
     * Pairs the displayed content with a reply type and an estimation type.
     */
    class WaitingTimeEstimated(
        val content: String,
        val replyType: WaitingTimeReplyType,
        val estimationType: WaitingTimeEstimationType
    ) : MessageAttachment()

    /**
     * Same as WaitingTimeEstimated but without an estimation type.
     */
    class WaitingTimeExceeded(
        val content: String,
        val replyType: WaitingTimeReplyType
    ) : MessageAttachment()
}
