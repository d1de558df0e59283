/*
 * Models a company read from the GraphQL company fragment and converts it back into the mutation
 * input types. `from` copies the fragment field by field and hands the nested address to
 * `BLGCompanyAddressInfo.from`. `toInputCompany` rebuilds an `InputCompany` and converts the
 * address with `toInputCreateCompanyAddress`; in both input types, nullable fields are wrapped in
 * `Optional`. `hasChanged` compares an edited copy against another instance.
 */
package elsavia.network.models.account

import elsavia.network.adapters.BLGLocalDateTime

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.fragment.CompanyFragment
import com.elsavia.apollo.queries.type.InputCompany
import com.elsavia.apollo.queries.type.InputCreateCompanyAddress

data class BLGCompanyInfo(
    val companyId : String,
    val companyName : String,
    val siret : String?,
    val category : String?,
    val intraCommunityVat : String?,
    var address : BLGCompanyAddressInfo,
    val noSiret : Boolean?,
    val inseeUpdatedDate : BLGLocalDateTime?
) {

    /**
     * This returns true only while `inseeUpdatedDate` is null; any recorded date makes it false.
     */
    fun canBeUpdated() : Boolean =
        this.inseeUpdatedDate == null

    /**
     * The check covers the category, the name and eight address fields. A difference only in
     * `companyId`, `siret`, `intraCommunityVat`, `noSiret`, `inseeUpdatedDate` or
     * `address.cityCode` returns false.
     */
    fun hasChanged(other : BLGCompanyInfo) : Boolean =
        category                != other.category       ||
        companyName            != other.companyName    ||
        address.address         != other.address.address ||
        address.complement      != other.address.complement ||
        address.countryCode     != other.address.countryCode ||
        address.postalBox       != other.address.postalBox ||
        address.zipCode         != other.address.zipCode ||
        address.city            != other.address.city ||
        address.cedexCode       != other.address.cedexCode ||
        address.cedexLabel      != other.address.cedexLabel


    companion object {
        /**
         * The address comes from the `companyAddressFragment` nested inside `dto.address`, not
         * from `dto` directly.
         */
        fun from(dto: CompanyFragment) =
            BLGCompanyInfo(
                dto.companyId,
                dto.companyName,
                dto.siret,
                dto.category,
                dto.intraCommunityVat,
                BLGCompanyAddressInfo.from(dto.address.companyAddressFragment),
                dto.noSiret,
                dto.inseeUpdatedDate
            )
    }
}

/**
 * Transforme une instance de company en InputCompany
 */
fun BLGCompanyInfo.toInputCompany() : InputCompany {
    val inputCompanyAddress = address.toInputCreateCompanyAddress()

    // The arguments are positional, so their order must match the `InputCompany` constructor. A
    // null `siret`, `intraCommunityVat` or `noSiret` becomes `Optional.Absent` and is omitted,
    // while a null category is sent as an empty string.
    return InputCompany(companyName,
        Optional.presentIfNotNull(siret),
        category ?: "",
        inputCompanyAddress,
        Optional.presentIfNotNull(intraCommunityVat),
        Optional.presentIfNotNull(noSiret))
}

/**
 * Transforme une instance d'Adresse en InputCreateCompanyAddress
 */
fun BLGCompanyAddressInfo.toInputCreateCompanyAddress() : InputCreateCompanyAddress =
    InputCreateCompanyAddress(
        address,
        Optional.presentIfNotNull(complement),
        zipCode,
        city,
        Optional.presentIfNotNull(countryCode),
        Optional.presentIfNotNull(cedexCode),
        Optional.presentIfNotNull(cedexLabel),
        Optional.presentIfNotNull(postalBox),
        Optional.presentIfNotNull(cityCode)
    )
