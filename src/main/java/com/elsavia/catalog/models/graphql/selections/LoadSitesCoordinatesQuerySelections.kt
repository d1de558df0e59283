/*
 * Describes, for Apollo, the findAllSites query as hand-listed fields rather than a fragment.
 * Every site returns its id, label, type and active flag plus an address, which in turn nests
 * postal code, country and a lat/lon location. The lists are declared innermost first, location
 * then address then findAllSites, because each is embedded by the next during object
 * initialization.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Address
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLFloat
import com.elsavia.catalog.models.graphql.type.GraphQLID
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Location
import com.elsavia.catalog.models.graphql.type.Site

object LoadSitesCoordinatesQuerySelections {
  /**
   * Coordinates as two non-null floats, lat and lon.
   */
  private val location: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "lat",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "lon",
          type = GraphQLFloat.type.notNull()
      ).build()
  )

  /**
   * Selects only postal code, country and location from the address.
   */
  private val address: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "postalCode",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "addressCountry",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "location",
          type = Location.type.notNull()
      ).selections(location).build()
  )

  /**
   * Per-site fields. All five are non-null, and address descends into the address list above.
   */
  private val findAllSites: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "siteId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "label",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "active",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "address",
          type = Address.type.notNull()
      ).selections(address).build()
  )

  /**
   * No arguments, so every site the server returns comes back in a [Site!]! list.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "findAllSites",
          type = Site.type.notNull().list().notNull()
      ).selections(findAllSites).build()
  )
}
