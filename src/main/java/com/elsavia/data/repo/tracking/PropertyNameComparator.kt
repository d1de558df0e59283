/*
 * Sorts Piano analytics properties by their name's key, ordered by compareValues.
 */
package com.elsavia.data.repo.tracking

import io.piano.android.analytics.model.Property

internal class PropertyNameComparator : Comparator<Property> {
    override fun compare(a: Property, b: Property) = compareValues(a.name.key, b.name.key)
}
