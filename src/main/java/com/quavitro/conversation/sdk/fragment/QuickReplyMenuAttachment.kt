/*
 * Holds a quick reply menu: a message string and its list of choice strings.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class QuickReplyMenuAttachment(
    val message: String,
    val choices: List<String>
) : Fragment.Data
