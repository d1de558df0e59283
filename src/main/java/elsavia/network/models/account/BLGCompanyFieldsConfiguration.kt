/*
 * Exposes one configuration field and its values, mapped from the query result into a three-level
 * tree of field, values and functions.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.GetCompanyFieldsConfigurationQuery

/**
 * Exposition d'un champ de configuration
 */
data class BLGCompanyFieldsConfiguration(val field: String, val values: List<BLGCompanyFieldValue>) {

    companion object {
        fun from(
                dto: GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration
        ): BLGCompanyFieldsConfiguration {
            val field = dto.field
            // Each value maps through BLGCompanyFieldValue.from, which also maps its own
            // functions.
            val values = dto.values.map { BLGCompanyFieldValue.from(it) }
            return BLGCompanyFieldsConfiguration(field, values)
        }
    }
}
