/*
 * An empty holder object; it defines no adapter, so nothing here writes mutation variables.
 */
package com.quavitro.conversation.sdk.adapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "RedundantExplicitType", "FunctionName")
object SendVisitorCustomDataMutation_VariablesAdapter {
}
