/*
 * Converts a service category JSON object to and from AnyServiceCategoryFragment, which holds a
 * type name and one optional branch for each of three category kinds. The outer
 * AnyServiceCategoryFragment adapter reads __typename first. For each kind that matches the type
 * name, it rewinds the reader and passes the same object to that kind's branch adapter. Each
 * branch adapter reads __typename again, rewinds once more and hands the rest of the fields to the
 * kind's own fragment adapter. The reader must therefore support rewinding to the start of the
 * current object. Writing follows the same order: the type name first, then each non-null branch
 * into the same JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

public object AnyServiceCategoryFragmentImpl_ResponseAdapter {
  public object AnyServiceCategoryFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment> {
    /**
     * Index 0 in this list is the only name the loop below accepts, so selectName returning 0
     * means the current key is __typename.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment {
      var __typename: String? = null
      // Reads keys until selectName returns anything other than 0, which ends the loop; only
      // __typename is kept at this level.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      val tmp__typename = __typename
      // A response without __typename cannot be routed to a branch, so parsing stops here with an
      // IllegalStateException rather than the missingField error the branch adapters use.
      if (tmp__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onWarrantyServiceCategory:
          com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnWarrantyServiceCategory? =
          null
      // The three checks are independent, and each one that matches fills its own branch. For
      // example, a type name of "InsuranceServiceCategory" passes only the second check, leaving
      // the warranty and installation branches null.
      if (possibleTypes("WarrantyServiceCategory").evaluate(
              customScalarAdapters.falseVariables, tmp__typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already moved past __typename, so rewinding lets the branch adapter
        // read the whole object from its first key.
        reader.rewind()
        onWarrantyServiceCategory = OnWarrantyServiceCategory.fromJson(reader,
            customScalarAdapters)
      }
      var onInsuranceServiceCategory:
          com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInsuranceServiceCategory? =
          null
      if (possibleTypes("InsuranceServiceCategory").evaluate(
              customScalarAdapters.falseVariables, tmp__typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onInsuranceServiceCategory = OnInsuranceServiceCategory.fromJson(reader,
            customScalarAdapters)
      }
      var onInstallationServiceCategory:
          com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInstallationServiceCategory? =
          null
      if (possibleTypes("InstallationServiceCategory").evaluate(
              customScalarAdapters.falseVariables, tmp__typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onInstallationServiceCategory = OnInstallationServiceCategory.fromJson(reader,
            customScalarAdapters)
      }
      // Branches whose type check failed stay null here.
      return com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment(
        __typename = tmp__typename,
        onWarrantyServiceCategory = onWarrantyServiceCategory,
        onInsuranceServiceCategory = onInsuranceServiceCategory,
        onInstallationServiceCategory = onInstallationServiceCategory
      )
    }

    /**
     * Writes field names into an object the caller has already opened; this method neither begins
     * nor ends the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only non-null branches add output. Each branch writes its own __typename and fragment
      // fields into the same object that already holds the outer __typename.
      if (value.onWarrantyServiceCategory != null) {
        OnWarrantyServiceCategory.toJson(writer, customScalarAdapters,
            value.onWarrantyServiceCategory)
      }
      if (value.onInsuranceServiceCategory != null) {
        OnInsuranceServiceCategory.toJson(writer, customScalarAdapters,
            value.onInsuranceServiceCategory)
      }
      if (value.onInstallationServiceCategory != null) {
        OnInstallationServiceCategory.toJson(writer, customScalarAdapters,
            value.onInstallationServiceCategory)
      }
    }
  }

  /**
   * Reads and writes the warranty branch as a type name plus the fields of
   * WarrantyServiceCategoryFragment, taken from one shared JSON object.
   */
  public object OnWarrantyServiceCategory :
      Adapter<com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnWarrantyServiceCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnWarrantyServiceCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Rewinds before delegating so the nested fragment adapter sees every key, including the
      // ones this loop skipped.
      reader.rewind()
      val warrantyServiceCategoryFragment =
          WarrantyServiceCategoryFragmentImpl_ResponseAdapter.WarrantyServiceCategoryFragment.fromJson(reader,
          customScalarAdapters)
      // The null check comes after the nested read, so a missing __typename is reported only once
      // the fragment adapter has consumed the object.
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnWarrantyServiceCategory(
        __typename = __typename,
        warrantyServiceCategoryFragment = warrantyServiceCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnWarrantyServiceCategory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The nested adapter adds its fields directly after __typename, with no wrapping object,
      // matching how fromJson read them from one object.
      WarrantyServiceCategoryFragmentImpl_ResponseAdapter.WarrantyServiceCategoryFragment.toJson(writer,
          customScalarAdapters, value.warrantyServiceCategoryFragment)
    }
  }

  /**
   * Same flow as OnWarrantyServiceCategory, but it delegates to InsuranceServiceCategoryFragment.
   */
  public object OnInsuranceServiceCategory :
      Adapter<com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInsuranceServiceCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInsuranceServiceCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Rewind is needed for the same reason as in the warranty branch: the nested adapter must
      // start from the object's first key.
      reader.rewind()
      val insuranceServiceCategoryFragment =
          InsuranceServiceCategoryFragmentImpl_ResponseAdapter.InsuranceServiceCategoryFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInsuranceServiceCategory(
        __typename = __typename,
        insuranceServiceCategoryFragment = insuranceServiceCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInsuranceServiceCategory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      InsuranceServiceCategoryFragmentImpl_ResponseAdapter.InsuranceServiceCategoryFragment.toJson(writer,
          customScalarAdapters, value.insuranceServiceCategoryFragment)
    }
  }

  /**
   * Same flow as OnWarrantyServiceCategory, but it delegates to
   * InstallationServiceCategoryFragment.
   */
  public object OnInstallationServiceCategory :
      Adapter<com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInstallationServiceCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInstallationServiceCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so InstallationServiceCategoryFragment parses the complete object rather than the
      // keys left after __typename.
      reader.rewind()
      val installationServiceCategoryFragment =
          InstallationServiceCategoryFragmentImpl_ResponseAdapter.InstallationServiceCategoryFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInstallationServiceCategory(
        __typename = __typename,
        installationServiceCategoryFragment = installationServiceCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AnyServiceCategoryFragment.OnInstallationServiceCategory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written after __typename into the same object, mirroring the read
      // order.
      InstallationServiceCategoryFragmentImpl_ResponseAdapter.InstallationServiceCategoryFragment.toJson(writer,
          customScalarAdapters, value.installationServiceCategoryFragment)
    }
  }
}
