/*
 * Converts between JSON and the UserInfoFragment model in both directions, with one Adapter object
 * per type. The top-level UserInfoFragment adapter reads fourteen named keys into local variables,
 * checks the required ones, and builds the model; its toJson writes the same keys in the same
 * order. Address, Email, PhoneNumber, Consent and Company each read only __typename, rewind the
 * reader, and pass the whole object again to a separate fragment adapter, so each nested model
 * holds both the type name and that fragment. Every use of those nested adapters here is wrapped
 * with obj(true), which buffers each object so that rewind can go back over it.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UserInfoFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the top-level model; it never calls beginObject or endObject itself, so the caller
   * must open and close the surrounding JSON object.
   */
  object UserInfoFragment : Adapter<com.elsavia.apollo.queries.fragment.UserInfoFragment> {
    /**
     * A key's position in this list is the index selectName returns, so each entry must stay
     * aligned with the when branch of the same number, for example "userType" at index 11.
     */
    val RESPONSE_NAMES: List<String> = listOf("addresses", "birthdate", "civility", "consents", "contactId", "emails", "favoriteSeller", "favoriteStores", "firstName", "lastName", "phoneNumbers", "userType", "function", "company")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.UserInfoFragment {
      var _addresses: List<com.elsavia.apollo.queries.fragment.UserInfoFragment.Address>? = null
      var _birthdate: BLGLocalDate? = null
      var _civility: String? = null
      var _consents: List<com.elsavia.apollo.queries.fragment.UserInfoFragment.Consent>? = null
      var _contactId: String? = null
      var _emails: List<com.elsavia.apollo.queries.fragment.UserInfoFragment.Email>? = null
      var _favoriteSeller: String? = null
      var _favoriteStores: List<String>? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _phoneNumbers: List<com.elsavia.apollo.queries.fragment.UserInfoFragment.PhoneNumber>? = null
      var _userType: String? = null
      var _function: String? = null
      var _company: com.elsavia.apollo.queries.fragment.UserInfoFragment.Company? = null
      // The loop stores each matched key's value in its variable; once selectName reports no
      // further matching key, the else branch ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each address object so that Address.fromJson can rewind it, and
          // list() reads a JSON array into a list.
          0 -> _addresses = Address.obj(true).list().fromJson(reader, customScalarAdapters)
          // birthdate goes through the custom-scalar adapter wrapped in nullable(), so a JSON null
          // yields null, and this field is not among the required checks below.
          1 -> _birthdate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          // civility uses the non-nullable StringAdapter, unlike favoriteSeller and function,
          // which use NullableStringAdapter and may end up null.
          2 -> _civility = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _consents = Consent.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> _contactId = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _emails = Email.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> _favoriteSeller = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // favoriteStores holds plain strings, so there is no obj wrapper and no rewind for its
          // elements.
          7 -> _favoriteStores = StringAdapter.list().fromJson(reader, customScalarAdapters)
          8 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _phoneNumbers = PhoneNumber.obj(true).list().fromJson(reader, customScalarAdapters)
          11 -> _userType = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _function = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // company may be null: nullable() returns null for a JSON null without ever calling
          // Company.fromJson.
          13 -> _company = Company.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Ten required fields are checked here, and missingField throws for the named field, so none
      // of the !! in the constructor call below can fail. For example, a response without
      // "userType" leaves _userType null after the loop, and its check throws. birthdate,
      // favoriteSeller, function and company are not checked and may stay null.
      if (_addresses == null) missingField(reader, "addresses")
      if (_civility == null) missingField(reader, "civility")
      if (_consents == null) missingField(reader, "consents")
      if (_contactId == null) missingField(reader, "contactId")
      if (_emails == null) missingField(reader, "emails")
      if (_favoriteStores == null) missingField(reader, "favoriteStores")
      if (_firstName == null) missingField(reader, "firstName")
      if (_lastName == null) missingField(reader, "lastName")
      if (_phoneNumbers == null) missingField(reader, "phoneNumbers")
      if (_userType == null) missingField(reader, "userType")
      return com.elsavia.apollo.queries.fragment.UserInfoFragment(
        addresses = _addresses!!,
        birthdate = _birthdate,
        civility = _civility!!,
        consents = _consents!!,
        contactId = _contactId!!,
        emails = _emails!!,
        favoriteSeller = _favoriteSeller,
        favoriteStores = _favoriteStores!!,
        firstName = _firstName!!,
        lastName = _lastName!!,
        phoneNumbers = _phoneNumbers!!,
        userType = _userType!!,
        function = _function,
        company = _company,
      )
    }

    /**
     * Writes all fourteen keys in RESPONSE_NAMES order, including the optional ones when they hold
     * null, without opening or closing the object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.UserInfoFragment) {
      writer.name("addresses")
      Address.obj(true).list().toJson(writer, customScalarAdapters, value.addresses)
      writer.name("birthdate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.birthdate)
      writer.name("civility")
      StringAdapter.toJson(writer, customScalarAdapters, value.civility)
      writer.name("consents")
      Consent.obj(true).list().toJson(writer, customScalarAdapters, value.consents)
      writer.name("contactId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contactId)
      writer.name("emails")
      Email.obj(true).list().toJson(writer, customScalarAdapters, value.emails)
      writer.name("favoriteSeller")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.favoriteSeller)
      writer.name("favoriteStores")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.favoriteStores)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("phoneNumbers")
      PhoneNumber.obj(true).list().toJson(writer, customScalarAdapters, value.phoneNumbers)
      writer.name("userType")
      StringAdapter.toJson(writer, customScalarAdapters, value.userType)
      writer.name("function")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.function)
      writer.name("company")
      Company.obj(true).nullable().toJson(writer, customScalarAdapters, value.company)
    }
  }

  /**
   * Reads one address element from the object that obj(true) has already buffered.
   */
  object Address : Adapter<com.elsavia.apollo.queries.fragment.UserInfoFragment.Address> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.UserInfoFragment.Address {
      var __typename: String? = null
      // Only __typename is captured on this first pass; the other keys of the object are left for
      // the fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves back to the start of the buffered object so the fragment adapter sees every
      // key, __typename included. It depends on the obj(true) buffering used wherever this adapter
      // is called in this file.
      reader.rewind()
      val addressInfoFragment = AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment parse, so any error thrown by the fragment adapter is
      // reported before a missing __typename.
      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.UserInfoFragment.Address(
        __typename = __typename!!,
        addressInfoFragment = addressInfoFragment
      )
    }

    /**
     * Writes __typename and then the fragment's own keys into the same JSON object, merging the
     * two parts back into one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.UserInfoFragment.Address) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      val addressInfoFragment = value.addressInfoFragment
      AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.toJson(writer, customScalarAdapters, addressInfoFragment)
    }
  }

  /**
   * Same two-pass pattern as Address: the full email object is read again by EmailInfoFragment
   * after __typename.
   */
  object Email : Adapter<com.elsavia.apollo.queries.fragment.UserInfoFragment.Email> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.UserInfoFragment.Email {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the buffered reader that obj(true) supplies in the emails list, this rewind could
      // not return to the start of the object.
      reader.rewind()
      val emailInfoFragment = EmailInfoFragmentImpl_ResponseAdapter.EmailInfoFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.UserInfoFragment.Email(
        __typename = __typename!!,
        emailInfoFragment = emailInfoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.UserInfoFragment.Email) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      val emailInfoFragment = value.emailInfoFragment
      EmailInfoFragmentImpl_ResponseAdapter.EmailInfoFragment.toJson(writer, customScalarAdapters, emailInfoFragment)
    }
  }

  /**
   * Phone number elements follow the same pattern, and the result keeps __typename next to the
   * PhoneNumberInfoFragment read from the same object.
   */
  object PhoneNumber : Adapter<com.elsavia.apollo.queries.fragment.UserInfoFragment.PhoneNumber> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.UserInfoFragment.PhoneNumber {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val phoneNumberInfoFragment = PhoneNumberInfoFragmentImpl_ResponseAdapter.PhoneNumberInfoFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.UserInfoFragment.PhoneNumber(
        __typename = __typename!!,
        phoneNumberInfoFragment = phoneNumberInfoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.UserInfoFragment.PhoneNumber) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      val phoneNumberInfoFragment = value.phoneNumberInfoFragment
      PhoneNumberInfoFragmentImpl_ResponseAdapter.PhoneNumberInfoFragment.toJson(writer, customScalarAdapters, phoneNumberInfoFragment)
    }
  }

  /**
   * Consent elements are read twice in the same way, first for __typename and then in full by
   * ConsentInfoFragment.
   */
  object Consent : Adapter<com.elsavia.apollo.queries.fragment.UserInfoFragment.Consent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.UserInfoFragment.Consent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val consentInfoFragment = ConsentInfoFragmentImpl_ResponseAdapter.ConsentInfoFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.UserInfoFragment.Consent(
        __typename = __typename!!,
        consentInfoFragment = consentInfoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.UserInfoFragment.Consent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      val consentInfoFragment = value.consentInfoFragment
      ConsentInfoFragmentImpl_ResponseAdapter.ConsentInfoFragment.toJson(writer, customScalarAdapters, consentInfoFragment)
    }
  }

  /**
   * Reached only for a non-null company, because the nullable() wrapper handles a JSON null first;
   * the object is then read in two passes into CompanyFragment.
   */
  object Company : Adapter<com.elsavia.apollo.queries.fragment.UserInfoFragment.Company> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.UserInfoFragment.Company {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val companyFragment = CompanyFragmentImpl_ResponseAdapter.CompanyFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.UserInfoFragment.Company(
        __typename = __typename!!,
        companyFragment = companyFragment
      )
    }

    /**
     * Output matches the other nested adapters: the type name first, then CompanyFragment's keys
     * in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.UserInfoFragment.Company) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      val companyFragment = value.companyFragment
      CompanyFragmentImpl_ResponseAdapter.CompanyFragment.toJson(writer, customScalarAdapters, companyFragment)
    }
  }
}
