/*
 * Gathers a message attachment fragment as a typename string plus one nullable field per
 * attachment kind, covering cards, escalations, files, images, links, offers, products, quick
 * replies, suggested replies and unsupported attachments. Any kind the data lacks is null.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

public data class ParticipantConversationMessageAttachment(
  public val typename: String,
  public val cardAttachment: CardAttachment?,
  public val cardBundleAttachment: CardBundleAttachment?,
  public val escalationAcceptedAttachment: EscalationAcceptedAttachment?,
  public val escalationEndedAttachment: EscalationEndedAttachment?,
  public val escalationInvitationSentAttachment: EscalationInvitationSentAttachment?,
  public val fileAttachment: FileAttachment?,
  public val fileBundleAttachment: FileBundleAttachment?,
  public val imageAttachment: ImageAttachment?,
  public val linkAttachment: LinkAttachment?,
  public val offerAttachment: OfferAttachment?,
  public val productAttachment: ProductAttachment?,
  public val productOfferAttachment: ProductOfferAttachment?,
  public val productOfferBundleAttachment: ProductOfferBundleAttachment?,
  public val quickReplyMenuAttachment: QuickReplyMenuAttachment?,
  public val suggestedReplies: SuggestedReplies?,
  public val suggestedReplySent: SuggestedReplySent?,
  public val unsupportedAttachment: UnsupportedAttachment?,
) : Fragment.Data
