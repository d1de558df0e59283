/*
 * Defines the GraphQL query, with no variables, that fetches insurance contracts grouped by
 * category, and links the query text to its generated response adapter and selection tree. Apollo
 * sends the text from document() together with name() and id(), then decodes the response through
 * adapter() into Data. Data holds one nullable entry whose content is the
 * InsuranceContractsFragment, which covers the home, smartphone, closed, AppleCare and repair
 * bonus groups.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetAllInsuranceContractsQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.InsuranceContractsFragment
import com.elsavia.apollo.queries.selections.GetAllInsuranceContractsQuerySelections

class GetAllInsuranceContractsQuery() : Query<GetAllInsuranceContractsQuery.Data> {
  /**
   * Instances have no properties and are interchangeable, so equality and hashCode depend only on
   * the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated Data adapter so that it reads and writes the response as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = GetAllInsuranceContractsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, with the generated __root
   * selections as its children, mirroring the selection set of the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  )
      .selections(GetAllInsuranceContractsQuerySelections.__root)
      .build()

  /**
   * Nothing is written because the query text takes no arguments, so withDefaultValues has no
   * effect here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * getInsuranceContracts is null when the server returns null for that field.
   */
  data class Data(
    val getInsuranceContracts: GetInsuranceContracts?
  ) : Query.Data

  data class GetInsuranceContracts(
    val __typename: String,
    val insuranceContractsFragment: InsuranceContractsFragment
  )

  companion object {
    /**
     * Fixed identifier returned by id(); it is the same for every instance.
     */
    const val OPERATION_ID: String =
        "4c77065922c0c54c9d60fc52d4ed3e321d870bbd3f3d2b8faf48ece38dcd8130"

    /**
     * Every fragment reachable from InsuranceContractsFragment is appended once, because GraphQL
     * requires each spread fragment to be defined in the document. For example, the home,
     * smartphone, closed and AppleCare fragments all spread InsuranceContractFragment, yet it is
     * defined only once, and it in turn pulls in FormulaInsuranceContractFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetAllInsuranceContracts { getInsuranceContracts { __typename ...InsuranceContractsFragment } }  fragment FormulaInsuranceContractFragment on FormulaInsuranceContract { name coveredCategories formulaType }  fragment InsuranceContractFragment on InsuranceContract { cancellationDate effectiveDate formula { __typename ...FormulaInsuranceContractFragment } id monthlyFee status subscriptionDate terminationDate product { name } paymentMode }  fragment InsuranceEmptyStateFragment on InsuranceEmptyState { title subText urlImage urlRedirection }  fragment InsuranceHomeContractFragment on InsuranceHomeContract { actives { __typename ...InsuranceContractFragment } pending { __typename ...InsuranceContractFragment } beingTerminated { __typename ...InsuranceContractFragment } emptyState { __typename ...InsuranceEmptyStateFragment } }  fragment InsuranceSmartphoneContractFragment on InsuranceSmartphoneContract { actives { __typename ...InsuranceContractFragment } pending { __typename ...InsuranceContractFragment } beingTerminated { __typename ...InsuranceContractFragment } emptyState { __typename ...InsuranceEmptyStateFragment } }  fragment InsuranceClosedContractFragment on InsuranceClosedContract { terminated { __typename ...InsuranceContractFragment } }  fragment InsuranceAppleCarePlusContractFragment on InsuranceAppleCarePlusContract { contracts { __typename ...InsuranceContractFragment } emptyStateUrl generalTermsAndConditions }  fragment AmountFragment on Amount { value currencyCode }  fragment InsuranceContractRepairBonusClaimFragment on InsuranceContractRepairBonusClaim { availableClaimUrl }  fragment InsuranceContractRepairBonusProductFragment on InsuranceContractRepairBonusProduct { name brand }  fragment InsuranceRepairBonusesFragment on InsuranceContractRepairBonus { amount { __typename ...AmountFragment } claim { __typename ...InsuranceContractRepairBonusClaimFragment } id product { __typename ...InsuranceContractRepairBonusProductFragment } referenceId }  fragment InsuranceContractsFragment on InsuranceContractResponse { home { __typename ...InsuranceHomeContractFragment } smartphone { __typename ...InsuranceSmartphoneContractFragment } closed { __typename ...InsuranceClosedContractFragment } appleCare { __typename ...InsuranceAppleCarePlusContractFragment } repairBonuses { __typename ...InsuranceRepairBonusesFragment } }"

    const val OPERATION_NAME: String = "GetAllInsuranceContracts"
  }
}
