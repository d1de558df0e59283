/*
 * Describes the user-profile fields read from a user object: scalars such as names, civility,
 * contactId and userType, plus five object fields. Each object field (addresses, consents, emails,
 * phoneNumbers, company) points to a private list that selects __typename and spreads another
 * fragment's __root, so the nested shapes are defined in those fragments and reused here. The
 * private lists are declared before __root because the object initializes its properties in
 * textual order, and __root reads them as it is built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Company
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.UserAddress
import com.elsavia.apollo.queries.type.UserConsent
import com.elsavia.apollo.queries.type.UserEmail
import com.elsavia.apollo.queries.type.UserPhoneNumber

object UserInfoFragmentSelections {
  /**
   * This is applied to each entry of addresses. Because possibleTypes names only UserAddress, the
   * AddressInfo fields are taken only for entries whose __typename is UserAddress; consents,
   * emails and phoneNumbers below follow the same form.
   */
  private val __addresses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserAddress",
      possibleTypes = listOf(
        "UserAddress"
      )
    ).selections(selections =
        AddressInfoFragmentSelections.__root).build()
  )

  private val __consents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserConsent",
      possibleTypes = listOf(
        "UserConsent"
      )
    ).selections(selections =
        ConsentInfoFragmentSelections.__root).build()
  )

  private val __emails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserEmail",
      possibleTypes = listOf(
        "UserEmail"
      )
    ).selections(selections =
        EmailInfoFragmentSelections.__root).build()
  )

  private val __phoneNumbers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserPhoneNumber",
      possibleTypes = listOf(
        "UserPhoneNumber"
      )
    ).selections(selections =
        PhoneNumberInfoFragmentSelections.__root).build()
  )

  /**
   * company is nullable (Company.type with no notNull()), so this sub-selection applies only when
   * a company is returned. CompanyFragmentSelections.__root supplies its fields.
   */
  private val __company: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Company",
      possibleTypes = listOf(
        "Company"
      )
    ).selections(selections =
        CompanyFragmentSelections.__root).build()
  )

  /**
   * Nullability, traced through the wrappers: addresses is
   * UserAddress.type.notNull().list().notNull(), i.e. [UserAddress!]!, so the list and its entries
   * are required, though the list may be empty. consents, emails, phoneNumbers and favoriteStores
   * follow the same pattern. birthdate, favoriteSeller, function and company lack notNull() and
   * may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addresses",
      type = UserAddress.type.notNull().list().notNull()
    ).selections(selections = __addresses).build(),
    CompiledField.Builder(name = "birthdate", type = LocalDate.type).build(),
    CompiledField.Builder(
      name = "civility",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "consents",
      type = UserConsent.type.notNull().list().notNull()
    ).selections(selections = __consents).build(),
    CompiledField.Builder(
      name = "contactId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emails",
      type = UserEmail.type.notNull().list().notNull()
    ).selections(selections = __emails).build(),
    CompiledField.Builder(name = "favoriteSeller", type = GraphQLString.type).build(),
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
    ).selections(selections = __phoneNumbers).build(),
    CompiledField.Builder(
      name = "userType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(name = "function", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "company", type = Company.type).selections(selections =
        __company).build()
  )
}
