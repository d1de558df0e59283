/*
 * Turns one company search result into domain form: each company fragment becomes a
 * BLGCompanyInfo, and totalResults is taken from the server rather than counted from the list.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.SearchCompanyQuery

data class BLGSearchCompanyResult(
    val companies: List<BLGCompanyInfo>,
    val totalResults: Int
) {
    companion object {
        fun from(dto: SearchCompanyQuery.SearchCompany) = BLGSearchCompanyResult(
            companies = dto.companies.map { BLGCompanyInfo.from(it.companyFragment) },
            totalResults = dto.totalResults
        )
    }
}
