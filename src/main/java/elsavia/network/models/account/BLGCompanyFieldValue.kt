/*
 * Exposes one value of a configuration field: its code, its label and the functions mapped from
 * the query result.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.GetCompanyFieldsConfigurationQuery

/**
 * Exposition d'une valeur de champ de configuration
 */
data class BLGCompanyFieldValue(val code: String, val label: String, val functions: List<BLGCompanyFunction>) {

    companion object {
        fun from(dto: GetCompanyFieldsConfigurationQuery.Value): BLGCompanyFieldValue {
            val code = dto.code
            val label = dto.label
            // Each nested function maps through BLGCompanyFunction.from; an empty list stays
            // empty.
            val functions = dto.functions.map { BLGCompanyFunction.from(it) }
            return BLGCompanyFieldValue(code, label, functions)
        }
    }
}
