/*
 * Marks a field or getter with its Protobuf tag and integer encoding; runtime retention lets
 * reflection read it.
 */
package protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段的Protobuf配置: tag为字段编号
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Protobuf {

    int tag();

    // DEFAULT is the only choice, so every field uses the same integer encoding.
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    enum IntEncoding {
        DEFAULT
    }
}
