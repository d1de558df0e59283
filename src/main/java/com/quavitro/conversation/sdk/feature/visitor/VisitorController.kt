package com.quavitro.conversation.sdk.feature.visitor

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * VisitorController interface.
 */
@Keep
interface VisitorController {

    /**
     * Register some custom data for the visitor.
     *
     * @param customDataList of the custom data to store
     * @param callback trigger to [com.quavitro.conversation.sdk.model.SDKCallback.onFailure]
     * in case of error.
     */
    @Keep
    fun registerCustomData(customDataList: List<CustomData>, callback: QuaviTroSDK.Callback?)
}
