/*
 * Describes the field set requested for a site fragment: identity and type, opening, closing and
 * reopen dates, three boolean flags, a nested address, and regular and special opening hours for
 * both the store and its drive. The private lists are nested selection sets and must precede the
 * lists that embed them, since object properties initialize in declaration order: location and
 * information feed address, and every private list feeds root. The opening-hour fields list no
 * subfields of their own; they request __typename and spread OpeningHoursFragmentSelections.root
 * or SpecialOpeningHoursFragmentSelections.root, so hour shapes are shared with other users of
 * those fragments. Nullability is set per field with notNull(), and a field without it may come
 * back null.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Address
import com.elsavia.catalog.models.graphql.type.AddressInformation
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLFloat
import com.elsavia.catalog.models.graphql.type.GraphQLID
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate
import com.elsavia.catalog.models.graphql.type.Location
import com.elsavia.catalog.models.graphql.type.OpeningHours
import com.elsavia.catalog.models.graphql.type.SpecialOpeningHours

object SiteFragmentSelections {
  /**
   * Coordinates of the address. lat and lon are non-null floats while distance is nullable, so
   * distance is the only one of the three that may come back null.
   */
  private val location: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "lat",
                  type = GraphQLFloat.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "lon",
                  type = GraphQLFloat.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "distance",
                  type = GraphQLFloat.type
              )
              .build()
      )

  /**
   * Optional access and parking notes. Both are nullable, and the parent information field is
   * nullable too, so either the whole object or each single note can be null.
   */
  private val information: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "access",
                  type = GraphQLString.type
              )
              .build(),
          CompiledField.Builder(
                  name = "parking",
                  type = GraphQLString.type
              )
              .build()
      )

  /**
   * Address selection set. Of its seven string fields, streetAddress, postalCode,
   * addressDepartment and addressCountry are non-null, while outsideInformation, addressRegion and
   * addressLocality may be null. location is a required object built from the list above, and
   * information is optional. This list must stay below location and information, because it embeds
   * both while it is initialized.
   */
  private val address: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "outsideInformation",
                  type = GraphQLString.type
              )
              .build(),
          CompiledField.Builder(
                  name = "streetAddress",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "postalCode",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "addressRegion",
                  type = GraphQLString.type
              )
              .build(),
          CompiledField.Builder(
                  name = "addressLocality",
                  type = GraphQLString.type
              )
              .build(),
          CompiledField.Builder(
                  name = "addressDepartment",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "addressCountry",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "location",
                  type = Location.type.notNull()
              )
              .selections(
                  selections = location
              )
              .build(),
          CompiledField.Builder(
                  name = "information",
                  type = AddressInformation.type
              )
              .selections(
                  selections = information
              )
              .build()
      )

  /**
   * Regular store hours: __typename first, then a spread of the shared OpeningHours fragment,
   * applied only when the object's type name is OpeningHours.
   */
  private val openingHours: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "OpeningHours",
                  possibleTypes = listOf("OpeningHours")
              )
              .selections(
                  selections = OpeningHoursFragmentSelections.root
              )
              .build()
      )

  /**
   * Exceptional store hours, spreading the shared SpecialOpeningHours fragment under the same
   * type-name check. Root applies this selection to each element of a list.
   */
  private val specialOpeningHours: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "SpecialOpeningHours",
                  possibleTypes = listOf("SpecialOpeningHours")
              )
              .selections(
                  selections = SpecialOpeningHoursFragmentSelections.root
              )
              .build()
      )

  /**
   * Same entries as openingHours, held as a separate list for the drive's regular hours.
   */
  private val driveOpeningHours: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "OpeningHours",
                  possibleTypes = listOf("OpeningHours")
              )
              .selections(
                  selections = OpeningHoursFragmentSelections.root
              )
              .build()
      )

  /**
   * Same entries as specialOpeningHours, held as a separate list for the drive's exceptional
   * hours.
   */
  private val driveSpecialOpeningHours: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "SpecialOpeningHours",
                  possibleTypes = listOf("SpecialOpeningHours")
              )
              .selections(
                  selections = SpecialOpeningHoursFragmentSelections.root
              )
              .build()
      )

  /**
   * Site fragment entry point. siteId uses the ID scalar, not String. The three LocalDate fields
   * and all four opening-hour fields are nullable, while address is required. specialOpeningHours
   * and driveSpecialOpeningHours use list() without notNull, so both the list and its elements may
   * be null. For example, a response with driveOpeningHours null still fits this selection, but a
   * response with a null address does not.
   */
  val root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "siteId",
                  type = GraphQLID.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "type",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "label",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "openingDate",
                  type = LocalDate.type
              )
              .build(),
          CompiledField.Builder(
                  name = "closingDate",
                  type = LocalDate.type
              )
              .build(),
          CompiledField.Builder(
                  name = "active",
                  type = GraphQLBoolean.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "storeWithdrawal",
                  type = GraphQLBoolean.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "drive",
                  type = GraphQLBoolean.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "reopenDate",
                  type = LocalDate.type
              )
              .build(),
          CompiledField.Builder(
                  name = "address",
                  type = Address.type.notNull()
              )
              .selections(
                  selections = address
              )
              .build(),
          CompiledField.Builder(
                  name = "openingHours",
                  type = OpeningHours.type
              )
              .selections(
                  selections = openingHours
              )
              .build(),
          CompiledField.Builder(
                  name = "specialOpeningHours",
                  type = SpecialOpeningHours.type.list()
              )
              .selections(
                  selections = specialOpeningHours
              )
              .build(),
          CompiledField.Builder(
                  name = "driveOpeningHours",
                  type = OpeningHours.type
              )
              .selections(
                  selections = driveOpeningHours
              )
              .build(),
          CompiledField.Builder(
                  name = "driveSpecialOpeningHours",
                  type = SpecialOpeningHours.type.list()
              )
              .selections(
                  selections = driveSpecialOpeningHours
              )
              .build()
      )
}
