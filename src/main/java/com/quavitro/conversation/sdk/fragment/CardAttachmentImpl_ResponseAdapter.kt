/*
 * Converts the card fragment between JSON and CardAttachment. The top adapter walks the object's
 * fields by their index in RESPONSE_NAMES and hands image, video and each action to a small
 * wrapper adapter. Each wrapper reads __typename, rewinds the reader to the start of the same
 * object and lets the matching fragment adapter read it again. The fragment's fields therefore sit
 * beside the typename rather than in a sub-object. toJson writes the same names and flattens each
 * fragment back into its object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object CardAttachmentImpl_ResponseAdapter {
  object CardAttachment : Adapter<com.quavitro.conversation.sdk.fragment.CardAttachment> {
    /**
     * The order must match the when branches in fromJson: index 0 is image and 5 is actions. The
     * JSON names optionalTitle and optionalText fill the title and text properties.
     */
    private val RESPONSE_NAMES: List<String> = listOf("image", "optionalTitle", "optionalText", "style", "video", "actions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardAttachment {
      var _image: com.quavitro.conversation.sdk.fragment.CardAttachment.Image? = null
      var _title: String? = null
      var _text: String? = null
      var _style: String? = null
      var _video: com.quavitro.conversation.sdk.fragment.CardAttachment.Video? = null
      var _actions: List<com.quavitro.conversation.sdk.fragment.CardAttachment.Action>? = null
      // Fields may come in any order; the loop ends at the first selectName result outside 0 to 5,
      // and a field that never appears stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the Image adapter can rewind and read it twice;
          // nullable() turns a JSON null into a null image.
          0 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _title = com.apollographql.apollo.api.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _text = com.apollographql.apollo.api.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _style = com.apollographql.apollo.api.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each list element goes through the Action wrapper as its own buffered object.
          5 -> _actions = Action.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only actions is required: a missing actions key throws, while the other five fields may be
      // absent and pass through as null.
      return com.quavitro.conversation.sdk.fragment.CardAttachment(
        image = _image,
        title = _title,
        text = _text,
        style = _style,
        video = _video,
        actions = _actions ?: throw MissingFieldErrors.missingFieldError(reader, "actions"),
      )
    }

    /**
     * All six names are written even when a value is null, and the JSON names are used instead of
     * the property names, so the output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardAttachment) {
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("optionalTitle")
      com.apollographql.apollo.api.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("optionalText")
      com.apollographql.apollo.api.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.text)
      writer.name("style")
      com.apollographql.apollo.api.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.style)
      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("actions")
      Action.obj(true).list().toJson(writer, customScalarAdapters, value.actions)
    }
  }

  object Image : Adapter<com.quavitro.conversation.sdk.fragment.CardAttachment.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardAttachment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object, so the link adapter reads the whole
      // object again from its start.
      reader.rewind()
      // The link is read from the same object as the typename, not from a nested field, and the
      // link's own adapter decides which of its fields are required.
      val _link = ConversationMessageAttachmentImageLinkImpl_ResponseAdapter.ConversationMessageAttachmentImageLink.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.CardAttachment.Image(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        link = _link,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardAttachment.Image) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the link: its adapter writes its fields straight into this object
      // next to __typename, which is the flattened shape fromJson expects.
      ConversationMessageAttachmentImageLinkImpl_ResponseAdapter.ConversationMessageAttachmentImageLink.toJson(writer, customScalarAdapters, value.link)
    }
  }

  /**
   * Follows the same pattern as Image: read the typename, rewind, then read the object again, here
   * as the video attachment fragment.
   */
  object Video : Adapter<com.quavitro.conversation.sdk.fragment.CardAttachment.Video> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardAttachment.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _videoAttachment = VideoAttachmentImpl_ResponseAdapter.VideoAttachment.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.CardAttachment.Video(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        videoAttachment = _videoAttachment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardAttachment.Video) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoAttachmentImpl_ResponseAdapter.VideoAttachment.toJson(writer, customScalarAdapters, value.videoAttachment)
    }
  }

  /**
   * Follows the same pattern as Image: read the typename, rewind, then read the object again, here
   * as the attachment action fragment.
   */
  object Action : Adapter<com.quavitro.conversation.sdk.fragment.CardAttachment.Action> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.CardAttachment.Action {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _action = ConversationMessageAttachmentActionImpl_ResponseAdapter.ConversationMessageAttachmentAction.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.CardAttachment.Action(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        action = _action,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.CardAttachment.Action) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConversationMessageAttachmentActionImpl_ResponseAdapter.ConversationMessageAttachmentAction.toJson(writer, customScalarAdapters, value.action)
    }
  }
}
