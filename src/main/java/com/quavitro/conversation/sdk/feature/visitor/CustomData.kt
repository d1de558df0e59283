package com.quavitro.conversation.sdk.feature.visitor

import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataInput
import androidx.annotation.Keep
import com.apollographql.apollo.api.Optional

/**
 * Visitor custom data.
 */
@Keep
public class CustomData private constructor(
    internal val key: String,
    internal val value: Any
) {
    /**
     * These factories are the only way to build CustomData, which keeps value within the types
     * toInput maps.
     */
    public companion object {

        /**
         * Create string custom data.
         *
         * @param key Custom data key.
         * @param value Custom data value.
         *
         * @return Custom data.
         */
        @Keep
        public fun fromString(key: String, value: String): CustomData = CustomData(key, value)

        /**
         * Create boolean custom data.
         *
         * @param key Custom data key.
         * @param value Custom data value.
         *
         * @return Custom data.
         */
        @Keep
        public fun fromBoolean(key: String, value: Boolean): CustomData = CustomData(key, value)

        /**
         * Create integer custom data.
         *
         * @param key Custom data key.
         * @param value Custom data value.
         *
         * @return Custom data.
         */
        @Keep
        public fun fromInt(key: String, value: Int): CustomData = CustomData(key, value)

        /**
         * Create double custom data.
         *
         * @param key Custom data key.
         * @param value Custom data value.
         *
         * @return Custom data.
         */
        @Keep
        public fun fromDouble(key: String, value: Double): CustomData = CustomData(key, value)
    }

    /**
     * value can only be a String, Boolean, Int or Double, since the private constructor is reached
     * only through the four factories, so the null result is unreachable from them. Each type goes
     * to its own field of the input.
     */
    internal fun toInput(): VisitorConversationCustomDataInput? = when (value) {
        is String -> VisitorConversationCustomDataInput(key, stringValue = Optional.presentIfNotNull(value))
        is Boolean -> VisitorConversationCustomDataInput(key, booleanValue = Optional.presentIfNotNull(value))
        is Int -> VisitorConversationCustomDataInput(key, intValue = Optional.presentIfNotNull(value))
        is Double -> VisitorConversationCustomDataInput(key, floatValue = Optional.presentIfNotNull(value))
        else -> null
    }
}
