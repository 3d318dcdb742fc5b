/*
 * Defines a type-level annotation with one string element; the inheritance applies through
 * superclasses only, not through implemented interfaces.
 */
package com.app.helper.sign;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 签名标签，标记在类上，运行时可读取，子类继承。
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SignatureTag {
    /**
     * When an annotated class gives no value, reflection returns this default, so code reading it
     * cannot tell an omitted value from one set to the same text.
     */
    String value() default "YOUR_SIGN_KEY";
}
