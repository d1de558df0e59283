/*
 * For both product types, returns the label of the first breadcrumb at the given level passed
 * through snake, or null if none matches.
 */
@file:JvmName("UserTrackingRepoKt")

package com.elsavia.data.repo.tracking

import elsavia.network.models.product.BLGProductLight

import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.utils.snake

fun ProductBase.cat(level: Int) = this.breadcrumb.firstOrNull { it?.level == level }?.label?.snake()

fun BLGProductLight.cat(level: Int) = this.breadcrumb.firstOrNull { it?.level == level }?.label?.snake()
