/*
 * Wraps an employee fragment as a plain model in which every field may be null.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.EmployeeFragment

/**
 * Employé
 */
data class BLGEmployee(
        val firstName: String?,
        val lastName: String?,
        val siteId: String?,
        val siteLabel: String?,
        val staffId: String?) {

    companion object {
        /**
         * All five fields are copied one to one without defaults, so nulls pass straight through.
         */
        fun from(dto: EmployeeFragment) = BLGEmployee(
                dto.firstName,
                dto.lastName,
                dto.siteId,
                dto.siteLabel,
                dto.staffId
        )
    }
}
