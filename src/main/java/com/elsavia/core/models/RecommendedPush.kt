/*
 * Sealed marker type that lets product and promo recommendations share one list.
 */
package com.elsavia.core.models

sealed interface RecommendedPush
