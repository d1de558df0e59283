/*
 * Sends a GraphQL mutation that trades a project id and a customer user id for a visitor session
 * access token, using the Apollo Android runtime API. The outer class holds the two inputs, writes
 * them as request variables and composes the request body from the minified query document. Every
 * parse overload ends in SimpleOperationResponseParser, which reads the response through
 * Data.Mapper. That reader builds VisitorAuthenticateFromCustomerUserId and then its nested
 * VisitorSessionToken. Each nested type keeps its own RESPONSE_FIELDS array, and its marshaller
 * writes the fields in the same index order that its invoke reader reads them.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.quavitro.conversation.sdk.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the operation data and the wrapped result, so wrapData hands its argument
 * back unchanged. As a data class, two operations with equal projectId and userId compare equal.
 */
data class AuthenticateVisitorFromCustomerUserIdMutation(val projectId: Int, val userId: String) : Mutation<AuthenticateVisitorFromCustomerUserIdMutation.Data, AuthenticateVisitorFromCustomerUserIdMutation.Data, Operation.Variables> {
  companion object {
    const val OPERATION_ID: String = "1e9ea936787bf45095bfdbb71f5e3edc5e8fda2053ce2d59c90aa9dff20937cb"

    /**
     * The ${'$'} escapes put a literal dollar sign into the raw string so the GraphQL variable
     * references survive. trimMargin strips the leading pipes, then minify collapses the
     * whitespace once, when the companion is first initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |mutation authenticateVisitorFromCustomerUserId(${'$'}projectId: LegacyId!, ${'$'}userId: String!) {
          |  visitorAuthenticateFromCustomerUserId(input: {projectId: ${'$'}projectId, userId: ${'$'}userId}) {
          |    __typename
          |    visitorSessionToken {
          |      __typename
          |      accessToken
          |    }
          |  }
          |}
          """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "authenticateVisitorFromCustomerUserId"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables {
    // projectId is written through the LEGACYID custom scalar, so the ScalarTypeAdapters given
    // when composing the body decide its wire form. valueMap below keeps the raw Int.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("projectId", CustomType.LEGACYID, projectId)
      writer.writeString("userId", userId)
    }

    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("projectId", projectId)
      put("userId", userId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is written into a fresh okio Buffer so that this overload also ends in the
   * BufferedSource variant.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body carries the full query document and turns off automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

  data class Data(val visitorAuthenticateFromCustomerUserId: VisitorAuthenticateFromCustomerUserId?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], visitorAuthenticateFromCustomerUserId?.marshaller())
    }

    companion object {
      /**
       * The argument map marks projectId and userId as Variable references, so the runtime fills
       * them from this operation's variables. The true flag makes this top-level field optional,
       * unlike the nested fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("visitorAuthenticateFromCustomerUserId",
        "visitorAuthenticateFromCustomerUserId",
        mapOf<String, Any>("input" to mapOf<String, Any>("projectId" to mapOf<String, Any>("kind" to "Variable",
        "variableName" to "projectId"),
        "userId" to mapOf<String, Any>("kind" to "Variable",
        "variableName" to "userId"))), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null field value gives a Data with a null payload rather than an error.
        val visitorAuthenticateFromCustomerUserId = reader.readObject<VisitorAuthenticateFromCustomerUserId>(RESPONSE_FIELDS[0]) { reader ->
          VisitorAuthenticateFromCustomerUserId(reader)
        }
        return Data(visitorAuthenticateFromCustomerUserId)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  data class VisitorAuthenticateFromCustomerUserId(
    val __typename: String = "VisitorAuthenticateFromCustomerUserIdPayload",
    val visitorSessionToken: VisitorSessionToken
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], visitorSessionToken.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("visitorSessionToken", "visitorSessionToken", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): VisitorAuthenticateFromCustomerUserId {
        return VisitorAuthenticateFromCustomerUserId(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          visitorSessionToken = reader.readObject<VisitorSessionToken>(RESPONSE_FIELDS[1]) { reader ->
            VisitorSessionToken(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<VisitorAuthenticateFromCustomerUserId> = ResponseFieldMapper { reader ->
        VisitorAuthenticateFromCustomerUserId(reader)
      }
    }
  }

  data class VisitorSessionToken(
    val __typename: String = "VisitorSessionToken",
    val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accessToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): VisitorSessionToken {
        return VisitorSessionToken(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          accessToken = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<VisitorSessionToken> = ResponseFieldMapper { reader ->
        VisitorSessionToken(reader)
      }
    }
  }
}
