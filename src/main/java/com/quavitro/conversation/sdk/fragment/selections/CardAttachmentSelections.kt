/*
 * Describes which fields a card attachment query asks for, as a tree of compiled selections. Each
 * nested object field gets its own private list. That list asks for __typename and adds a
 * type-conditioned fragment that pulls in another selections object's fields. The private lists
 * are declared before __root because a Kotlin object initialises its properties in declaration
 * order. A list referenced before its declaration would still be null when __root is built.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.ConversationMessageAttachmentAction
import com.quavitro.conversation.sdk.type.ConversationMessageAttachmentImageLink
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.VideoAttachment

object CardAttachmentSelections {
  /**
   * The image object's selection: its __typename plus the image link fields, applied when the
   * typename is ConversationMessageAttachmentImageLink.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "ConversationMessageAttachmentImageLink", possibleTypes = listOf("ConversationMessageAttachmentImageLink")).selections(ConversationMessageAttachmentImageLinkSelections.__root).build(),
  )
  /**
   * The video object's selection, reusing VideoAttachmentSelections.videoAttachmentFields under a
   * VideoAttachment type condition.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "VideoAttachment", possibleTypes = listOf("VideoAttachment")).selections(VideoAttachmentSelections.videoAttachmentFields).build(),
  )
  /**
   * Per-item selection for the actions list; the action fragment it spreads is itself polymorphic
   * over link and select actions.
   */
  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "ConversationMessageAttachmentAction", possibleTypes = listOf("ConversationMessageAttachmentAction")).selections(ConversationMessageAttachmentActionSelections.__root).build(),
  )
  /**
   * image, title, text, style and video are nullable. actions must be a non-null list without null
   * items, though it may be empty. title and text arrive under the aliases optionalTitle and
   * optionalText, so responses carry those keys.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "image", type = ConversationMessageAttachmentImageLink.type).selections(__image).build(),
    CompiledField.Builder(name = "title", type = GraphQLString.type).alias("optionalTitle").build(),
    CompiledField.Builder(name = "text", type = GraphQLString.type).alias("optionalText").build(),
    CompiledField.Builder(name = "style", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "video", type = VideoAttachment.type).selections(__video).build(),
    CompiledField.Builder(name = "actions", type = ConversationMessageAttachmentAction.type.notNull().list().notNull()).selections(__actions).build(),
  )
}
