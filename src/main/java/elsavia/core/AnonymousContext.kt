/*
 * Tags an Apollo call's execution context, and is looked up through the companion Key.
 */
package elsavia.core

import com.apollographql.apollo.api.ExecutionContext

class AnonymousContext : ExecutionContext.Element {
    companion object Key : ExecutionContext.Key<AnonymousContext>

    override val key: ExecutionContext.Key<*>
        get() = Key
}
