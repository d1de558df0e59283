/*
 * Builds the selection tree for the user info fragment. The public __root list selects the user's
 * scalar fields and five object-valued fields. Each object field points at a private list that
 * selects __typename and spreads another fragment's root under the matching type condition. In
 * this way addresses, consents, emails, phone numbers and company reuse the fields of their own
 * fragments. The private lists sit above __root because object properties initialize in
 * declaration order and __root reads them.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Company
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.UserAddress
import com.elsavia.data.models.graphql.type.UserConsent
import com.elsavia.data.models.graphql.type.UserEmail
import com.elsavia.data.models.graphql.type.UserPhoneNumber
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object UserInfoFragmentSelections {
  /**
   * Applied to each element of addresses; it pulls in AddressInfoFragmentSelections when the
   * element's type is UserAddress.
   */
  private val addresses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserAddress",
      possibleTypes = listOf("UserAddress")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.AddressInfoFragmentSelections.__root).build()
  )

  /**
   * Per-consent selection that reuses ConsentInfoFragmentSelections under the UserConsent
   * condition.
   */
  private val consents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserConsent",
      possibleTypes = listOf("UserConsent")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.ConsentInfoFragmentSelections.__root).build()
  )

  /**
   * Per-email selection that reuses EmailInfoFragmentSelections under the UserEmail condition.
   */
  private val emails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserEmail",
      possibleTypes = listOf("UserEmail")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.EmailInfoFragmentSelections.__root).build()
  )

  /**
   * Per-phone-number selection that reuses PhoneNumberInfoFragmentSelections under the
   * UserPhoneNumber condition.
   */
  private val phoneNumbers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserPhoneNumber",
      possibleTypes = listOf("UserPhoneNumber")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.PhoneNumberInfoFragmentSelections.__root).build()
  )

  /**
   * Selection for the single company object, reusing CompanyFragmentSelections; it applies only
   * when company is not null.
   */
  private val company: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Company",
      possibleTypes = listOf("Company")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.CompanyFragmentSelections.__root).build()
  )

  /**
   * The four object lists and favoriteStores are non-null lists of non-null items, so a user with
   * none of them yields an empty list rather than null. birthdate, favoriteSeller, function and
   * company are the nullable fields. On the list fields, the nested selection is applied to each
   * element in turn.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addresses",
      type = UserAddress.type.notNull().list().notNull()
    ).selections(addresses).build(),
    CompiledField.Builder(
      name = "birthdate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "civility",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "consents",
      type = UserConsent.type.notNull().list().notNull()
    ).selections(consents).build(),
    CompiledField.Builder(
      name = "contactId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emails",
      type = UserEmail.type.notNull().list().notNull()
    ).selections(emails).build(),
    CompiledField.Builder(
      name = "favoriteSeller",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "favoriteStores",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phoneNumbers",
      type = UserPhoneNumber.type.notNull().list().notNull()
    ).selections(phoneNumbers).build(),
    CompiledField.Builder(
      name = "userType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "function",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "company",
      type = Company.type
    ).selections(company).build()
  )
}
