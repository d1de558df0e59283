/*
 * Supplies a ViewModelStoreOwner by handing each invoke call straight to the ownerProducer it was
 * built with.
 */
package com.elsavia.ui.article.productsheet

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `ProductSheetFragment$special$$inlined$viewModels$default$72`(ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> by ownerProducer
