/*
 * Copies `code`, `longLabel` and `shortLabel` from a `GetUserFieldsConfigurationQuery.Value` into
 * a model, field by field, with no conversion. `shortLabel` may be null.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.GetUserFieldsConfigurationQuery

data class BLGAccountFieldValue(
    val code: String,
    val longLabel: String,
    val shortLabel: String?
) {
    companion object {
        fun from(dto: GetUserFieldsConfigurationQuery.Value): BLGAccountFieldValue {
            return BLGAccountFieldValue(
                code = dto.code,
                longLabel = dto.longLabel,
                shortLabel = dto.shortLabel
            )
        }
    }
}
