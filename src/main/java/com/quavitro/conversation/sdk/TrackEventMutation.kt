/*
 * Apollo GraphQL mutation that sends one SDKEventInput as the `input` variable and reads back the
 * tracked event's typename and eventId. The composeRequestBody overloads serialize the operation
 * through OperationRequestBodyComposer; the two shorter ones keep auto-persisted queries off and
 * include the query document. The parse overloads turn ByteString input into a Buffer and hand it
 * to SimpleOperationResponseParser, which uses responseFieldMapper to build Data from a
 * ResponseReader. Data and SdkEventTrack each read and write through the same RESPONSE_FIELDS
 * array, so their indexes must stay in step.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.quavitro.conversation.sdk.type.SDKEventInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class TrackEventMutation(
	val input: SDKEventInput
) : Mutation<TrackEventMutation.Data, TrackEventMutation.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Uses the default scalar adapters; custom scalar mappings need the overload below.
	 */
	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(
					operation = this,
					autoPersistQueries = false,
					withQueryDocument = true,
					scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
			)

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(
					operation = this,
					autoPersistQueries = false,
					withQueryDocument = true,
					scalarTypeAdapters = scalarTypeAdapters
					)

	/**
	 * This overload alone lets a caller switch on persisted-query mode or leave out the document
	 * text.
	 */
	override fun composeRequestBody(
			autoPersistQueries: Boolean,
			withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = autoPersistQueries,
			withQueryDocument = withQueryDocument,
			scalarTypeAdapters = scalarTypeAdapters
	)

	/**
	 * Data is already the shape callers receive, so nothing is wrapped.
	 */
	override fun wrapData(`data`: Data?): Data? = data

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source,
			ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
			ScalarTypeAdapters.DEFAULT)

	/**
	 * Copies the bytes into a new okio Buffer so that every parse goes through the BufferedSource
	 * path.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
			Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
		responseReader -> Data(responseReader)
	}

	/**
	 * Payload of the sdkEventTrack field; __typename only falls back to SDKTrackedEvent when an
	 * instance is built in code rather than read.
	 */
	data class SdkEventTrack(
		val __typename: String = "SDKTrackedEvent",
		val eventId: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@SdkEventTrack.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this@SdkEventTrack.eventId)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("eventId", "eventId", null, false, null)
				)

			/**
			 * Both fields are declared non-null, so !! throws a NullPointerException if the
			 * response leaves either one null.
			 */
			operator fun invoke(reader: ResponseReader): SdkEventTrack {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val eventId = reader.readString(RESPONSE_FIELDS[1])!!
				return SdkEventTrack(__typename = __typename, eventId = eventId)
			}

			fun Mapper(): ResponseFieldMapper<SdkEventTrack> = ResponseFieldMapper {
				reader -> SdkEventTrack(reader)
			}
		}
	}

	data class Data(
		val sdkEventTrack: SdkEventTrack?
	) : Operation.Data {
		/**
		 * Passes a null marshaller when sdkEventTrack is null, which fits the field being declared
		 * nullable.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], this@Data.sdkEventTrack?.marshaller())
		}

		companion object {
			/**
			 * The arguments map binds the field's input argument to the operation variable named
			 * input, and the true flag marks the field nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forObject("sdkEventTrack", "sdkEventTrack", mapOf<String,
							Any?>("input" to mapOf<String, Any?>("kind" to "Variable",
							"variableName" to "input")), true, null)
			)

			operator fun invoke(reader: ResponseReader): Data {
				// readObject yields null when the response holds null for this field, so Data can
				// carry no event.
				val sdkEventTrack = reader.readObject<SdkEventTrack>(RESPONSE_FIELDS[0]) { reader
						-> SdkEventTrack(reader) }
				return Data(sdkEventTrack = sdkEventTrack)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
				reader -> Data(reader)
			}
		}
	}

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables {
		override fun valueMap(): Map<String, Any?> {
			// Builds a new map on each call, keyed by the GraphQL variable name.
			val result = mutableMapOf<String, Any?>()
			result["input"] = this@TrackEventMutation.input
			return result
		}

		// Writes input under the name declared in the query document and leaves the nested fields
		// to SDKEventInput's marshaller.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeObject("input", this@TrackEventMutation.input.marshaller())
		}
	}

	override fun variables(): Operation.Variables = variables

	companion object {
		const val OPERATION_ID: String =
				"869b59a50ace8ba922d8bfff8c8a03921808bcfd3e2e0fb363c627d67090f0f3"

		/**
		 * Minified once when the companion loads, and each ${'$'} produces a literal dollar sign
		 * for the GraphQL variable.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
				|mutation trackEvent(${'$'}input: SDKEventInput!) {
				|  sdkEventTrack(input: ${'$'}input) {
				|    __typename
				|    eventId
				|  }
				|}
				""".trimMargin() )

		/**
		 * Returns trackEvent, which matches the operation name inside QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "trackEvent"
		}
	}
}
