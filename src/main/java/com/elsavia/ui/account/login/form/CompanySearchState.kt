/*
 * Holds one company search snapshot: visibility, loading (true by default), nullable results, and
 * a paging window starting 0, ending 19.
 */
package com.elsavia.ui.account.login.form

import com.elsavia.data.models.user.rcu.CompanyInfo

data class CompanySearchState(
    val show: Boolean = false,
    val isLoading: Boolean = true,
    val companyList: List<CompanyInfo>? = null,
    val startIndex: Int = 0,
    val endIndex: Int = 19,
    val totalResults: Int = 0
)
