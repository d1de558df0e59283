package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.fragment.StoreAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class BLGStoreAddressTest {
    @Test
    fun theShownAddressEndsWithThePostalCodeAndTheTown() {
        // a store address as the backend sends it: the town is the place name, the department its number
        val address = BLGStoreAddress.from(
            StoreAddressFragment(departmentName = "75", placeName = "Paris", postalCode = "75017", street = "26 avenue des Ternes")
        )
        assertEquals("75017 Paris", address.displayableAddressString.lines().last())
    }
}
