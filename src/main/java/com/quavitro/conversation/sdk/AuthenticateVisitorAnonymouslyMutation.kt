/*
 * Builds a GraphQL mutation for the Apollo client that authenticates a visitor anonymously for a
 * project, optionally passing a vuid, and reads back a session access token. The outer class
 * supplies the operation id, minified document, name and variables. OperationRequestBodyComposer
 * turns these into a request body, and the parse overloads pass the response to
 * SimpleOperationResponseParser, which builds the result through responseFieldMapper. Data,
 * VisitorAuthenticateAnonymously and VisitorSessionToken each keep a RESPONSE_FIELDS array, and
 * their invoke readers and marshaller writers access it by the same indexes.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.quavitro.conversation.sdk.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A vuid left as Input.absent() is left out of both valueMap and the marshalled variables. A
 * defined Input is written even when its value is null, so absent and explicit null are sent
 * differently.
 */
data class AuthenticateVisitorAnonymouslyMutation(
  val projectId: Int,
  val vuid: Input<String?> = Input.absent()
) : Mutation<AuthenticateVisitorAnonymouslyMutation.Data, AuthenticateVisitorAnonymouslyMutation.Data, Operation.Variables> {
  /**
   * The annotation keeps this anonymous object out of Java serialization. Because it is declared
   * in the body, it is also outside the data class's equals, hashCode and copy; it reads projectId
   * and vuid from the enclosing instance at call time.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["projectId"] = projectId
      // The same defined check is repeated in marshal so the map and the written variables always
      // hold the same keys.
      if (vuid.defined) {
        result["vuid"] = vuid.value
      }

      return result
    }

    override fun marshaller(): InputFieldMarshaller = object :
        InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // The value goes through the LEGACYID adapter from the active ScalarTypeAdapters, matching
        // the LegacyId! variable type declared in QUERY_DOCUMENT.
        writer.writeCustom("projectId", CustomType.LEGACYID, this@AuthenticateVisitorAnonymouslyMutation.projectId)
        if (vuid.defined) {
          writer.writeString("vuid", this@AuthenticateVisitorAnonymouslyMutation.vuid.value)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data type and its wrapped type are both Data, so the value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into a fresh okio Buffer so it can take the BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass autoPersistQueries false and withQueryDocument true, so the body
   * carries the full document rather than relying only on the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val visitorAuthenticateAnonymously: VisitorAuthenticateAnonymously?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], visitorAuthenticateAnonymously?.marshaller())
    }

    companion object {
      /**
       * The arguments name operation variables rather than literal values, so they resolve from
       * the variables map. The true flag marks the field nullable, so a null payload gives a Data
       * whose field is null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("visitorAuthenticateAnonymously", "visitorAuthenticateAnonymously", mapOf(
          "input" to mapOf(
            "projectId" to mapOf("kind" to "Variable", "variableName" to "projectId"),
          "vuid" to mapOf("kind" to "Variable", "variableName" to "vuid")
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val visitorAuthenticateAnonymously = reader.readObject<VisitorAuthenticateAnonymously>(RESPONSE_FIELDS[0])
            { reader -> VisitorAuthenticateAnonymously.invoke(reader) }
        return Data(
            visitorAuthenticateAnonymously = visitorAuthenticateAnonymously
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class VisitorAuthenticateAnonymously(
    val __typename: String = "VisitorAuthenticateAnonymouslyPayload",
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

      operator fun invoke(reader: ResponseReader): VisitorAuthenticateAnonymously {
        // Both fields are declared non-null, so a missing value makes the !! throw a
        // NullPointerException while the response is parsed.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val visitorSessionToken = reader.readObject<VisitorSessionToken>(RESPONSE_FIELDS[1])
            { reader -> VisitorSessionToken.invoke(reader) }!!
        return VisitorAuthenticateAnonymously(
            __typename = __typename,
            visitorSessionToken = visitorSessionToken
        )
      }

      fun Mapper(): ResponseFieldMapper<VisitorAuthenticateAnonymously> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class VisitorSessionToken(
    val __typename: String = "VisitorSessionToken",
    val accessToken: String
  ) {
    /**
     * The write order and indexes mirror RESPONSE_FIELDS and the invoke reader, so a written
     * object can be read back the same way.
     */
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
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val accessToken = reader.readString(RESPONSE_FIELDS[1])!!
        return VisitorSessionToken(
            __typename = __typename,
            accessToken = accessToken
        )
      }

      fun Mapper(): ResponseFieldMapper<VisitorSessionToken> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * This value is returned by operationId() and identifies the operation alongside
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "32c0d5b116ea81f403876fd2ccfa47ac41645fe2f0ed00916e36bb4409452314"

    /**
     * Minification removes the layout whitespace before the document is sent. The escaped dollar
     * signs keep the GraphQL variable markers literal inside the Kotlin strings.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation authenticateVisitorAnonymously(\$projectId: LegacyId!, \$vuid: String) {\n" +
          "  visitorAuthenticateAnonymously(input: {projectId: \$projectId, vuid: \$vuid}) {\n" +
          "    __typename\n" +
          "    visitorSessionToken {\n" +
          "      __typename\n" +
          "      accessToken\n" +
          "    }\n" +
          "  }\n" +
          "}"
      )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name declared inside QUERY_DOCUMENT.
      override fun name(): String = "authenticateVisitorAnonymously"
    }
  }
}
