/*
 * Runtime class annotation giving a table name, which has no default and must always be supplied.
 */
package com.meldevo.annomation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.TYPE })
public @interface Table {
	 String name();
}
