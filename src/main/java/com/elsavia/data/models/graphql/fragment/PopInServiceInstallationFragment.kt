/*
 * Holds the typed result of a GraphQL fragment for an installation service pop-in, where each
 * choice, clause and the image wrap a nested fragment alongside its reported __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.InstallationServiceKind
import com.elsavia.data.models.graphql.type.ServiceRelatedProductsKey

/**
 * Only subtitle and the two related-products fields may be null, while choices and clauses may
 * still be empty lists.
 */
data class PopInServiceInstallationFragment(
  val choices: List<Choice>,
  val clauses: List<Clause>,
  val generalTermsAndConditions: String,
  val image: Image,
  val subtitle: String?,
  val title: String,
  val relatedProductsKey: ServiceRelatedProductsKey?,
  val relatedProductsTitle: String?,
  val installationKind: InstallationServiceKind) : Fragment.Data {
  data class Choice(
    val __typename: String,
    val popInInstallationServiceChoiceFragment: PopInInstallationServiceChoiceFragment
  )

  data class Clause(
    val __typename: String,
    val popInInstallationServiceClauseFragment: PopInInstallationServiceClauseFragment
  )

  data class Image(
    val __typename: String,
    val popInServiceInstallationImageFragment: PopInServiceInstallationImageFragment
  )
}
