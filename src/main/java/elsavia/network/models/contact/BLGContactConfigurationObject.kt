/*
 * Represents one configured contact entry: its kind, whether it is enabled and the actions it
 * offers.
 */
package elsavia.network.models.contact

data class BLGContactConfigurationObject(
    val kind: BLGContactKind,
    val isEnabled: Boolean,
    val actions: List<BLGContactAction>
)
