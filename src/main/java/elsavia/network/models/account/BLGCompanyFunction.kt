package elsavia.network.models.account

import com.elsavia.apollo.queries.GetCompanyFieldsConfigurationQuery

/** Exposition d'une fonction associée à une valeur de champ de configuration */
data class BLGCompanyFunction(val code: String, val label: String) {

    companion object {
        fun from(dto: GetCompanyFieldsConfigurationQuery.Function): BLGCompanyFunction {
            // Code and label are copied as received, with no trimming or defaults.
            return BLGCompanyFunction(dto.code, dto.label)
        }
    }
}
