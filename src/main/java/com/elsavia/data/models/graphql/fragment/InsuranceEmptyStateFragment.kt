package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
Informations pour afficher un état vide
 */
data class InsuranceEmptyStateFragment(
  val title: String,
  val subText: String?,
  val urlImage: String?,
  val urlRedirection: String?,
) : Fragment.Data
