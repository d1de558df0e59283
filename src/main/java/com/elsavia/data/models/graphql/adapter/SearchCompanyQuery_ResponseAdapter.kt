/*
 * Converts the searchCompany result, a list of companies plus a total count, to and from
 * SearchCompanyQuery.Data. Data reads searchCompany with an unbuffered obj() adapter, because
 * SearchCompany reads its keys straight through. SearchCompany reads companies as an array of
 * buffered Company objects and reads totalResults as an Int. Each Company reads __typename, then
 * rewinds so CompanyFragment can read the same object from its start.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.SearchCompanyQuery
import com.elsavia.data.models.graphql.fragment.CompanyFragmentImpl_ResponseAdapter

object SearchCompanyQuery_ResponseAdapter {
  object Company : Adapter<SearchCompanyQuery.Company> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCompanyQuery.Company {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind depends on obj(true) in SearchCompany.fromJson, which buffers each company
      // object. Dropping that flag would leave nothing to replay.
      reader.rewind()
      val companyFragment = CompanyFragmentImpl_ResponseAdapter.CompanyFragment.fromJson(reader, customScalarAdapters)
      return SearchCompanyQuery.Company(
        __typename ?: missingField(reader, "__typename"),
        companyFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCompanyQuery.Company) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CompanyFragmentImpl_ResponseAdapter.CompanyFragment.toJson(writer, customScalarAdapters, value.companyFragment)
    }
  }

  object Data : Adapter<SearchCompanyQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "searchCompany"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCompanyQuery.Data {
      var _searchCompany: SearchCompanyQuery.SearchCompany? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered is enough here because SearchCompany never rewinds. Only the Company
          // elements nested inside it do.
          0 -> _searchCompany = SearchCompany.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchCompanyQuery.Data(
        searchCompany = _searchCompany ?: missingField(reader, "searchCompany")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCompanyQuery.Data) {
      writer.name("searchCompany")
      SearchCompany.obj().toJson(writer, customScalarAdapters, value.searchCompany)
    }
  }

  object SearchCompany : Adapter<SearchCompanyQuery.SearchCompany> {
    val RESPONSE_NAMES: List<String> = listOf(
      "companies",
      "totalResults"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCompanyQuery.SearchCompany {
      var _companies: List<SearchCompanyQuery.Company>? = null
      var _totalResults: Int? = null
      while (true) {
        // selectName matches the two keys in whatever order they arrive: 0 is companies and 1 is
        // totalResults. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _companies = Company.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _totalResults = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. For example, companies [] with totalResults 0 yields an empty
      // list and 0. If totalResults is absent, missingField throws even though companies was read.
      return SearchCompanyQuery.SearchCompany(
        companies = _companies ?: missingField(reader, "companies"),
        totalResults = _totalResults ?: missingField(reader, "totalResults")
      )
    }

    /**
     * Writes companies before totalResults, regardless of the order the keys had when read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCompanyQuery.SearchCompany) {
      writer.name("companies")
      Company.obj(true).list().toJson(writer, customScalarAdapters, value.companies)
      writer.name("totalResults")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalResults)
    }
  }
}
