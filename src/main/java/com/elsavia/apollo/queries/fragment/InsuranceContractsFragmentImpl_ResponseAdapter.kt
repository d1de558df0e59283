/*
 * Converts the insurance contracts fragment between JSON and its Kotlin data class. The outer
 * adapter reads five optional fields: four hold a single object, and repairBonuses holds a list of
 * such objects. Each object adapter reads only __typename, rewinds the buffered object, and hands
 * the whole object to a per-kind fragment adapter, storing that result beside the typename.
 * Writing works the same way in reverse: the typename goes first, then the fragment adapter adds
 * its own fields to the same JSON object. Reading relies on obj(true) buffering each nested
 * object, because the rewind needs that buffer.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress(
  "RemoveRedundantQualifierName",
  "UnnecessaryQualifier",
  "UnnecessaryVariable",
)
/**
 * Groups one adapter object per JSON object kind. Inside this object, simple names such as Home
 * refer to these nested adapters, not to the model classes, which is why the model types are
 * written with full package names.
 */
object InsuranceContractsFragmentImpl_ResponseAdapter {
  object InsuranceContractsFragment: Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractsFragment> {
    /**
     * These are the keys selectName matches. A key's position in this list is the number the when
     * branches in fromJson switch on, so any reordering must be matched in those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home",
      "smartphone",
      "closed",
      "appleCare",
      "repairBonuses",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractsFragment {
      // All five values start as null and stay null when their key is absent. None of them is
      // checked with missingField, so a response with none of these keys still builds a fragment
      // with every field null.
      var home: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Home? = null
      var smartphone: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Smartphone? = null
      var closed: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Closed? = null
      var appleCare: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.AppleCare? = null
      var repairBonuses: List<com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.RepairBonuse>? = null
      // Keys are taken in whatever order the JSON gives them. Any selectName result other than 0
      // to 4 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Home.fromJson can rewind it. nullable() turns a
          // JSON null into a Kotlin null before the object adapter sees it. Example: "home": null
          // gives home = null, while a missing "home" key leaves the initial null.
          0 -> home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> smartphone = Smartphone.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> closed = Closed.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> appleCare = AppleCare.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // nullable() wraps list(), so the list as a whole may be null but each element goes
          // through the object adapter. A two-element array yields two RepairBonuse values, each
          // buffered and parsed on its own.
          4 -> repairBonuses = RepairBonuse.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.InsuranceContractsFragment(
        home = home,
        smartphone = smartphone,
        closed = closed,
        appleCare = appleCare,
        repairBonuses = repairBonuses
      )
    }

    /**
     * Writes all five keys in RESPONSE_NAMES order. A null field is still written as its key
     * followed by a JSON null through the nullable() wrapper, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment,
    ) {
      writer.name("home")
      Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
      writer.name("smartphone")
      Smartphone.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.smartphone)
      writer.name("closed")
      Closed.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.closed)
      writer.name("appleCare")
      AppleCare.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.appleCare)
      writer.name("repairBonuses")
      RepairBonuse.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.repairBonuses)
    }
  }

  /**
   * Reads one home contract object. Only __typename is taken here; every other field comes from
   * the home contract fragment adapter reading the same object.
   */
  object Home: Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Home> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Home {
      var __typename: String? = null
      // Only __typename is picked out. The loop stops at the first selectName result other than 0,
      // and any remaining fields are left for the fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      // After the rewind this adapter starts from the beginning of the object. It therefore sees
      // every field, including __typename, wherever the loop above stopped.
      val insuranceHomeContractFragment = InsuranceHomeContractFragmentImpl_ResponseAdapter.InsuranceHomeContractFragment.fromJson(reader, customScalarAdapters)

      // __typename is required: if the object had no such key, missingField throws instead of
      // building the value.
      return com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Home(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceHomeContractFragment = insuranceHomeContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Home,
    ) {
      // There is no beginObject here because the obj wrapper opens and closes the object. That
      // puts the typename and the fragment's fields in one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the home contract fragment's fields after __typename, inside the same object.
      InsuranceHomeContractFragmentImpl_ResponseAdapter.InsuranceHomeContractFragment.toJson(writer, customScalarAdapters, value.insuranceHomeContractFragment)
    }
  }

  /**
   * Same pattern as Home, but the smartphone contract fragment adapter supplies every field except
   * the typename.
   */
  object Smartphone: Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Smartphone> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Smartphone {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      val insuranceSmartphoneContractFragment =
          InsuranceSmartphoneContractFragmentImpl_ResponseAdapter.InsuranceSmartphoneContractFragment.fromJson(reader, customScalarAdapters)

      // Pairs the typename with the parsed smartphone fragment. An object without __typename makes
      // missingField throw.
      return com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Smartphone(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceSmartphoneContractFragment = insuranceSmartphoneContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Smartphone,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InsuranceSmartphoneContractFragmentImpl_ResponseAdapter.InsuranceSmartphoneContractFragment.toJson(writer, customScalarAdapters, value.insuranceSmartphoneContractFragment)
    }
  }

  /**
   * Same pattern as Home, handing the rewound object to the closed contract fragment adapter.
   */
  object Closed: Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Closed> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Closed {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      val insuranceClosedContractFragment = InsuranceClosedContractFragmentImpl_ResponseAdapter.InsuranceClosedContractFragment.fromJson(reader, customScalarAdapters)

      // As in the other adapters, a missing __typename throws even if the closed contract fragment
      // itself parsed.
      return com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Closed(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceClosedContractFragment = insuranceClosedContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.Closed,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InsuranceClosedContractFragmentImpl_ResponseAdapter.InsuranceClosedContractFragment.toJson(writer, customScalarAdapters, value.insuranceClosedContractFragment)
    }
  }

  /**
   * Same pattern as Home. The delegate is the AppleCarePlus contract fragment adapter, although
   * the field and this adapter are named appleCare.
   */
  object AppleCare: Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.AppleCare> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.AppleCare {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      val insuranceAppleCarePlusContractFragment = InsuranceAppleCarePlusContractFragmentImpl_ResponseAdapter.InsuranceAppleCarePlusContractFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.AppleCare(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceAppleCarePlusContractFragment = insuranceAppleCarePlusContractFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.AppleCare,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InsuranceAppleCarePlusContractFragmentImpl_ResponseAdapter.InsuranceAppleCarePlusContractFragment.toJson(writer, customScalarAdapters, value.insuranceAppleCarePlusContractFragment)
    }
  }

  /**
   * Handles each element of the repairBonuses list. Every element is buffered, read for
   * __typename, rewound and parsed separately, so a list of three objects means three separate
   * delegate reads.
   */
  object RepairBonuse: Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.RepairBonuse> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.RepairBonuse {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      val insuranceRepairBonusesFragment =
          InsuranceRepairBonusesFragmentImpl_ResponseAdapter.InsuranceRepairBonusesFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.RepairBonuse(
        __typename = __typename ?: missingField(reader, "__typename"),
        insuranceRepairBonusesFragment = insuranceRepairBonusesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceContractsFragment.RepairBonuse,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the repair bonuses fragment's fields after __typename, inside the element's own
      // object.
      InsuranceRepairBonusesFragmentImpl_ResponseAdapter.InsuranceRepairBonusesFragment.toJson(writer, customScalarAdapters, value.insuranceRepairBonusesFragment)
    }
  }
}
