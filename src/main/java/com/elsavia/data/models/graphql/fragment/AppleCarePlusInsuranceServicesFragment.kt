/*
 * Holds the parsed data of a fragment: required title, terms and lists, optional subtitle, link
 * and superscript number, plus nested choice and clause entries.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class AppleCarePlusInsuranceServicesFragment(
  public val choices: List<Choice>,
  public val clauses: List<Clause>,
  public val generalTermsAndConditions: String,
  public val moreInformationUrl: String?,
  public val subtitle: String?,
  public val superscriptTitleNumber: Int?,
  public val title: String,
) : Fragment.Data {
  /**
   * Each entry keeps its type name alongside the data of its own fragment.
   */
  public data class Choice(
    public val __typename: String,
    public val appleCarePlusServicePopInChoiceFragment:
        AppleCarePlusServicePopInChoiceFragment,
  )

  public data class Clause(
    public val __typename: String,
    public val appleCarePlusServicePopInClauseFragment:
        AppleCarePlusServicePopInClauseFragment,
  )
}
