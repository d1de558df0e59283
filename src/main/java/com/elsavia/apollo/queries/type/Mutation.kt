/*
 * Describes the GraphQL schema's Mutation root type for Apollo Kotlin. The companion holds one
 * CompiledArgumentDefinition for each argument of each mutation field, plus the ObjectType that
 * names the type. Each property name has a double-underscore prefix, then the mutation field, an
 * underscore and the argument. The built value carries only the argument name as it appears in the
 * schema. All members are read-only vals created when the companion is first initialised, so
 * reading them in any order has no side effects on the others.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
    companion object {
        /**
         * The three openMarketplaceSaleIncident arguments name a sale, a line within it and a
         * reason code. Only the name is passed to each builder, so every other definition option
         * keeps the builder's default.
         */
        val __openMarketplaceSaleIncident_mkpSaleId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("mkpSaleId")).build()
        val __openMarketplaceSaleIncident_mkpSaleLineId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("mkpSaleLineId")).build()
        val __openMarketplaceSaleIncident_reasonCode: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("reasonCode")).build()
        /**
         * closeMarketplaceSaleIncident reuses the same three argument names as its open
         * counterpart but gets its own instances. Editing one field's definitions leaves the
         * other's untouched.
         */
        val __closeMarketplaceSaleIncident_mkpSaleId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("mkpSaleId")).build()
        val __closeMarketplaceSaleIncident_mkpSaleLineId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("mkpSaleLineId")).build()
        val __closeMarketplaceSaleIncident_reasonCode: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("reasonCode")).build()
        /**
         * Example of the naming rule: __subscribeProgram_inputSubscription belongs to the field
         * subscribeProgram and builds an argument named "inputSubscription". Renaming the property
         * changes only the Kotlin reference, not the built argument name.
         */
        val __subscribeProgram_inputSubscription: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputSubscription")).build()
        val __cancelProgramLoyaltySubscription_subscriptionId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("subscriptionId")).build()
        val __addUserAddress_inputUserAddress: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputUserAddress")).build()
        val __updateUserAddress_inputUpdateUserAddress: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputUpdateUserAddress")).build()
        val __deleteUserAddress_addressId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("addressId")).build()
        /**
         * The argument name "input" recurs under many fields, such as createIndividualAccount,
         * subscribeProductRestockAlert, the chatbot mutations and the purchase mutations. Only the
         * field part of the property name tells these definitions apart, since their built values
         * carry identical names.
         */
        val __createIndividualAccount_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __registerUserPro_inputUserPro: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputUserPro")).build()
        val __updateUser_inputUpdateUser: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputUpdateUser")).build()
        val __updateUserPro_inputUpdateUserPro: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputUpdateUserPro")).build()
        val __updateUserConsents_inputConsents: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputConsents")).build()
        val __updateUserProAddresses_inputUserAddresses: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputUserAddresses")).build()
        val __sendEmailDeleteAccount_inputEmailDelete: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputEmailDelete")).build()
        val __subscribeProductRestockAlert_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        /**
         * removeRenewalCard takes two arguments, so it gets two properties. In general, a field
         * with N arguments has N definitions here, each built independently.
         */
        val __removeRenewalCard_idJaltaLia: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("idJaltaLia")).build()
        val __removeRenewalCard_subscriptionType: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("subscriptionType")).build()
        val __removeCustomerPaymentCard_id: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("id")).build()
        /**
         * updateCompany pairs an input object with a companyId, each declared as a separate
         * argument definition under the same field prefix.
         */
        val __updateCompany_inputUpdateCompany: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputUpdateCompany")).build()
        val __updateCompany_companyId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("companyId")).build()
        val __requestCallFromFavoriteSeller_inputRequestCall: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputRequestCall")).build()
        val __sendEmailReportDeliveryProblem_inputEmailDeliveryProblem: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputEmailDeliveryProblem")).build()
        /**
         * subscribeSessionId has a single sessionId argument, so one definition covers the whole
         * field.
         */
        val __subscribeSessionId_sessionId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("sessionId")).build()
        val __updateEstimation_inputUpdateEstimation: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("inputUpdateEstimation")).build()
        val __deleteEstimation_estimationId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("estimationId")).build()
        val __submitReview_review: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("review")).build()
        /**
         * uploadReviewPhoto takes a single "photo" argument. The definition records only that
         * name; no argument type is attached here.
         */
        val __uploadReviewPhoto_photo: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("photo")).build()
        val __feedbackReview_review: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("review")).build()
        val __createChatbotThread_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __postChatbotMessage_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        /**
         * rateChatbotMessage takes threadId, messageId and input. Its threadId is a separate
         * instance from the threadId definitions of rateChatbotThread, addAppointmentChatbotThread
         * and updateUserConsentsChatbotThread below, even though all of them build the same name.
         */
        val __rateChatbotMessage_threadId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("threadId")).build()
        val __rateChatbotMessage_messageId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("messageId")).build()
        val __rateChatbotMessage_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __rateChatbotThread_threadId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("threadId")).build()
        val __rateChatbotThread_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __addAppointmentChatbotThread_threadId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("threadId")).build()
        val __addAppointmentChatbotThread_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __updateUserConsentsChatbotThread_threadId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("threadId")).build()
        val __updateUserConsentsChatbotThread_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        /**
         * updateDeliveryLvbAppointment takes a saleId and a slotId. The slotId name appears again
         * under submitSupportHomeInterventionAppointment, with its own definition.
         */
        val __updateDeliveryLvbAppointment_saleId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("saleId")).build()
        val __updateDeliveryLvbAppointment_slotId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("slotId")).build()
        val __bookAppointment_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __cancelPurchase_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __returnPurchase_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __createWallet_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        val __initiateInsuranceContractRepairBonusClaim_input: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("input")).build()
        /**
         * The caseId name is shared by cancelSupportCase and the four submitSupport fields below.
         * Each field gets a distinct definition keyed by its own prefix.
         */
        val __cancelSupportCase_caseId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("caseId")).build()
        val __bookSupportCallbackAppointment_appointment: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("appointment")).build()
        /**
         * updateSupportCallbackAppointment splits the appointment id and the change set into two
         * arguments. By contrast, bookSupportCallbackAppointment above takes a single
         * "appointment" argument.
         */
        val __updateSupportCallbackAppointment_appointmentId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("appointmentId")).build()
        val __updateSupportCallbackAppointment_appointmentUpdate: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("appointmentUpdate")).build()
        /**
         * Each submitSupport field pairs caseId with one field-specific argument: option, contact,
         * slotId or depositPoint. That gives two definitions per field.
         */
        val __submitSupportInterventionOption_caseId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("caseId")).build()
        val __submitSupportInterventionOption_option: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("option")).build()
        val __submitSupportInterventionContact_caseId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("caseId")).build()
        val __submitSupportInterventionContact_contact: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("contact")).build()
        val __submitSupportHomeInterventionAppointment_caseId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("caseId")).build()
        val __submitSupportHomeInterventionAppointment_slotId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("slotId")).build()
        val __submitSupportStoreInterventionDepositPoint_caseId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("caseId")).build()
        val __submitSupportStoreInterventionDepositPoint_depositPoint: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder(("depositPoint")).build()
        /**
         * The ObjectType carries the typename "Mutation" given to its builder. It is built
         * alongside the argument definitions but does not reference them.
         */
        val type: ObjectType = ObjectType.Builder(("Mutation")).build()
    }
}
