/*
 * Pairs a user field kind with its list of values, built from one entry of the user fields
 * configuration query result.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.GetUserFieldsConfigurationQuery

data class BLGUserFieldsConfiguration(
    val field: BLGUserFieldType,
    val values: List<BLGAccountFieldValue>,
) {
    companion object {
        /**
         * The field goes through BLGUserFieldType.from and each value through
         * BLGAccountFieldValue::from, keeping the original list order.
         */
        fun from(dto: GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration): BLGUserFieldsConfiguration = BLGUserFieldsConfiguration(
            field = BLGUserFieldType.from(dto.field),
            values = dto.values.map(BLGAccountFieldValue::from)
        )
    }
}
