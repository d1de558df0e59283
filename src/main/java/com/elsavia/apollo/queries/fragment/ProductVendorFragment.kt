package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Vendeur du produit
 */
data class ProductVendorFragment(
  /**
   * Identifiant du vendeur
   */
  val vendorId: Int?,
  /**
   * Nom du vendeur
   */
  val vendorName: String
) : Fragment.Data
