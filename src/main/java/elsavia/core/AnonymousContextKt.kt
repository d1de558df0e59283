/*
 * Marks an Apollo call by adding an AnonymousContext to its execution context.
 */
package elsavia.core

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation

fun <D : Operation.Data> ApolloCall<D>.asAnonymous(): ApolloCall<D> =
    addExecutionContext(executionContext + AnonymousContext())
