/*
 * Converts ServicesFragment between JSON and its model by reading a SKU id and an array of service
 * category objects. The outer adapter passes the array to ServiceCategory.obj(true).list(), so
 * each element is buffered separately. The category adapter reads that element's __typename,
 * rewinds, and reads the whole element again as an AnyServiceCategoryFragment. Writing mirrors
 * this, putting __typename and the fragment's fields into one object for each array element.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object ServicesFragmentImpl_ResponseAdapter {
  public object ServiceCategory : Adapter<com.elsavia.data.models.graphql.fragment.ServicesFragment.ServiceCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ServicesFragment.ServiceCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered element so the category fragment adapter reads all of
      // its fields, not only those after __typename.
      reader.rewind()
      val fragment = AnyServiceCategoryFragmentImpl_ResponseAdapter.AnyServiceCategoryFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.ServicesFragment.ServiceCategory(
        __typename = __typename,
        anyServiceCategoryFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.ServicesFragment.ServiceCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, which is the shape fromJson
      // expects when it reads them back.
      AnyServiceCategoryFragmentImpl_ResponseAdapter.AnyServiceCategoryFragment.toJson(writer, customScalarAdapters, value.anyServiceCategoryFragment)
    }
  }

  public object ServicesFragment : Adapter<com.elsavia.data.models.graphql.fragment.ServicesFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("skuId", "serviceCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ServicesFragment {
      var skuId: String? = null
      var serviceCategories: List<com.elsavia.data.models.graphql.fragment.ServicesFragment.ServiceCategory>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> skuId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element goes through its own buffered reader. An empty array gives an empty
          // list, which passes the null check below.
          1 -> serviceCategories =
              ServiceCategory.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (skuId == null) {
        missingField(reader, "skuId")
      }

      // missingField throws, so only a response containing both skuId and serviceCategories
      // reaches the constructor, and the smart cast to non-null types holds.
      if (serviceCategories == null) {
        missingField(reader, "serviceCategories")
      }

      return com.elsavia.data.models.graphql.fragment.ServicesFragment(
        skuId = skuId,
        serviceCategories = serviceCategories
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.ServicesFragment) {
      writer.name("skuId")
      StringAdapter.toJson(writer, customScalarAdapters, value.skuId)
      writer.name("serviceCategories")
      ServiceCategory.obj(true).list().toJson(writer, customScalarAdapters,
          value.serviceCategories)
    }
  }
}
