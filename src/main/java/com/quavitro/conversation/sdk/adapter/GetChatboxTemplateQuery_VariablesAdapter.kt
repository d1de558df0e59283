/*
 * Declares an empty object with no members, so nothing is read or written through it.
 */
package com.quavitro.conversation.sdk.adapter

object GetChatboxTemplateQuery_VariablesAdapter
