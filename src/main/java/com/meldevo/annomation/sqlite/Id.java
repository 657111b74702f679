/*
 * Runtime field annotation marking a primary key; column is optional, so the bare annotation alone
 * is valid.
 */
package com.meldevo.annomation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将实体类的某一个字段设置成为主键，列名可以手动设置，默认使用字段名做列名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface Id {
	  String column() default "";
}
