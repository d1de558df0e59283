/*
 * Converts the company fragment between its JSON response form and its Kotlin model, in both
 * directions. CompanyFragment handles the eight top-level fields and passes the nested address
 * object to Address. Address reads only __typename itself, then rewinds so that
 * CompanyAddressFragmentImpl_ResponseAdapter can parse the same object again into the address
 * fragment. Writing follows the same path: the company fields are emitted in RESPONSE_NAMES order,
 * and the address object is filled by Address and then by the address fragment adapter.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDateTime

public object CompanyFragmentImpl_ResponseAdapter {
  public object CompanyFragment : Adapter<com.elsavia.data.models.graphql.fragment.CompanyFragment> {
    /**
     * Positions in this list are the indices matched by the when branches in fromJson, so
     * reordering or inserting a name means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("address", "category", "companyId",
        "companyName", "inseeUpdatedDate", "intraCommunityVat", "noSiret", "siret")

    /**
     * Stores each field in a nullable local as it arrives, in any order, and builds the model only
     * after the loop ends; a field that never appears stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CompanyFragment {
      var _address: com.elsavia.data.models.graphql.fragment.CompanyFragment.Address? = null
      var _category: String? = null
      var _companyId: String? = null
      var _companyName: String? = null
      var _inseeUpdatedDate: LocalDateTime? = null
      var _intraCommunityVat: String? = null
      var _noSiret: Boolean? = null
      var _siret: String? = null
      while(true) {
        // selectName gives the index of the next matching name, and any other result ends the
        // loop, so the model is built from whatever was read up to that point.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the address from a buffer, which is what lets Address.fromJson rewind
          // and parse the same object a second time.
          0 -> _address =
              Address.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _companyId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _companyName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The date uses the adapter registered for the schema's LocalDateTime custom scalar,
          // wrapped in NullableAdapter so that a JSON null becomes a null field.
          4 -> _inseeUpdatedDate =
              NullableAdapter(customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type)).fromJson(reader, customScalarAdapters)
          5 -> _intraCommunityVat =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _noSiret = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _siret = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // address, companyId and companyName are required, and if any was never read, missingField
      // raises an error instead of returning. The other five default to null, so a response with
      // only companyId "1", companyName "A" and an address gives a model whose category, siret and
      // noSiret are all null.
      return com.elsavia.data.models.graphql.fragment.CompanyFragment(
        address = _address ?: missingField(reader, "address"),
        category = _category,
        companyId = _companyId ?: missingField(reader, "companyId"),
        companyName = _companyName ?: missingField(reader, "companyName"),
        inseeUpdatedDate = _inseeUpdatedDate,
        intraCommunityVat = _intraCommunityVat,
        noSiret = _noSiret,
        siret = _siret
      )
    }

    /**
     * Writes the fields as name/value pairs in RESPONSE_NAMES order, writing nulls for the
     * optional ones; no beginObject or endObject call appears here, so the caller must already
     * have opened the enclosing object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CompanyFragment,
    ) {
      writer.name("address")
      Address.obj(true).toJson(writer, customScalarAdapters, value.address)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("companyId")
      StringAdapter.toJson(writer, customScalarAdapters, value.companyId)
      writer.name("companyName")
      StringAdapter.toJson(writer, customScalarAdapters, value.companyName)
      writer.name("inseeUpdatedDate")
      NullableAdapter(customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type))
          .toJson(writer, customScalarAdapters, value.inseeUpdatedDate)
      writer.name("intraCommunityVat")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.intraCommunityVat)
      writer.name("noSiret")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.noSiret)
      writer.name("siret")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siret)
    }
  }

  /**
   * Parses the nested address in two passes over the same object: first its __typename, then the
   * address fragment's own fields.
   */
  public object Address : Adapter<com.elsavia.data.models.graphql.fragment.CompanyFragment.Address> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CompanyFragment.Address {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // rewind works here only because CompanyFragment reads this object through obj(true); after
      // it, the fragment adapter starts reading from the beginning of the object.
      val companyAddressFragment =
          CompanyAddressFragmentImpl_ResponseAdapter.CompanyAddressFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required even though the fragment carries the other address fields, so an
      // address without it fails in missingField.
      return com.elsavia.data.models.graphql.fragment.CompanyFragment.Address(
        __typename = __typename ?: missingField(reader, "__typename"),
        companyAddressFragment = companyAddressFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CompanyFragment.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter is called directly rather than through obj, so its fields are written
      // into the same object as __typename instead of a nested one.
      CompanyAddressFragmentImpl_ResponseAdapter.CompanyAddressFragment.toJson(writer,
          customScalarAdapters, value.companyAddressFragment)
    }
  }
}
