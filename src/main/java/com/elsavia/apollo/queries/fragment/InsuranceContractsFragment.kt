/*
 * Holds the data of an Apollo GraphQL fragment about insurance contracts, as Fragment.Data. Each
 * nullable property wraps one contract kind, pairing its GraphQL __typename with a nested fragment
 * object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceContractsFragment (
  val home: Home?,
  val smartphone: Smartphone?,
  val closed: Closed?,
  val appleCare: AppleCare?,
  val repairBonuses: List<RepairBonuse>?
) : Fragment.Data  {

  data class Home(
    val __typename: String,
    val insuranceHomeContractFragment: InsuranceHomeContractFragment
  ) 

  data class Smartphone(
    val __typename: String,
    val insuranceSmartphoneContractFragment: InsuranceSmartphoneContractFragment
  ) 

  data class Closed(
    val __typename: String,
    val insuranceClosedContractFragment: InsuranceClosedContractFragment
  ) 

  data class AppleCare(
    val __typename: String,
    val insuranceAppleCarePlusContractFragment: InsuranceAppleCarePlusContractFragment
  ) 

  /**
   * One element of repairBonuses. The list itself may be null, and may hold several entries.
   */
  data class RepairBonuse(
    val __typename: String,
    val insuranceRepairBonusesFragment: InsuranceRepairBonusesFragment
  ) 
}
