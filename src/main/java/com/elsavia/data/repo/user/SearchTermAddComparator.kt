/*
 * Orders search terms newest first, by timeStamp.
 */
package com.elsavia.data.repo.user

import com.elsavia.data.models.catalog.SearchTerm

class SearchTermAddComparator : java.util.Comparator<SearchTerm> {
    override fun compare(o1: SearchTerm, o2: SearchTerm): Int {
        // The arguments are swapped, so 9 sorts before 5.
        return compareValues(o2.timeStamp, o1.timeStamp)
    }

}
