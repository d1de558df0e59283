/*
 * Converts the participant message attachment object between JSON and its Kotlin fragment model,
 * where the attachment can be any one of seventeen concrete types. Reading first picks up
 * __typename. It then tests that name against each type's condition, and for every match it
 * rewinds the reader and hands the whole object to that type's own adapter. Types that do not
 * match leave their field null. Writing goes the other way: __typename first, then the fields of
 * each non-null sub-fragment into the same JSON object, either through the sub-fragment's adapter
 * or written inline here.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.UUID

/**
 * Serves only as a namespace for the adapter object, so callers reach it as
 * ParticipantConversationMessageAttachmentImpl_ResponseAdapter.ParticipantConversationMessageAttachment.
 */
class ParticipantConversationMessageAttachmentImpl_ResponseAdapter {
  /**
   * A stateless singleton adapter, so one instance can be shared by every read and write.
   */
  object ParticipantConversationMessageAttachment : Adapter<com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment> {
    /**
     * Only __typename is selected here because every other field is read by the per-type adapters
     * after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Expects the reader to be positioned inside the attachment object and to support rewind,
     * since each matching branch below rewinds before delegating.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment {
      var typename: kotlin.String? = null
      // The loop runs only while the next name is __typename (index 0) and stops at the first
      // other name or at the end of the object. A repeated __typename overwrites the earlier
      // value, so the last one wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without a type name no branch below could be chosen, so a missing __typename fails the
      // whole read instead of producing an attachment with every field null.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Every fragment whose type condition matches re-reads the object from its start
      var cardAttachment: com.quavitro.conversation.sdk.fragment.CardAttachment? = null
      var cardBundleAttachment: com.quavitro.conversation.sdk.fragment.CardBundleAttachment? = null
      var escalationAcceptedAttachment: com.quavitro.conversation.sdk.fragment.EscalationAcceptedAttachment? = null
      var escalationEndedAttachment: com.quavitro.conversation.sdk.fragment.EscalationEndedAttachment? = null
      var escalationInvitationSentAttachment: com.quavitro.conversation.sdk.fragment.EscalationInvitationSentAttachment? = null
      var fileAttachment: com.quavitro.conversation.sdk.fragment.FileAttachment? = null
      var fileBundleAttachment: com.quavitro.conversation.sdk.fragment.FileBundleAttachment? = null
      var imageAttachment: com.quavitro.conversation.sdk.fragment.ImageAttachment? = null
      var linkAttachment: com.quavitro.conversation.sdk.fragment.LinkAttachment? = null
      var offerAttachment: com.quavitro.conversation.sdk.fragment.OfferAttachment? = null
      var productAttachment: com.quavitro.conversation.sdk.fragment.ProductAttachment? = null
      var productOfferAttachment: com.quavitro.conversation.sdk.fragment.ProductOfferAttachment? = null
      var productOfferBundleAttachment: com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment? = null
      var quickReplyMenuAttachment: com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment? = null
      var suggestedReplies: com.quavitro.conversation.sdk.fragment.SuggestedReplies? = null
      var suggestedReplySent: com.quavitro.conversation.sdk.fragment.SuggestedReplySent? = null
      var unsupportedAttachment: com.quavitro.conversation.sdk.fragment.UnsupportedAttachment? = null
      // Each condition names exactly one type and the seventeen names are distinct, so at most one
      // branch runs for a given typename. For example, "ImageAttachment" fills only
      // imageAttachment and the other sixteen stay null. A typename outside the list fills none of
      // them but is still kept in the result. falseVariables and deferredFragmentIdentifiers are
      // passed so the evaluation can take skipped or deferred conditions into account. The null
      // argument means no defer label applies.
      if (possibleTypes("CardAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The selection loop above has already consumed __typename and stopped part-way through
        // the object. Without the rewind, the sub-adapter would miss every field that came before
        // the current position.
        reader.rewind()
        cardAttachment = CardAttachmentImpl_ResponseAdapter.CardAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("CardBundleAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        cardBundleAttachment = CardBundleAttachmentImpl_ResponseAdapter.CardBundleAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("EscalationAcceptedAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        escalationAcceptedAttachment = EscalationAcceptedAttachmentImpl_ResponseAdapter.EscalationAcceptedAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("EscalationEndedAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        escalationEndedAttachment = EscalationEndedAttachmentImpl_ResponseAdapter.EscalationEndedAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("EscalationInvitationSentAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        escalationInvitationSentAttachment = EscalationInvitationSentAttachmentImpl_ResponseAdapter.EscalationInvitationSentAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("FileAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        fileAttachment = FileAttachmentImpl_ResponseAdapter.FileAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("FileBundleAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        fileBundleAttachment = FileBundleAttachmentImpl_ResponseAdapter.FileBundleAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ImageAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        imageAttachment = ImageAttachmentImpl_ResponseAdapter.ImageAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LinkAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        linkAttachment = LinkAttachmentImpl_ResponseAdapter.LinkAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("OfferAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        offerAttachment = OfferAttachmentImpl_ResponseAdapter.OfferAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ProductAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        productAttachment = ProductAttachmentImpl_ResponseAdapter.ProductAttachment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ProductOfferAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // This branch and the next two delegate through read rather than fromJson, and their
        // toJson counterparts further down go through write or inline writes.
        productOfferAttachment = ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.read(reader, customScalarAdapters)
      }
      if (possibleTypes("ProductOfferBundleAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        productOfferBundleAttachment = ProductOfferBundleAttachmentImpl_ResponseAdapter.ProductOfferBundleAttachment.read(reader, customScalarAdapters)
      }
      if (possibleTypes("QuickReplyMenuAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        quickReplyMenuAttachment = QuickReplyMenuAttachmentImpl_ResponseAdapter.QuickReplyMenuAttachment.read(reader, customScalarAdapters)
      }
      if (possibleTypes("SuggestedReplies").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        suggestedReplies = SuggestedRepliesImpl_ResponseAdapter.SuggestedReplies.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SuggestedReplySent").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        suggestedReplySent = SuggestedReplySentImpl_ResponseAdapter.SuggestedReplySent.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("UnsupportedAttachment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        unsupportedAttachment = UnsupportedAttachmentImpl_ResponseAdapter.UnsupportedAttachment.fromJson(reader, customScalarAdapters)
      }
      // Builds the result with the typename and every slot, where at most one slot is non-null
      // because the branches above are mutually exclusive.
      return com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment(
        typename = typename,
        cardAttachment = cardAttachment,
        cardBundleAttachment = cardBundleAttachment,
        escalationAcceptedAttachment = escalationAcceptedAttachment,
        escalationEndedAttachment = escalationEndedAttachment,
        escalationInvitationSentAttachment = escalationInvitationSentAttachment,
        fileAttachment = fileAttachment,
        fileBundleAttachment = fileBundleAttachment,
        imageAttachment = imageAttachment,
        linkAttachment = linkAttachment,
        offerAttachment = offerAttachment,
        productAttachment = productAttachment,
        productOfferAttachment = productOfferAttachment,
        productOfferBundleAttachment = productOfferBundleAttachment,
        quickReplyMenuAttachment = quickReplyMenuAttachment,
        suggestedReplies = suggestedReplies,
        suggestedReplySent = suggestedReplySent,
        unsupportedAttachment = unsupportedAttachment
      )
    }

    /**
     * Writes only names and values and never opens or closes an object, so the caller must begin
     * the enclosing JSON object before calling and end it afterwards. Every non-null sub-fragment
     * adds its fields to that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.quavitro.conversation.sdk.fragment.ParticipantConversationMessageAttachment) {
      // Written before any other field because fromJson picks up __typename only when it precedes
      // the other names. Writing it first lets this output be read back by the adapter above.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Delegates to the card adapter, which writes its own fields into the shared object instead
      // of nesting a new one.
      if (value.cardAttachment != null) {
        CardAttachmentImpl_ResponseAdapter.CardAttachment.toJson(writer, customScalarAdapters, value.cardAttachment)
      }
      if (value.cardBundleAttachment != null) {
        CardBundleAttachmentImpl_ResponseAdapter.CardBundleAttachment.toJson(writer, customScalarAdapters, value.cardBundleAttachment)
      }
      // The escalation fields are written inline. correlationId goes through whichever adapter
      // customScalarAdapters holds for the UUID custom scalar, and type goes out as its raw string
      // value.
      if (value.escalationAcceptedAttachment != null) {
        val escalationAcceptedAttachment = value.escalationAcceptedAttachment
        writer.name("correlationId")
        customScalarAdapters.responseAdapterFor<Any>(UUID.type).toJson(writer, customScalarAdapters, escalationAcceptedAttachment.correlationId)
        writer.name("type")
        val type: EscalationType = escalationAcceptedAttachment.type
        writer.value(type.rawValue)
      }
      // Delegates the escalation-ended fields to that fragment's adapter.
      if (value.escalationEndedAttachment != null) {
        EscalationEndedAttachmentImpl_ResponseAdapter.EscalationEndedAttachment.toJson(writer, customScalarAdapters, value.escalationEndedAttachment)
      }
      // Same shape as the accepted case: a UUID correlationId from the registered scalar adapter,
      // followed by the enum's raw value.
      if (value.escalationInvitationSentAttachment != null) {
        val escalationInvitationSentAttachment = value.escalationInvitationSentAttachment
        writer.name("correlationId")
        customScalarAdapters.responseAdapterFor<Any>(UUID.type).toJson(writer, customScalarAdapters, escalationInvitationSentAttachment.correlationId)
        writer.name("type")
        val type: EscalationType = escalationInvitationSentAttachment.type
        writer.value(type.rawValue)
      }
      // Delegates the file fields to the file attachment adapter.
      if (value.fileAttachment != null) {
        FileAttachmentImpl_ResponseAdapter.FileAttachment.toJson(writer, customScalarAdapters, value.fileAttachment)
      }
      // obj(true) wraps each element adapter so every attachment is written as its own JSON
      // object, and list() wraps those objects in a JSON array. A bundle of two files becomes
      // "attachments": [{...}, {...}].
      if (value.fileBundleAttachment != null) {
        val fileBundleAttachment = value.fileBundleAttachment
        writer.name("attachments")
        FileBundleAttachmentImpl_ResponseAdapter.Attachment.obj(true).list().toJson(writer, customScalarAdapters, fileBundleAttachment.attachments)
      }
      // fileName and mimeType are plain strings. url goes through AnyAdapter, which writes
      // whatever value the model holds rather than applying a dedicated scalar adapter.
      if (value.imageAttachment != null) {
        val imageAttachment = value.imageAttachment
        writer.name("fileName")
        StringAdapter.toJson(writer, customScalarAdapters, imageAttachment.fileName)
        writer.name("mimeType")
        StringAdapter.toJson(writer, customScalarAdapters, imageAttachment.mimeType)
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, imageAttachment.url)
      }
      // Link attachments write url first through AnyAdapter, then title as a string.
      if (value.linkAttachment != null) {
        val linkAttachment = value.linkAttachment
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, linkAttachment.url)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, linkAttachment.title)
      }
      // Writes four offer fields inline in this order: title, imageUrl, url and description. Only
      // url is untyped and passed through AnyAdapter.
      if (value.offerAttachment != null) {
        val offerAttachment = value.offerAttachment
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, offerAttachment.title)
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, offerAttachment.imageUrl)
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, offerAttachment.url)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, offerAttachment.description)
      }
      // Delegates the product fields to the product attachment adapter.
      if (value.productAttachment != null) {
        ProductAttachmentImpl_ResponseAdapter.ProductAttachment.toJson(writer, customScalarAdapters, value.productAttachment)
      }
      // Uses the sub-adapter's write function, matching the read call used for this type in
      // fromJson.
      if (value.productOfferAttachment != null) {
        ProductOfferAttachmentImpl_ResponseAdapter.ProductOfferAttachment.write(writer, customScalarAdapters, value.productOfferAttachment)
      }
      // Each product offer is written as its own object inside a productOffers array, in the same
      // obj(true).list() pattern as the file bundle.
      if (value.productOfferBundleAttachment != null) {
        val productOfferBundleAttachment = value.productOfferBundleAttachment
        writer.name("productOffers")
        ProductOfferBundleAttachmentImpl_ResponseAdapter.ProductOffer.obj(true).list().toJson(writer, customScalarAdapters, productOfferBundleAttachment.productOffers)
      }
      // choices is a list of strings, so StringAdapter.list() writes a JSON array of strings such
      // as ["Yes", "No"] after the message field.
      if (value.quickReplyMenuAttachment != null) {
        val quickReplyMenuAttachment = value.quickReplyMenuAttachment
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, quickReplyMenuAttachment.message)
        writer.name("choices")
        StringAdapter.list().toJson(writer, customScalarAdapters, quickReplyMenuAttachment.choices)
      }
      // Each suggested reply choice becomes an object inside the suggestedReplyChoices array.
      if (value.suggestedReplies != null) {
        val suggestedReplies = value.suggestedReplies
        writer.name("suggestedReplyChoices")
        SuggestedRepliesImpl_ResponseAdapter.SuggestedReplyChoice.obj(true).list().toJson(writer, customScalarAdapters, suggestedReplies.suggestedReplyChoices)
      }
      // id is a UUID custom scalar and uses the registered adapter, like correlationId above,
      // while text is a plain string.
      if (value.suggestedReplySent != null) {
        val suggestedReplySent = value.suggestedReplySent
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Any>(UUID.type).toJson(writer, customScalarAdapters, suggestedReplySent.id)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, suggestedReplySent.text)
      }
      // The unsupported attachment carries one boolean field, _unusedField, which is written as is
      // so the object still holds a field besides __typename.
      if (value.unsupportedAttachment != null) {
        val unsupportedAttachment = value.unsupportedAttachment
        writer.name("_unusedField")
        BooleanAdapter.toJson(writer, customScalarAdapters, unsupportedAttachment._unusedField)
      }
    }
  }
}
