/*
 * Converts the user-info fragment between Apollo's streaming JSON and its Kotlin model, in both
 * directions. The outer adapter reads the fourteen top-level keys into local variables and then
 * builds the model, rejecting the response when a required key was never seen. Each nested list
 * element (address, consent, email, phone number) and the optional company goes through a small
 * adapter. That adapter reads `__typename`, rewinds the reader and hands the same JSON object to a
 * separate fragment adapter. Serialization walks the same structure, so the fragment's fields land
 * flat in the element's object beside `__typename`.
 */
package com.elsavia.data.models.graphql.fragment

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
import org.threeten.bp.LocalDate

/**
 * Groups the top-level adapter with one adapter per nested selection; the top-level adapter refers
 * to the nested ones by their simple names.
 */
object UserInfoFragmentImpl_ResponseAdapter {
    object UserInfoFragment : Adapter<com.elsavia.data.models.graphql.fragment.UserInfoFragment> {
        /**
         * Order matters: `selectName` returns the position of the matched key in this list, and
         * the `when` branches in `fromJson` are keyed by those positions, so inserting or
         * reordering a name means renumbering every branch.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "addresses",
            "birthdate",
            "civility",
            "consents",
            "contactId",
            "emails",
            "favoriteSeller",
            "favoriteStores",
            "firstName",
            "lastName",
            "phoneNumbers",
            "userType",
            "function",
            "company"
        )

        /**
         * Keys may arrive in any order, so each value is first held in a nullable local and only
         * checked for presence after the whole object has been read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.UserInfoFragment {
            var addresses: List<com.elsavia.data.models.graphql.fragment.UserInfoFragment.Address>? = null
            var birthdate: LocalDate? = null
            var civility: String? = null
            var consents: List<com.elsavia.data.models.graphql.fragment.UserInfoFragment.Consent>? = null
            var contactId: String? = null
            var emails: List<com.elsavia.data.models.graphql.fragment.UserInfoFragment.Email>? = null
            var favoriteSeller: String? = null
            var favoriteStores: List<String>? = null
            var firstName: String? = null
            var lastName: String? = null
            var phoneNumbers: List<com.elsavia.data.models.graphql.fragment.UserInfoFragment.PhoneNumber>? = null
            var userType: String? = null
            var function: String? = null
            var company: com.elsavia.data.models.graphql.fragment.UserInfoFragment.Company? = null
            // Loops until `selectName` yields a result that no branch lists, which is taken as the
            // end of this object's fields.
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // `obj(true)` buffers each element object, which lets the `Address` adapter call
                // `rewind()` after reading `__typename`; an unbuffered object adapter would not
                // allow that second pass.
                0 -> addresses = Address.obj(true).list().fromJson(reader, customScalarAdapters)
                // The date is not a built-in scalar, so its adapter comes from the registered
                // custom scalar adapters, keyed by the schema type; `nullable()` turns a JSON null
                // into a Kotlin null.
                1 -> birthdate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
                // `StringAdapter` expects a non-null string, unlike the `NullableStringAdapter`
                // used for `favoriteSeller` and `function`.
                2 -> civility = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> consents = Consent.obj(true).list().fromJson(reader, customScalarAdapters)
                4 -> contactId = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> emails = Email.obj(true).list().fromJson(reader, customScalarAdapters)
                6 -> favoriteSeller = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Each entry of the list must be a non-null string.
                7 -> favoriteStores = StringAdapter.list().fromJson(reader, customScalarAdapters)
                8 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> phoneNumbers = PhoneNumber.obj(true).list().fromJson(reader, customScalarAdapters)
                11 -> userType = StringAdapter.fromJson(reader, customScalarAdapters)
                12 -> function = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The company object may be JSON null; `nullable()` then yields null before the
                // buffered `Company` adapter ever runs.
                13 -> company = Company.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // `missingField` throws for each required key that never appeared; only `birthdate`,
            // `favoriteSeller`, `function` and `company` may be absent and become null. For
            // example, a response that has every key except `lastName` fails here rather than
            // producing a partial model.
            return com.elsavia.data.models.graphql.fragment.UserInfoFragment(
              addresses = addresses ?: missingField(reader, "addresses"),
              birthdate = birthdate,
              civility = civility ?: missingField(reader, "civility"),
              consents = consents ?: missingField(reader, "consents"),
              contactId = contactId ?: missingField(reader, "contactId"),
              emails = emails ?: missingField(reader, "emails"),
              favoriteSeller = favoriteSeller,
              favoriteStores = favoriteStores ?: missingField(reader, "favoriteStores"),
              firstName = firstName ?: missingField(reader, "firstName"),
              lastName = lastName ?: missingField(reader, "lastName"),
              phoneNumbers = phoneNumbers ?: missingField(reader, "phoneNumbers"),
              userType = userType ?: missingField(reader, "userType"),
              function = function,
              company = company
            )
          }


        /**
         * Writes the fourteen keys in the same order as `RESPONSE_NAMES`, including optional ones,
         * which are written as JSON null. It opens no object itself, so the caller must already
         * have begun the enclosing JSON object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.UserInfoFragment
        ) {
            writer.name("addresses")
            // The same buffered list adapter as on the read path, so reading what is written here
            // takes the identical path back.
            Address.obj(true).list().toJson(writer, customScalarAdapters, value.addresses)
            writer.name("birthdate")
            // Uses the registered date adapter again so written dates match the format the read
            // path expects.
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.birthdate)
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
            // A null company is written through `nullable()` as JSON null instead of an object.
            Company.obj(true).nullable().toJson(writer, customScalarAdapters, value.company)
        }
    }

    /**
     * Handles one address: it captures `__typename` and delegates the remaining fields to the
     * address-info fragment adapter.
     */
    object Address : Adapter<com.elsavia.data.models.graphql.fragment.UserInfoFragment.Address> {
        /**
         * Only `__typename` is matched here; every other key of the object is left to the fragment
         * adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Makes two passes over the same object, first for `__typename` and then for the fragment
         * after rewinding.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.UserInfoFragment.Address {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The first pass has already moved past the object's fields. Rewinding returns to the
            // start of this object so the fragment adapter sees every key, `__typename` included.
            // This depends on the buffered reader supplied by `obj(true)`.
            reader.rewind()
            val addressInfoFragment = AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.fromJson(reader, customScalarAdapters)
            // `__typename` is still required; its absence fails even if the fragment adapter
            // succeeded.
            return com.elsavia.data.models.graphql.fragment.UserInfoFragment.Address(
                __typename = __typename ?: missingField(reader, "__typename"),
                addressInfoFragment = addressInfoFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.UserInfoFragment.Address
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes its fields directly into the current object, not under a
            // nested key, which mirrors the rewind-based read.
            AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.toJson(writer, customScalarAdapters, value.addressInfoFragment)
        }
    }

    /**
     * Holds the optional company of the user, read and written the same way as `Address` but
     * through the company fragment adapter.
     */
    object Company : Adapter<com.elsavia.data.models.graphql.fragment.UserInfoFragment.Company> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.UserInfoFragment.Company {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Resets to the start of the buffered company object so the company fragment adapter
          // reads it from its first key.
          reader.rewind()
          val companyFragment = CompanyFragmentImpl_ResponseAdapter.CompanyFragment.fromJson(reader, customScalarAdapters)
          // The company fragment adapter finishes before the `__typename` check, so either one can
          // raise the failure.
          return com.elsavia.data.models.graphql.fragment.UserInfoFragment.Company(
            __typename = __typename ?: missingField(reader, "__typename"),
            companyFragment = companyFragment
          )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.UserInfoFragment.Company
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Appends the company fragment's fields next to `__typename` inside the same JSON
            // object.
            CompanyFragmentImpl_ResponseAdapter.CompanyFragment.toJson(writer, customScalarAdapters, value.companyFragment)
        }
    }

