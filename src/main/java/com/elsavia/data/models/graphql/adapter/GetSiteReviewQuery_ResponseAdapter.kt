/*
 * Converts the single-review query result between JSON and GetSiteReviewQuery objects. Data
 * expects one getSiteReview object, not an array. GetSiteReview reads its __typename, rewinds, and
 * lets SiteReviewFragment parse the whole object again. Writing emits __typename and then the
 * fragment's fields.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetSiteReviewQuery
import com.elsavia.data.models.graphql.fragment.SiteReviewFragmentImpl_ResponseAdapter

object GetSiteReviewQuery_ResponseAdapter {
  object Data : Adapter<GetSiteReviewQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "getSiteReview"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteReviewQuery.Data {
      var _getSiteReview: GetSiteReviewQuery.GetSiteReview? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Here obj(true) wraps just one object, and its buffering is what makes the later rewind
          // inside GetSiteReview possible.
          0 -> _getSiteReview =
              GetSiteReview.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when getSiteReview was absent, so this adapter never returns a Data
      // without a review.
      return GetSiteReviewQuery.Data(
        getSiteReview = _getSiteReview ?: missingField(reader, "getSiteReview")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSiteReviewQuery.Data
    ) {
      writer.name("getSiteReview")
      // obj(true) opens and closes the JSON object, because GetSiteReview.toJson itself writes
      // only field names and values.
      GetSiteReview.obj(true).toJson(writer, customScalarAdapters,
          value.getSiteReview)
    }
  }

  object GetSiteReview : Adapter<GetSiteReviewQuery.GetSiteReview> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteReviewQuery.GetSiteReview {
      var _typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename loop may stop partway through the object, so rewinding lets
      // SiteReviewFragment read every field from the start.
      reader.rewind()
      val siteReviewFragment =
          SiteReviewFragmentImpl_ResponseAdapter.SiteReviewFragment.fromJson(reader, customScalarAdapters)
      return GetSiteReviewQuery.GetSiteReview(
        __typename = _typename ?: missingField(reader, "__typename"),
        siteReviewFragment = siteReviewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSiteReviewQuery.GetSiteReview
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields land in the same object as __typename, so the review is written
      // flat, in the shape fromJson reads.
      SiteReviewFragmentImpl_ResponseAdapter.SiteReviewFragment.toJson(writer, customScalarAdapters,
          value.siteReviewFragment)
    }
  }
}
