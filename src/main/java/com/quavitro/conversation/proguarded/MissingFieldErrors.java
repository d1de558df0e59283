/*
 * Reports a missing GraphQL field while reading JSON, then gives Java callers an exception object
 * they can throw as an expression.
 */
package com.quavitro.conversation.proguarded;

import com.apollographql.apollo.api.Assertions;
import com.apollographql.apollo.api.json.JsonReader;

import kotlin.KotlinNothingValueException;

public abstract class MissingFieldErrors {
    public static KotlinNothingValueException missingFieldError(final JsonReader reader, final String fieldName) {
        // Apollo's missingField returns Kotlin's Nothing, so it throws here and the next line is
        // never reached.
        Assertions.missingField(reader, fieldName);
        return new KotlinNothingValueException();
    }
}
