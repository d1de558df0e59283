/*
 * Wraps Apollo's object-type builder so callers can build a GraphQL object type from one type
 * name.
 */
package com.quavitro.conversation.proguarded;

import com.apollographql.apollo.api.ObjectType;

public abstract class ObjectTypeFactory {
    public static ObjectType objectType(final String possibleType) {
        return new ObjectType.Builder(possibleType).build();
    }

}
