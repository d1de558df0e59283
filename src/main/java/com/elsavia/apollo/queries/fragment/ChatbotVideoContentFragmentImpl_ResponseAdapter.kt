/*
 * Parses and writes the video-content fragment, handing each element of videos to the Video
 * adapter, which passes the same JSON object on to ChatbotVideoFragmentImpl_ResponseAdapter. All
 * three top-level fields are required, so fromJson throws through missingField if any is absent.
 * Reading a Video takes two passes over one object, first for __typename and then for the
 * fragment's fields, which is why list elements go through a buffered object adapter.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.adapter.ChatbotContentType_ResponseAdapter

object ChatbotVideoContentFragmentImpl_ResponseAdapter {
  object ChatbotVideoContentFragment : Adapter<com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "contentType",
        "allowRating",
        "videos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment {
      var contentType: com.elsavia.apollo.queries.type.ChatbotContentType? = null
      var allowRating: Boolean? = null
      var videos: List<com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment.Video>? = null
      while (true) {
        // Branch numbers are indexes into RESPONSE_NAMES; fields may come in any order and the
        // loop stops once selectName returns no listed index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType = ChatbotContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowRating = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so Video.fromJson can rewind it; an empty JSON array
          // gives an empty list, not a missing field.
          2 -> videos = Video.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment(
              contentType = contentType ?: missingField(reader, "contentType"),
              allowRating = allowRating ?: missingField(reader, "allowRating"),
              videos = videos ?: missingField(reader, "videos")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment
    ) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("allowRating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRating)

      writer.name("videos")
      // Uses the same buffered list adapter as fromJson, so each video becomes one object holding
      // __typename followed by the fragment's link.
      Video.obj(true).list().toJson(writer, customScalarAdapters, value.videos)
    }
  }

  /**
   * Reads and writes one video element whose fields are split between __typename, handled here,
   * and those handled by the nested fragment adapter.
   */
  object Video : Adapter<com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind the fragment adapter reads from the object's start, so it sees link even
      // though the loop above already passed it.
      val chatbotVideoFragment = ChatbotVideoFragmentImpl_ResponseAdapter.ChatbotVideoFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment.Video(
          __typename = __typename ?: missingField(reader, "__typename"),
          chatbotVideoFragment = chatbotVideoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ChatbotVideoContentFragment.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened: the fragment's link goes into the same object, right after
      // __typename.
      ChatbotVideoFragmentImpl_ResponseAdapter.ChatbotVideoFragment.toJson(writer, customScalarAdapters, value.chatbotVideoFragment)
    }
  }
}
