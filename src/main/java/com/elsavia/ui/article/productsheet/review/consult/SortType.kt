/*
 * Lists the sort orders offered for product reviews, each paired with the string resource used as
 * its label.
 */
package com.elsavia.ui.article.productsheet.review.consult

import com.elsavia.core.R

enum class SortType(val labelResId: Int) {
    MOST_RECENT(R.string.opinion_sort_most_recent),
    TESTER_REVIEWS(R.string.opinion_tester_review),
    MOST_USEFULL(R.string.opinion_sort_most_useful),
    HIGHEST_RATING(R.string.opinion_sort_highest_rating),
    LOWEST_RATING(R.string.opinion_sort_lowest_rating),
    WITH_PHOTOS(R.string.opinion_sort_with_photos)
}
