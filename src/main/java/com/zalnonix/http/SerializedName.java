/*
 * A separate type from Gson's own com.google.gson.annotations.SerializedName, kept at run time for
 * reflection on fields.
 */
package com.zalnonix.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JSON key of a bean field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializedName {
    String value();
}
