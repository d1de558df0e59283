/*
 * Two row kinds for the characteristics screen: a strip of picto URLs or one characteristics
 * group.
 */
package com.elsavia.catalog.ui.product.characteristics

import com.elsavia.data.models.catalog.CharacteristicsGroup

internal sealed class CharacteristicsItem {
    class PictosItem(val pictos: List<String>) : CharacteristicsItem()
    class GroupItem(val group: CharacteristicsGroup) : CharacteristicsItem()
}
