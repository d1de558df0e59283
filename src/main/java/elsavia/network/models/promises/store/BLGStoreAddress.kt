/*
 * Holds a store's address parts from its fragment and builds one multi-line display string from
 * them.
 */
package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.fragment.StoreAddressFragment

class BLGStoreAddress(
    val city: String?,
    val placeName: String?,
    val postalCode: String?,
    val street: String?,
) {
    companion object {
        fun from(dto: StoreAddressFragment) =
            BLGStoreAddress(
                city = dto.departmentName,
                placeName = dto.placeName,
                postalCode = dto.postalCode,
                street = dto.street,
            )
    }

    /**
     * Computed once at construction. Postal code and city join with a space, then street, place
     * name and that line join with newlines, skipping null or blank parts. For example, "Main St
     * 1", no place, "75001" and "Paris" give "Main St 1\n75001 Paris". With every part missing the
     * result is empty.
     */
    val displayableAddressString: String = run {
        val displayableAddressPostalAndCity = listOfNotNull(postalCode, city).filter { it.isNotBlank() }.joinToString(" ")

        listOfNotNull(
            street, placeName, displayableAddressPostalAndCity
        ).filter { it.isNotBlank() }.joinToString("\n")
    }
}
