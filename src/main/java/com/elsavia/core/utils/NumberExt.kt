/*
 * Rounds a Float to a set number of decimals through a BigDecimal built from its string form; for
 * example, 2.57f with the defaults gives 2.5, and -2.57f gives -2.5.
 */
package com.elsavia.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun Float.roundOffDecimal(numberAfterComma:Int = 1, roundingMode: RoundingMode = RoundingMode.DOWN): Float =
    BigDecimal(this.toString()).setScale(numberAfterComma, roundingMode).toFloat()
