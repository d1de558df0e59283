/*
 * Returns the captured fragment itself as the owner, giving the same instance on every invoke.
 */
package com.elsavia.ui.article.productsheet

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `ProductSheetFragment$special$$inlined$viewModels$default$86`(fragment: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> by ownerProducer@{ fragment }
