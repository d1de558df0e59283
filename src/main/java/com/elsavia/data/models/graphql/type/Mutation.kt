/*
 * Holds the schema's root Mutation object type and, in its companion, one compiled argument
 * definition for each argument of the mutation fields it covers. Each property name is two
 * underscores, the field name, an underscore and the argument name, so __updateCompany_companyId
 * is argument companyId of field updateCompany. Each definition is built from the argument name
 * alone, with no other builder settings. All of them are created once, when the companion is first
 * loaded.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
    companion object {
        /**
         * A field with one argument gets one property. The string passed to the builder is the
         * schema's argument name, not the property name, so renaming a property leaves the
         * definition unchanged.
         */
        val __addItemToCart_inputCart: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("inputCart").build()

        val __addServiceProductToCart_inputServiceProduct: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputServiceProduct").build()

        val __addFidelityToCart_inputCartFidelity: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("inputCartFidelity").build()

        val __addItemToCartWithPromise_inputCartPromise: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputCartPromise").build()

        val __linkToAuthenticatedCart_anonymousUserInfo: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("anonymousUserInfo").build()

        val __refreshCartInfos_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("cartId").build()

        val __addBuybackProductToCart_inputBuybackCart: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputBuybackCart").build()

        /**
         * createEvaluationOnSale takes two arguments, saleId here and inputEvaluation below. Each
         * gets its own definition under the same field-name prefix.
         */
        val __createEvaluationOnSale_saleId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("saleId").build()

        val __createEvaluationOnSale_inputEvaluation: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputEvaluation").build()

        val __subscribeProgram_inputSubscription: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("inputSubscription").build()

        val __cancelProgramLoyaltySubscription_subscriptionId: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("subscriptionId").build()

        val __addUserAddress_inputUserAddress: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("inputUserAddress").build()

        val __updateUserAddress_inputUpdateUserAddress: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputUpdateUserAddress").build()

        val __deleteUserAddress_addressId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("addressId").build()

        val __registerUserPro_inputUserPro: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("inputUserPro").build()

        /**
         * removeRenewalCard has two arguments, idJaltaLia and subscriptionType. As with every
         * definition here, each builder call takes only the argument name as the schema spells it.
         */
        val __removeRenewalCard_idJaltaLia: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("idJaltaLia").build()

        val __removeRenewalCard_subscriptionType: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("subscriptionType").build()

        val __updateUser_inputUpdateUser: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("inputUpdateUser").build()

        val __updateUserPro_inputUpdateUserPro: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("inputUpdateUserPro").build()

        val __updateUserConsents_inputConsents: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("inputConsents").build()

        val __updateUserProAddresses_inputUserAddresses: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputUserAddresses").build()

        val __sendEmailDeleteAccount_inputEmailDelete: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputEmailDelete").build()

        /**
         * updateCompany's two arguments are inputUpdateCompany and companyId; the definition for
         * companyId follows below under the same prefix.
         */
        val __updateCompany_inputUpdateCompany: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputUpdateCompany").build()

        val __updateCompany_companyId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("companyId").build()

        val __requestCallFromFavoriteSeller_inputRequestCall: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputRequestCall").build()

        val __subscribeSessionId_sessionId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sessionId").build()

        val __updateEstimation_inputUpdateEstimation: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("inputUpdateEstimation").build()

        /**
         * deleteEstimation takes estimationId. Adding an argument to any field means adding one
         * more property named by the same two-part pattern.
         */
        val __deleteEstimation_estimationId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("estimationId").build()

        /**
         * The Mutation object type is built by name only, with no interfaces, unlike
         * MobileInsurancePopinClause, which lists one.
         */
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
