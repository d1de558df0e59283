/*
 * Converts the homepageBrandsProductsAds response between JSON and
 * GetHomeBrandsProductsAdsQuery.Data. Data reads a required array and passes each element to
 * HomepageBrandsProductsAd through obj(true), which buffers that element. The element adapter
 * reads __typename, rewinds, and hands the same object to the ProductsMastheadAdFragment adapter.
 * toJson writes the same fields in the same order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetHomeBrandsProductsAdsQuery
import com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragmentImpl_ResponseAdapter

object GetHomeBrandsProductsAdsQuery_ResponseAdapter {
  object Data : Adapter<GetHomeBrandsProductsAdsQuery.Data> {
    /**
     * selectName reports index 0 for homepageBrandsProductsAds, the only name listed.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "homepageBrandsProductsAds",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeBrandsProductsAdsQuery.Data {
      // Null until the array is read, which marks the field as absent for the check at the return.
      var homepageBrandsProductsAds: List<GetHomeBrandsProductsAdsQuery.HomepageBrandsProductsAd>? = null
        while (true) {
          var nextName = reader.selectName(RESPONSE_NAMES)

          if (nextName != 0) {
            break
          }

          // list() reads the JSON array, and obj(true) buffers each element so that the rewind in
          // HomepageBrandsProductsAd.fromJson can replay it.
          homepageBrandsProductsAds = HomepageBrandsProductsAd.obj(true).list().fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters
          )
        }
      // An absent field raises an error here, while an empty array passes as an empty list.
      return GetHomeBrandsProductsAdsQuery.Data(
        homepageBrandsProductsAds = homepageBrandsProductsAds ?: missingField(reader, "homepageBrandsProductsAds"))
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeBrandsProductsAdsQuery.Data) {
      writer.name("homepageBrandsProductsAds")
      HomepageBrandsProductsAd.obj(true).list().toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.homepageBrandsProductsAds
      )

    }
  }

  object HomepageBrandsProductsAd : Adapter<GetHomeBrandsProductsAdsQuery.HomepageBrandsProductsAd> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads each ad twice: first for __typename, then, after rewind, in full through the
     * ProductsMastheadAdFragment adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeBrandsProductsAdsQuery.HomepageBrandsProductsAd {
      var __typename: String? = null
      while (true) {
        var nextName = reader.selectName(RESPONSE_NAMES)

        if (nextName != 0) {
          break
        }

        __typename = StringAdapter.fromJson(
          reader = reader,
          customScalarAdapters = customScalarAdapters
        )

      }
      // The fragment adapter reads the same object again
      reader.rewind()
      val productsMastheadAdFragment = ProductsMastheadAdFragmentImpl_ResponseAdapter.ProductsMastheadAdFragment.fromJson(reader, customScalarAdapters)
      // __typename is validated only after the fragment adapter has already consumed the object.
      return GetHomeBrandsProductsAdsQuery.HomepageBrandsProductsAd(
        __typename = __typename ?: missingField(reader, "__typename"),

        productsMastheadAdFragment = productsMastheadAdFragment)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeBrandsProductsAdsQuery.HomepageBrandsProductsAd) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.__typename
      )

      // The fragment's fields follow __typename through the same writer.
      ProductsMastheadAdFragmentImpl_ResponseAdapter.ProductsMastheadAdFragment.toJson(writer, customScalarAdapters, value.productsMastheadAdFragment)
    }
  }
}
