/*
 * Converts a paged list of visitor messages to and from JSON. The top adapter reads __typename,
 * edges and pageInfo. Each edge holds a cursor and a node, and each node reads __typename, rewinds
 * its buffered object and passes it to the ConversationMessage adapter. PageInfo reads two
 * required flags and two optional cursors. Data thus moves from VisitorMessages through Edge to
 * Node and on to ConversationMessage, while PageInfo sits beside the edges.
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

object VisitorMessagesImpl_ResponseAdapter {
  object VisitorMessages : Adapter<com.quavitro.conversation.sdk.fragment.VisitorMessages> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.VisitorMessages {
      var __typename: String? = null
      var _edges: List<com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge?>? = null
      var _pageInfo: com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // edges is optional at two levels: the whole array may be null or absent, and each
          // element may be null, giving List<Edge?>?. For example, an array of a null followed by
          // one complete edge yields a list of two with a null first entry.
          1 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo uses obj() without buffering because PageInfo never rewinds; it is required
          // below.
          2 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename and pageInfo are required. An absent edges key leaves edges null rather
      // than empty.
      return com.quavitro.conversation.sdk.fragment.VisitorMessages(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        edges = _edges,
        pageInfo = _pageInfo ?: throw MissingFieldErrors.missingFieldError(reader, "pageInfo"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.VisitorMessages) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("edges")
      // A null edges value is written as JSON null, and null elements as nulls inside the array.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge {
      var _cursor: String? = null
      var _node: com.quavitro.conversation.sdk.fragment.VisitorMessages.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The node is buffered because Node.fromJson rewinds after reading __typename.
          1 -> _node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both cursor and node are required. An edge missing either one throws, and the exception
      // ends the whole edges read rather than producing a null element.
      return com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge(
        cursor = _cursor ?: throw MissingFieldErrors.missingFieldError(reader, "cursor"),
        node = _node ?: throw MissingFieldErrors.missingFieldError(reader, "node"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.VisitorMessages.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Maps a message node: __typename from the node, and the full node as a ConversationMessage
   * fragment.
   */
  object Node : Adapter<com.quavitro.conversation.sdk.fragment.VisitorMessages.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.VisitorMessages.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the node's first key so the ConversationMessage adapter reads the entire node
      // from its start.
      reader.rewind()
      val _conversationMessage = ConversationMessageImpl_ResponseAdapter.ConversationMessage.fromJson(reader, customScalarAdapters)
      return com.quavitro.conversation.sdk.fragment.VisitorMessages.Node(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        conversationMessage = _conversationMessage,
      )
    }

    /**
     * The output is whatever the ConversationMessage adapter writes for the stored fragment; this
     * method writes no __typename of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.VisitorMessages.Node) {
      ConversationMessageImpl_ResponseAdapter.ConversationMessage.toJson(writer, customScalarAdapters, value.conversationMessage)
    }
  }

  /**
   * Paging state for the connection: both flags are required, and the cursors may be null.
   */
  object PageInfo : Adapter<com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo {
      var _hasPreviousPage: Boolean? = null
      var _hasNextPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, and with no key at all the cursor also
          // stays null.
          2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an object with only hasNextPage and a null startCursor throws for
      // hasPreviousPage, the first required flag missing.
      return com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo(
        hasPreviousPage = _hasPreviousPage ?: throw MissingFieldErrors.missingFieldError(reader, "hasPreviousPage"),
        hasNextPage = _hasNextPage ?: throw MissingFieldErrors.missingFieldError(reader, "hasNextPage"),
        startCursor = _startCursor,
        endCursor = _endCursor,
      )
    }

    /**
     * Writes all four names, with JSON null for an absent cursor, so a null cursor round-trips as
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.VisitorMessages.PageInfo) {
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
