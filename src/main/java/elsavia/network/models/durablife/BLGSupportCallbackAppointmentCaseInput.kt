package elsavia.network.models.durablife

/**
 * Fields identifying one support case for a callback request; only problemSummary may be null.
 */
data class BLGSupportCallbackAppointmentCaseInput(
    /**
     * ID of the case in the external system
     */
    val externalId: String,
    /**
     * ID of the case associated in the GraphQL server
     */
    val id: String,
    /**
     * Product ID in the boutique
     */
    val itemProductId: String,
    /**
     * Sale ID in the boutique
     */
    val itemSaleId: String,
    /**
     * Summary of the problem
     */
    val problemSummary: String?
)
