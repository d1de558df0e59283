/*
 * Converts a mobile insurance plan between its JSON response form and the
 * MobileInsurancePlanFragment model in both directions. The outer adapter reads each field by its
 * index in RESPONSE_NAMES. Scalars go to the library adapters and the two enums go to their own
 * adapters. The popinSections list and the price object go to the PopinSection and Price adapters
 * below. Each of those two reads __typename, rewinds the buffered object and passes the whole
 * object to another fragment's adapter, keeping both results side by side. Writing emits the same
 * names in the same order and nests the same adapters.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.MobileInsurancePaymentMode
import com.elsavia.data.models.graphql.type.MobileInsurancePlanType
import com.elsavia.data.models.graphql.type.adapter.MobileInsurancePaymentMode_ResponseAdapter
import com.elsavia.data.models.graphql.type.adapter.MobileInsurancePlanType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MobileInsurancePlanFragmentImpl_ResponseAdapter {
  /**
   * Fields are decoded in whatever order they arrive and collected in nullable locals. Required
   * fields are checked only after the loop has ended, so a missing field is reported after the
   * other fields have been read.
   */
  object MobileInsurancePlanFragment : Adapter<com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment> {
    /**
     * Each name's position is the index matched by the when branches in fromJson, so inserting or
     * reordering a name here means renumbering those branches; for example "paymentMode" is index
     * 8 and "withAcs" is 15.
     */
    val RESPONSE_NAMES: List<String> = listOf("analyticsTrackingId", "generalTermsAndConditions", "informationLeafletUrl", "isAvailableForPros", "isRecommended", "merchandiseGroup", "name", "offerId", "paymentMode", "pimId", "popinSections", "price", "subscriptionCommitment", "type", "typology", "withAcs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment {
      // Every local starts as null so the checks after the loop can tell whether its key was seen;
      // a key that appears twice keeps its last value.
      var _analyticsTrackingId: String? = null
      var _generalTermsAndConditions: String? = null
      var _informationLeafletUrl: String? = null
      var _isAvailableForPros: Boolean? = null
      var _isRecommended: Boolean? = null
      var _merchandiseGroup: String? = null
      var _name: String? = null
      var _offerId: String? = null
      var _paymentMode: MobileInsurancePaymentMode? = null
      var _pimId: String? = null
      var _popinSections: List<com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.PopinSection>? = null
      var _price: com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.Price? = null
      var _subscriptionCommitment: String? = null
      var _type: MobileInsurancePlanType? = null
      var _typology: String? = null
      var _withAcs: Boolean? = null
      // Any selectName result other than 0 to 15 falls to the else branch and ends the read of
      // this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _analyticsTrackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _generalTermsAndConditions = StringAdapter.fromJson(reader, customScalarAdapters)
          // informationLeafletUrl, pimId and subscriptionCommitment use the nullable adapter and
          // have no required check below, so they may be JSON null or absent.
          2 -> _informationLeafletUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isAvailableForPros = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isRecommended = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _merchandiseGroup = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _paymentMode = MobileInsurancePaymentMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _pimId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each section object so PopinSection.fromJson can rewind it, and
          // list() applies that adapter to every element of the array.
          10 -> _popinSections = PopinSection.obj(true).list().fromJson(reader, customScalarAdapters)
          11 -> _price = Price.obj(true).fromJson(reader, customScalarAdapters)
          12 -> _subscriptionCommitment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _type = MobileInsurancePlanType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          14 -> _typology = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _withAcs = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return normally, so the constructor below can take these locals as
      // non-null. The checks run in declaration order, so when several required names are absent,
      // the first in this order is the one reported.
      if (_analyticsTrackingId == null) {
        missingField(reader, "analyticsTrackingId")
      }
      if (_generalTermsAndConditions == null) {
        missingField(reader, "generalTermsAndConditions")
      }
      if (_isAvailableForPros == null) {
        missingField(reader, "isAvailableForPros")
      }
      if (_isRecommended == null) {
        missingField(reader, "isRecommended")
      }
      if (_merchandiseGroup == null) {
        missingField(reader, "merchandiseGroup")
      }
      if (_name == null) {
        missingField(reader, "name")
      }
      if (_offerId == null) {
        missingField(reader, "offerId")
      }
      if (_paymentMode == null) {
        missingField(reader, "paymentMode")
      }
      if (_popinSections == null) {
        missingField(reader, "popinSections")
      }
      if (_price == null) {
        missingField(reader, "price")
      }
      if (_type == null) {
        missingField(reader, "type")
      }
      if (_typology == null) {
        missingField(reader, "typology")
      }
      if (_withAcs == null) {
        missingField(reader, "withAcs")
      }
      return com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment(
        analyticsTrackingId = _analyticsTrackingId,
        generalTermsAndConditions = _generalTermsAndConditions,
        informationLeafletUrl = _informationLeafletUrl,
        isAvailableForPros = _isAvailableForPros,
        isRecommended = _isRecommended,
        merchandiseGroup = _merchandiseGroup,
        name = _name,
        offerId = _offerId,
        paymentMode = _paymentMode,
        pimId = _pimId,
        popinSections = _popinSections,
        price = _price,
        subscriptionCommitment = _subscriptionCommitment,
        type = _type,
        typology = _typology,
        withAcs = _withAcs
      )
    }

    /**
     * Writes all 16 names in RESPONSE_NAMES order, including the nullable ones. This method calls
     * no beginObject or endObject itself, so it must run inside an object the caller has already
     * opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment) {
      writer.name("analyticsTrackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.analyticsTrackingId)
      writer.name("generalTermsAndConditions")
      StringAdapter.toJson(writer, customScalarAdapters, value.generalTermsAndConditions)
      writer.name("informationLeafletUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.informationLeafletUrl)
      writer.name("isAvailableForPros")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailableForPros)
      writer.name("isRecommended")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRecommended)
      writer.name("merchandiseGroup")
      StringAdapter.toJson(writer, customScalarAdapters, value.merchandiseGroup)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("paymentMode")
      MobileInsurancePaymentMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMode)
      writer.name("pimId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pimId)
      writer.name("popinSections")
      // Uses the same obj(true).list() chain as fromJson, so each section is wrapped in its own
      // object inside the array.
      PopinSection.obj(true).list().toJson(writer, customScalarAdapters, value.popinSections)
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("subscriptionCommitment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionCommitment)
      writer.name("type")
      MobileInsurancePlanType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("typology")
      StringAdapter.toJson(writer, customScalarAdapters, value.typology)
      writer.name("withAcs")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.withAcs)
    }
  }

  /**
   * Reads one popin section as two views of the same JSON object: its __typename, and the whole
   * object as a MobileInsurancePopinSectionFragment.
   */
  object PopinSection : Adapter<com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.PopinSection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.PopinSection {
      var typename: String? = null
      while (true) {
        // Only __typename is listed, so any other selectName result ends this first pass; the
        // fields the fragment needs are read after the rewind.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // This read starts at the beginning of the object, as the rewind requires. That rewind
      // depends on the buffered reader from the PopinSection.obj(true) call site.
      val mobileInsurancePopinSectionFragment = MobileInsurancePopinSectionFragmentImpl_ResponseAdapter.MobileInsurancePopinSectionFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the nested fragment has been read, so a failure inside
      // that fragment is reported first.
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.PopinSection(
        __typename = typename,        mobileInsurancePopinSectionFragment = mobileInsurancePopinSectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.PopinSection) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, matching
      // how fromJson reads both from one object.
      MobileInsurancePopinSectionFragmentImpl_ResponseAdapter.MobileInsurancePopinSectionFragment.toJson(writer, customScalarAdapters, value.mobileInsurancePopinSectionFragment)
    }
  }

  /**
   * Uses the same pattern as PopinSection, pairing __typename with a SellingPriceFragment read
   * from the same price object.
   */
  object Price : Adapter<com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.Price> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.Price {
      var typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // Reads the rewound price object from its start; the Price.obj(true) call in the plan
      // adapter provides the buffering this relies on.
      val sellingPriceFragment = SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.fromJson(reader, customScalarAdapters)
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.Price(
        __typename = typename,        sellingPriceFragment = sellingPriceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MobileInsurancePlanFragment.Price) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.toJson(writer, customScalarAdapters, value.sellingPriceFragment)
    }
  }
}