    /**
     * Handles one entry of the consents list, pairing its `__typename` with the consent-info
     * fragment read from the same object.
     */
    object Consent : Adapter<com.elsavia.data.models.graphql.fragment.UserInfoFragment.Consent> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.UserInfoFragment.Consent {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Without this rewind the consent fragment adapter would start at the end of the object
          // and find none of its keys.
          reader.rewind()
          val consentInfoFragment = ConsentInfoFragmentImpl_ResponseAdapter.ConsentInfoFragment.fromJson(reader, customScalarAdapters)
          return com.elsavia.data.models.graphql.fragment.UserInfoFragment.Consent(
            __typename = __typename ?: missingField(reader, "__typename"),
            consentInfoFragment = consentInfoFragment
          )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.UserInfoFragment.Consent
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the consent fragment's keys flat into the element object the list adapter
            // opened.
            ConsentInfoFragmentImpl_ResponseAdapter.ConsentInfoFragment.toJson(writer, customScalarAdapters, value.consentInfoFragment)
        }
    }

    /**
     * Handles one email entry, splitting its object into `__typename` and the email-info fragment.
     */
    object Email : Adapter<com.elsavia.data.models.graphql.fragment.UserInfoFragment.Email> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.UserInfoFragment.Email {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Repositions the buffered email object at its start for the fragment adapter's own
          // pass.
          reader.rewind()
          val emailInfoFragment = EmailInfoFragmentImpl_ResponseAdapter.EmailInfoFragment.fromJson(reader, customScalarAdapters)
          return com.elsavia.data.models.graphql.fragment.UserInfoFragment.Email(
            __typename = __typename ?: missingField(reader, "__typename"),
            emailInfoFragment = emailInfoFragment
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.UserInfoFragment.Email
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the email fragment's fields into the same object as `__typename`.
            EmailInfoFragmentImpl_ResponseAdapter.EmailInfoFragment.toJson(writer, customScalarAdapters, value.emailInfoFragment)
        }
    }

    /**
     * Handles one phone number entry, the last of the element adapters, with the same two-pass
     * read as the others.
     */
    object PhoneNumber : Adapter<com.elsavia.data.models.graphql.fragment.UserInfoFragment.PhoneNumber> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.UserInfoFragment.PhoneNumber {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Rewinds the buffered phone object so the phone-number fragment adapter can read all of
          // its keys.
          reader.rewind()
          val phoneNumberInfoFragment = PhoneNumberInfoFragmentImpl_ResponseAdapter.PhoneNumberInfoFragment.fromJson(reader, customScalarAdapters)
          return com.elsavia.data.models.graphql.fragment.UserInfoFragment.PhoneNumber(
            __typename = __typename ?: missingField(reader, "__typename"),
            phoneNumberInfoFragment = phoneNumberInfoFragment
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.elsavia.data.models.graphql.fragment.UserInfoFragment.PhoneNumber
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Emits the phone fragment's keys alongside `__typename` inside the same object.
            PhoneNumberInfoFragmentImpl_ResponseAdapter.PhoneNumberInfoFragment.toJson(writer, customScalarAdapters, value.phoneNumberInfoFragment)
        }
    }
}
