/*
 * Converts the searchCompany response between JSON and the SearchCompanyQuery model classes, from
 * the top down: Data reads the root, SearchCompany reads the companies array and the total, and
 * Company reads each array element. Each fromJson gathers fields into nullable locals in a loop
 * over selectName, then builds the model, calling missingField for any required field that never
 * arrived. Company reads its object twice: first for __typename, then, after rewind, through the
 * company fragment adapter. It is therefore only ever wrapped with obj(true), whose buffered
 * reader allows the rewind. toJson walks the same tree in the same field order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SearchCompanyQuery
import com.elsavia.apollo.queries.fragment.CompanyFragmentImpl_ResponseAdapter

object SearchCompanyQuery_ResponseAdapter {
  /**
   * Adapts a value to or from a JSON { "searchCompany": ... } structure.
   */
  object Data : Adapter<SearchCompanyQuery.Data> {
    /**
     * selectName reports a match as its position in this list, so 0 means searchCompany.
     */
    val RESPONSE_NAMES: List<String> = listOf("searchCompany")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCompanyQuery.Data {
      var searchCompany: SearchCompanyQuery.SearchCompany? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SearchCompany never rewinds, so the plain obj() wrapper is enough here.
          0 -> searchCompany = SearchCompany.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchCompanyQuery.Data(
          searchCompany = searchCompany ?: missingField(reader, "searchCompany")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCompanyQuery.Data) {
      writer.name("searchCompany")
      SearchCompany.obj().toJson(writer, customScalarAdapters, value.searchCompany)
    }
  }

  object SearchCompany : Adapter<SearchCompanyQuery.SearchCompany> {
    val RESPONSE_NAMES: List<String> = listOf("companies", "totalResults")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCompanyQuery.SearchCompany {
      var companies: List<SearchCompanyQuery.Company>? = null
      var totalResults: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so Company.fromJson can rewind it, and list()
          // maps the JSON array element by element, so an empty array gives an empty list.
          0 -> companies = Company.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> totalResults = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields may arrive in any order: {"totalResults":2,"companies":[a,b]} still yields 2 and
      // two companies, because each is stored by index before construction.
      return SearchCompanyQuery.SearchCompany(
          companies = companies ?: missingField(reader, "companies"),
          totalResults = totalResults ?: missingField(reader, "totalResults")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCompanyQuery.SearchCompany) {
      writer.name("companies")
      Company.obj(true).list().toJson(writer, customScalarAdapters, value.companies)
      writer.name("totalResults")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalResults)
    }
  }

  object Company : Adapter<SearchCompanyQuery.Company> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchCompanyQuery.Company {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered reader to the start of this element so the fragment adapter sees
      // every field, including __typename again.
      reader.rewind()
      val companyFragment = CompanyFragmentImpl_ResponseAdapter.CompanyFragment.fromJson(reader, customScalarAdapters)
      return SearchCompanyQuery.Company(
          __typename = __typename ?: missingField(reader, "__typename"),
          companyFragment = companyFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchCompanyQuery.Company) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without an obj wrapper, so what the fragment adapter writes lands in the same JSON
      // object, after __typename.
      CompanyFragmentImpl_ResponseAdapter.CompanyFragment.toJson(writer, customScalarAdapters, value.companyFragment)
    }
  }
}
