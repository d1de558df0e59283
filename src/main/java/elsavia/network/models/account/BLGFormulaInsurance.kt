/*
 * Maps a nullable GraphQL formula insurance fragment into an app model, converting the formula
 * type and removing null category entries.
 */
package elsavia.network.models.account

import com.elsavia.apollo.queries.fragment.FormulaInsuranceContractFragment

data class BLGFormulaInsurance(
    val name: String,
    val formulaType: BLGFormulaType,
    val coveredCategories: List<String>
) {
    companion object {
        /**
         * Returns null when dto is null; a null category list becomes an empty list.
         */
        fun from(dto: FormulaInsuranceContractFragment?): BLGFormulaInsurance? {
            return dto?.let {
                BLGFormulaInsurance(
                    name = dto.name,
                    formulaType = dto.formulaType.toBLGFormulaType(),
                    coveredCategories = dto.coveredCategories?.filterNotNull() ?: emptyList()
                )
            }
        }
    }
}
