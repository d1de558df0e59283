/*
 * Converts between JSON and the InsuranceRepairBonusesFragment model, both reading and writing.
 * The top-level adapter reads the five named fields, and for amount, claim and product it hands
 * off to the nested adapters through obj(true). Each nested adapter first reads __typename. It
 * then rewinds and lets a separate fragment adapter parse the same JSON object again. On writing,
 * each nested adapter emits __typename and then the fragment's own fields into one flat object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object InsuranceRepairBonusesFragmentImpl_ResponseAdapter {
  object Amount : Adapter<com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Amount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Amount {
      var __typename: String? = null
      while (true) {
        // selectName gives the position of the current name in RESPONSE_NAMES; only position 0
        // reads __typename, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again.
      reader.rewind()
      // The fragment adapter starts again from the beginning of the object and picks out the
      // fields it needs, so both the typename and the fragment fields come from one JSON object.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // missingField raises an error that names the field when the object had no __typename, so a
      // returned Amount always carries a non-null typename.
      return com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Amount(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Amount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields follow __typename inside the
      // same object; the enclosing obj(true) wrapper opens and closes that object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
    /**
     * The position of each entry is the index that selectName returns, so reordering this list
     * requires matching changes to the when branches.
     */
    val RESPONSE_NAMES = listOf("__typename")
  }

  object Product : Adapter<com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Product> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again.
      reader.rewind()
      // As with Amount, the product fragment is parsed from the rewound object.
      val insuranceContractRepairBonusProductFragment = InsuranceContractRepairBonusProductFragmentImpl_ResponseAdapter.InsuranceContractRepairBonusProductFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractRepairBonusProductFragment = insuranceContractRepairBonusProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InsuranceContractRepairBonusProductFragmentImpl_ResponseAdapter.InsuranceContractRepairBonusProductFragment.toJson(writer, customScalarAdapters, value.insuranceContractRepairBonusProductFragment)
    }
    val RESPONSE_NAMES = listOf("__typename")
  }

  object Claim : Adapter<com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Claim> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Claim {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again.
      reader.rewind()
      // As with Amount, the claim fragment is parsed from the rewound object.
      val insuranceContractRepairBonusClaimFragment = InsuranceContractRepairBonusClaimFragmentImpl_ResponseAdapter.InsuranceContractRepairBonusClaimFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Claim(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceContractRepairBonusClaimFragment = insuranceContractRepairBonusClaimFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Claim) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InsuranceContractRepairBonusClaimFragmentImpl_ResponseAdapter.InsuranceContractRepairBonusClaimFragment.toJson(writer, customScalarAdapters, value.insuranceContractRepairBonusClaimFragment)
    }
    val RESPONSE_NAMES = listOf("__typename")
  }

  object InsuranceRepairBonusesFragment : Adapter<com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment {
      var amount: com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Amount? = null
      var claim: com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Claim? = null
      var id: String? = null
      var product: com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment.Product? = null
      var referenceId: String? = null
      // Fields may arrive in any order, and each branch fills one local variable. For example, a
      // "product" name maps to index 3, the fourth entry of RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before handing it to Amount, and that buffering is
          // what lets the reader.rewind() inside Amount read the object a second time.
          0 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          1 -> claim = Claim.obj(true).fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
          4 -> referenceId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required, and the first absent one in this argument order causes
      // missingField to raise an error.
      return com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment(
        amount = amount ?: missingField(reader, "amount"),
        claim = claim ?: missingField(reader, "claim"),
        id = id ?: missingField(reader, "id"),
        product = product ?: missingField(reader, "product"),
        referenceId = referenceId ?: missingField(reader, "referenceId")
      )
    }

    /**
     * This method writes names and values without opening an object, so the caller must already
     * have begun the enclosing JSON object. Fields are written in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.InsuranceRepairBonusesFragment) {
      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("claim")
      Claim.obj(true).toJson(writer, customScalarAdapters, value.claim)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("product")
      // The nested values are wrapped with obj(true) here as well, so each one is written as its
      // own JSON object.
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("referenceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.referenceId)
    }
    val RESPONSE_NAMES = listOf("amount", "claim", "id", "product", "referenceId")
  }
}
