/*
 * An ordinary class implementing the Protobuf annotation interface, so a tag and encoding can be
 * passed wherever a Protobuf annotation is expected without reading one from a field.
 */
package protobuf;

import java.lang.annotation.Annotation;

/**
 * Protobuf注解的实例, 用于在代码中创建FieldDescriptor
 */
public final class ProtobufAnnotation implements Protobuf {

    public final int tag;
    public final Protobuf.IntEncoding intEncoding;

    public ProtobufAnnotation(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return intEncoding;
    }
}
