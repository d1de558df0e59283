/*
 * Wraps Apollo's argument-definition builder so callers can build a GraphQL argument definition
 * from just its name.
 */
package com.quavitro.conversation.proguarded;

import com.apollographql.apollo.api.CompiledArgumentDefinition;

public abstract class CompiledArgumentFactory {
    public static CompiledArgumentDefinition argumentDefinition(final String name) {
        return new CompiledArgumentDefinition.Builder(name).build();
    }

}
