/*
 * Runtime-retained method marker, readable by reflection, with an optional addAction string naming
 * a broadcast action.
 */
package com.meldevo.annomation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 自动注册的广播，使用时在方法前写上注解即可
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.METHOD })
public @interface BroadCastInject {
       String addAction() default "";
  
}
