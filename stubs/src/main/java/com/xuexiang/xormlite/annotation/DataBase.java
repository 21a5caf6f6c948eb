package com.xuexiang.xormlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for XORMLite's @DataBase (library not served here): marks the application that owns
 * the app's database (its repository is com.xuexiang.xormlite.ZgscDataBaseRepository).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DataBase {
    String name() default "";

    int version() default 1;
}
