/*
 * Runtime field annotation naming a field's column, which is required; type defaults to
 * varchar(60) and defaultValue is optional.
 */
package com.meldevo.annomation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface Property {
	 	String column();
	    String type() default "varchar(60)";
	    String defaultValue() default "";
}
