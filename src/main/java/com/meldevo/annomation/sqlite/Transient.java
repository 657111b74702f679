/*
 * Runtime field marker with no elements, readable by reflection alongside Id and Property on the
 * same entity.
 */
package com.meldevo.annomation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface Transient {

}
