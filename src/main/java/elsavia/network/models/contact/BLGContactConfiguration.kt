/*
 * Converts a GetContactConfigurationQuery result into three lists of contact configuration
 * objects: providers, legals and topics. The companion from walks each list in the response's
 * contactConfigurationFragment and turns every entry into a BLGContactConfigurationObject. Each
 * entry's kind comes from BLGContactKind.from, and its actions become BLGContactAction values. All
 * three lists use the same mapping, so a change to how one list is built should be repeated for
 * the other two.
 */
package elsavia.network.models.contact

import com.elsavia.apollo.queries.GetContactConfigurationQuery

data class BLGContactConfiguration(
    val providers: List<BLGContactConfigurationObject>,
    val legals: List<BLGContactConfigurationObject>,
    val topics: List<BLGContactConfigurationObject>
) {

    companion object {
        /**
         * The three lists are built independently of one another. Each keeps the order and size of
         * its source list, and an empty source list yields an empty one.
         */
        fun from(response: GetContactConfigurationQuery.GetContactConfiguration) =
                BLGContactConfiguration(
                        providers = response.contactConfigurationFragment.providers.map {
                            // Each action copies label and value from its contactActionFragment,
                            // and a null label stays null.
                            BLGContactConfigurationObject(
                                    kind = BLGContactKind.from(it.contactConfigurationObjectFragment.kind),
                                    isEnabled = it.contactConfigurationObjectFragment.isEnabled,
                                    actions = it.contactConfigurationObjectFragment.actions
                                            .map { action ->
                                                BLGContactAction(
                                                        label = action.contactActionFragment.label,
                                                        value = action.contactActionFragment.value)
                                            },
                            )
                        },
                        legals = response.contactConfigurationFragment.legals.map {
                            // Legal entries go through the same steps as providers.
                            BLGContactConfigurationObject(
                                    kind = BLGContactKind.from(it.contactConfigurationObjectFragment.kind),
                                    isEnabled = it.contactConfigurationObjectFragment.isEnabled,
                                    actions = it.contactConfigurationObjectFragment.actions
                                            .map { action ->
                                                BLGContactAction(
                                                        label = action.contactActionFragment.label,
                                                        value = action.contactActionFragment.value)
                                            },
                            )
                        },
                        topics = response.contactConfigurationFragment.topics.map {
                            // Topic entries use the same mapping too, which completes the
                            // three-list conversion.
                            BLGContactConfigurationObject(
                                    kind = BLGContactKind.from(it.contactConfigurationObjectFragment.kind),
                                    isEnabled = it.contactConfigurationObjectFragment.isEnabled,
                                    actions = it.contactConfigurationObjectFragment.actions
                                            .map { action ->
                                                BLGContactAction(
                                                        label = action.contactActionFragment.label,
                                                        value = action.contactActionFragment.value)
                                            },
                            )
                        },
                )
    }

}
