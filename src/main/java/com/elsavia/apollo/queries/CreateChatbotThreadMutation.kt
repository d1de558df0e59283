/*
 * Describes a GraphQL mutation that creates a chatbot thread from a single input object and
 * returns that thread. Apollo writes input through the variables adapter in serializeVariables,
 * then sends the document or the value of id(). It parses the response with adapter() into Data,
 * whose createChatbotThread holds the typename plus the fields gathered by ChatbotThreadFragment.
 * rootField() supplies the compiled selection tree for the top-level data object, so the response
 * can be matched field by field.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CreateChatbotThreadMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CreateChatbotThreadMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.ChatbotThreadFragment
import com.elsavia.apollo.queries.selections.CreateChatbotThreadMutationSelections
import com.elsavia.apollo.queries.type.CreateChatbotThreadInput
import java.io.IOException

/**
 * input is required, matching CreateChatbotThreadInput! in the document, and it is the only
 * variable that serializeVariables writes.
 */
data class CreateChatbotThreadMutation(
        val input: CreateChatbotThreadInput
) : Mutation<CreateChatbotThreadMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        CreateChatbotThreadMutation_VariablesAdapter.serializeVariables(writer,
                this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps the Data adapter so the reply is parsed as a JSON object.
     */
    override fun adapter(): Adapter<Data> = CreateChatbotThreadMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.elsavia.apollo.queries.type.Mutation.type
    ).selections(
            selections = CreateChatbotThreadMutationSelections.__root
    ).build()

    /**
     * Non-null, so a reply without createChatbotThread cannot be represented as Data.
     */
    data class Data(
            val createChatbotThread: CreateChatbotThread
    ) : Mutation.Data

    /**
     * __typename comes from the query's explicit selection. The other fields of the same JSON
     * object are exposed through chatbotThreadFragment rather than as direct properties.
     */
    data class CreateChatbotThread(
            val __typename: String,
            val chatbotThreadFragment: ChatbotThreadFragment
    )

    companion object {
        val OPERATION_DOCUMENT: String
            get() =
                "mutation CreateChatbotThread(${'$'}input: CreateChatbotThreadInput!) { createChatbotThread(input: ${'$'}input) { __typename ...ChatbotThreadFragment } }  fragment ChatbotOtherContentFragment on ChatbotOtherContent { contentType }  fragment ChatbotProductContentFragment on ChatbotProductContent { contentType allowRating productsIds }  fragment ChatbotShortAnswerContentFragment on ChatbotShortAnswerContent { contentType allowRating answers }  fragment ChatbotTextContentFragment on ChatbotTextContent { contentType allowRating text }  fragment ChatbotVideoFragment on ChatbotVideo { link }  fragment ChatbotVideoContentFragment on ChatbotVideoContent { contentType allowRating videos { __typename ...ChatbotVideoFragment } }  fragment ChatbotLinkContentFragment on ChatbotLinkContent { contentType allowRating links }  fragment ChatbotAppointmentAdditionalData on ChatbotAppointmentAdditionalData { appointmentType mode phoneNumber externalFolderId productId }  fragment ChatbotAppointmentContentFragment on ChatbotAppointmentContent { contentType allowRating appointmentAdditionalData { __typename ...ChatbotAppointmentAdditionalData } }  fragment ChatbotCall3011ContentFragment on ChatbotCall3011Content { contentType allowRating }  fragment ChatbotShortLinkContentFragment on ChatbotShortLinkContent { contentType allowRating shortLinkType text }  fragment ChatbotQuaviTroAdditionalData on ChatbotQuaviTroAdditionalData { aiSummary quaviTroGroupId userId }  fragment ChatbotQuaviTroContentFragment on ChatbotQuaviTroContent { contentType quaviTroAdditionalData { __typename ...ChatbotQuaviTroAdditionalData } }  fragment ChatbotMessageFragment on ChatbotMessage { content { __typename ...ChatbotOtherContentFragment ...ChatbotProductContentFragment ...ChatbotShortAnswerContentFragment ...ChatbotTextContentFragment ...ChatbotVideoContentFragment ...ChatbotLinkContentFragment ...ChatbotAppointmentContentFragment ...ChatbotCall3011ContentFragment ...ChatbotShortLinkContentFragment ...ChatbotQuaviTroContentFragment } createdAt messageId role }  fragment ChatbotThreadStatus on ChatbotThreadStatus { kind reasonCode }  fragment ChatbotThreadFragment on ChatbotThread { assistantId createdAt messages { __typename ...ChatbotMessageFragment } threadId userId status { __typename ...ChatbotThreadStatus } }"

        const val OPERATION_ID: String =
                "71d0d04c3e4cdb9212cdf3111e59ea802b87a47146c1e0ee4a19862121479b33"

        /**
         * Matches the operation name after the mutation keyword in OPERATION_DOCUMENT and is
         * returned by name().
         */
        const val OPERATION_NAME: String = "CreateChatbotThread"
    }
}
