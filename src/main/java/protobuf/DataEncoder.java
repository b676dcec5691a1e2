/*
 * Entry point for writing one object as protobuf bytes. The Builder collects encoders per class,
 * and each encode call creates a fresh ProtobufDataEncoder over the target stream, handing it the
 * same registries and fallback.
 */
package protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * 按注册的ObjectEncoder把对象编码为Protobuf数据
 */
public class DataEncoder {

    //按类型注册的ObjectEncoder
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    /**
     * Holds classes whose encoder writes a single scalar through ValueEncoderContext. When
     * registered through the Builder, a class sits in this map or in objectEncoders, never both.
     */
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public DataEncoder(
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * A null object writes nothing. Otherwise the top-level object needs an ObjectEncoder
     * registered for its exact class, and its fields are written with no surrounding tag or
     * length.
     */
    public void encode(Object object, OutputStream outputStream) throws IOException {
        ProtobufDataEncoder context =  new ProtobufDataEncoder(outputStream, objectEncoders, valueEncoders, fallbackEncoder);
        if (object != null) {
            @SuppressWarnings("unchecked")
            ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(object.getClass());
            if (encoder == null) {
                throw new EncodingException(new StringBuilder("No encoder for ").append(object.getClass()).toString());
            }
            encoder.encode(object, context);
        }
    }

    public static final class Builder implements EncoderConfig<Builder> {

        public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap();
        public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap();
        /**
         * Defaults to UnsupportedTypeEncoder, so a value with no matching encoder fails at write
         * time.
         */
        public ObjectEncoder<Object> fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;

        // 同一类型只保留最后注册的一种Encoder
        @Override
        public <U> Builder registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
            objectEncoders.put(type, encoder);
            valueEncoders.remove(type);
            return this;
        }

        @Override
        public <U> Builder registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
            valueEncoders.put(type, encoder);
            objectEncoders.remove(type);
            return this;
        }
    }
}
