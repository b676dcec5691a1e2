/*
 * Writes values in protobuf wire format to outputStream, implementing the encoders library's
 * ObjectEncoderContext. Each field's tag comes from the Protobuf property on its FieldDescriptor,
 * and encodeValue picks the wire format from the value's runtime type. Registered ObjectEncoders
 * are driven through encodeNested, which swaps outputStream for a CountingOutputStream for a while
 * to learn the length prefix. Maps reuse encodeNested with mapEntryEncoder. ValueEncoders write
 * through the single reused valueContext.
 */
package protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

/**
 * 添加任一类型流程: add(FieldDescriptor, xxx) --> encodeValue --> encodeXxx --> 写入OutputStream
 */
public final class ProtobufDataEncoder implements ObjectEncoderContext {

    //数据输出的流
    public OutputStream outputStream;

    /**
     * Shared by all instances and built once in the static block.
     */
    public static final FieldDescriptor keyDescriptor;

    public static final FieldDescriptor valueDescriptor;

    /**
     * encodeValue applies this to each Map.Entry, so every entry becomes a nested message under
     * the map's own field tag.
     */
    public static final ObjectEncoder<Map.Entry<Object, Object>> mapEntryEncoder;

    /**
     * These are the same map objects the creating DataEncoder holds, kept by reference through the
     * constructor.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * One context per encoder, reused for every ValueEncoder call; encodeValue resets its three
     * fields before each use.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);


    /**
     * 初始化Map中key和value的FieldDescriptor
     * tip:key的tag是1，value的tag是2
     */
    static {
        Protobuf.IntEncoding intEncoding = Protobuf.IntEncoding.DEFAULT;
        Annotation keyAnnotation = new ProtobufAnnotation(1, intEncoding);
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(keyAnnotation.annotationType(), keyAnnotation);
        keyDescriptor = FieldDescriptor.builder("key").withProperty(keyAnnotation).build();

        Annotation valueAnnotation = new ProtobufAnnotation(2, intEncoding);
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(valueAnnotation.annotationType(), valueAnnotation);
        valueDescriptor = FieldDescriptor.builder("value").withProperty(valueAnnotation).build();
        mapEntryEncoder = MapEntryEncoder.INSTANCE;
    }

    public ProtobufDataEncoder(
            OutputStream outputStream,
            Map<Class<?>, ObjectEncoder<?>> objectEncoder,
            Map<Class<?>, ValueEncoder<?>> valueEncoder,
            ObjectEncoder<Object> fallbackEncoder) {
        this.outputStream = outputStream;
        this.objectEncoders = objectEncoder;
        this.valueEncoders = valueEncoder;
        this.fallbackEncoder = fallbackEncoder;
    }


    /**
     * 小端字节序的ByteBuffer
     */
    public static ByteBuffer littleEndianBuffer(int minLength) {
        // Allocates exactly minLength bytes, and array() then returns the whole buffer, so callers
        // pass 8 for a double and 4 for a float.
        return ByteBuffer.allocate(minLength).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Throws EncodingException when the descriptor has no Protobuf property, as with descriptors
     * made from a bare name.
     */
    public static Protobuf protobufConfig(FieldDescriptor descriptor) {
        Protobuf protobuf = (Protobuf) descriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            return protobuf;
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    public static int fieldNumber(FieldDescriptor descriptor) {
        Protobuf protobuf = (Protobuf) descriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            // The cast requires the property to be a ProtobufAnnotation; any other Protobuf
            // implementation would fail with ClassCastException.
            return ((ProtobufAnnotation) protobuf).tag;
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }


    @Override
    public ObjectEncoderContext add(FieldDescriptor descriptor, long value) throws IOException {
        // Writes a varint64 under wire type 0 and skips the field when value is 0.
        return encodeLong(descriptor, value, true);
    }


    /**
     * 封装注解FieldDescriptor到Protobuf映射tag。
     * 再往OutputStrem里面写入数据。
     * 这个方法的功能就是数据的序列化
     *
     * @param descriptor 注解映射字段
     * @param value      数据
     */
    @Override
    public ObjectEncoderContext add(FieldDescriptor descriptor, int value) throws IOException {
        return encodeInt(descriptor, value, true);
    }


    /**
     * 泛型方法，这个方法决定了数据的序列化格式
     *
     * @param fieldDescriptor 包含了注解与Protobuf报文tag的映射
     * @param value           数据
     * @param skipDefault     跳过默认值
     */
    @SuppressWarnings("unchecked")
    public ObjectEncoderContext encodeValue(FieldDescriptor fieldDescriptor, Object value,
                                            boolean skipDefault) throws IOException {
        // Null writes nothing even when skipDefault is false, so null list elements are dropped.
        if (value == null) {
            return this;
        }

        //CharSequence子类的序列化
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }

            //字段tag左移3位，低3位为wire type
            // Wire type 为 String
            writeVarInt32((fieldNumber(fieldDescriptor) << 3) | 2);
            // The length is the UTF-8 byte count, not the char count; field 1 holding "hi" gives
            // 0A 02 68 69.
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            // 长度
            writeVarInt32(bytes.length);
            outputStream.write(bytes);
            return this;
        }

        if (value instanceof Collection) {
            // Each element is written as a repeated field under the same tag. skipDefault is
            // false, so zero and empty elements are kept; an empty collection writes nothing.
            for (Object o : (Collection) value) {
                this.encodeValue(fieldDescriptor, o, false);
            }
            return this;
        }

        if (value instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                // Entries use skipDefault false, so an entry whose encoding is empty still writes
                // its tag and a zero length.
                this.encodeNested(mapEntryEncoder, fieldDescriptor, entry, false);
            }
            return this;
        }

        if (value instanceof Double) {
            double d = (Double) value;
            // -0.0 == 0 is true, so negative zero is skipped just like positive zero.
            if (skipDefault && d == 0) {
                return this;
            }

            // Wire type 为 Double
            writeVarInt32((fieldNumber(fieldDescriptor) << 3) | 1);
            //写Double基本数据类型特殊处理
            outputStream.write(littleEndianBuffer(8).putDouble(d).array());
            return this;
        }


        if (value instanceof Float) {
            float f = (Float) value;
            if (skipDefault && f == 0) {
                return this;
            }

            //Wire type 为 Float
            writeVarInt32((fieldNumber(fieldDescriptor) << 3) | 5);
            //写Float基本数据类型特殊处理
            outputStream.write(littleEndianBuffer(4).putFloat(f).array());
            return this;
        }

        // Reached only for numbers other than Double and Float, which are handled above so they
        // are not truncated; longValue() keeps the low 64 bits of wider types.
        if (value instanceof Number) {
            //这个方法封装了注解与Protobuf ID
            return this.encodeLong(fieldDescriptor, ((Number) value).longValue(), skipDefault);
        }

        if (value instanceof Boolean) {
            boolean b = (Boolean) value;
            // true becomes varint 1; false is 0 and is skipped when skipDefault is set.
            return this.encodeInt(fieldDescriptor, b ? 1 : 0, skipDefault);
        }

        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }

            // Wire type 为bytes数组
            writeVarInt32((fieldNumber(fieldDescriptor) << 3) | 2);
            // 长度
            writeVarInt32(bytes.length);
            outputStream.write(bytes);
            return this;
        }

        //如果没有包含在前面的任一种类型，则查找为该类型注册的ObjectEncoder
        ObjectEncoder<Object> objectEncoder =
                (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
        // The registry lookup uses the exact runtime class, so a subclass of a registered type
        // does not match its parent's encoder.
        if (objectEncoder != null) {
            return this.encodeNested(objectEncoder, fieldDescriptor, value, skipDefault);
        }

        ValueEncoder<Object> valueEncoder =
                (ValueEncoder<Object>) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            ValueEncoderContext context = valueContext;
            // Cleared so the ValueEncoder can add exactly one value; ValueEncoderContext rejects a
            // second add.
            context.valueEncoded = false;
            context.descriptor = fieldDescriptor;
            context.skipDefault = skipDefault;
            valueEncoder.encode(value, context);
            return this;
        }

        if (value instanceof ProtoEnum) {
            // Enum numbers pass skipDefault true whatever the caller asked, so a number of 0 is
            // never written, even as a list element.
            return encodeInt(fieldDescriptor, ((ProtoEnum) value).number(), true);
        }

        if (value instanceof Enum<?>) {
            // Plain enums are written by ordinal, so ordinal 0 is never written either, and
            // reordering the constants changes the bytes.
            return encodeInt(fieldDescriptor, ((Enum) value).ordinal(), true);
        }

        // Reached only after every typed branch and both registries miss; the Builder's default
        // fallback throws.
        return this.encodeNested(fallbackEncoder, fieldDescriptor, value, skipDefault);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor descriptor, Object value) throws IOException {
        return encodeValue(descriptor, value, true);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor descriptor, double value) throws IOException {
        return encodeValue(descriptor, value, true);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor descriptor, float value) throws IOException {
        return encodeValue(descriptor, value, true);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor descriptor, boolean value) throws IOException {
        // Written straight as varint 0 or 1; false is skipped.
        return encodeInt(descriptor, value ? 1 : 0, true);
    }

    // 按名字添加的字段没有@Protobuf配置, 写入时抛出EncodingException
    @Override
    public ObjectEncoderContext add(String name, Object value) throws IOException {
        // A null value, an empty string, or any zero or false value returns before the tag lookup,
        // so those calls do not throw.
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    /**
     * 把对象的字段直接写入当前消息, 不加tag和长度
     */
    @SuppressWarnings("unchecked")
    @Override
    public ObjectEncoderContext inline(Object value) throws IOException {
        if (value == null) {
            return this;
        }
        // Unlike encodeValue, this tries no valueEncoders and no fallback; a missing ObjectEncoder
        // is an error.
        ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
        if (objectEncoder == null) {
            throw new EncodingException(new StringBuilder("No encoder for ").append(value.getClass()).toString());
        }
        objectEncoder.encode(value, this);
        return this;
    }

    // 嵌套消息要先写长度, 不能边写边加字段
    @Override
    public ObjectEncoderContext nested(String name) {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor descriptor) {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }


    /**
     * 注解与Protobuf报文tag的映射与数据的序列化
     *
     * @param descriptor  注解映射字段
     * @param value       数据
     * @param skipDefault 跳过默认值
     */
    public ProtobufDataEncoder encodeInt(FieldDescriptor descriptor, int value, boolean skipDefault)
            throws IOException {
        // The zero check runs before the config lookup, so a zero value under a descriptor with no
        // Protobuf property returns without error.
        if (skipDefault && value == 0) {
            return this;
        }
        // Only the tag is read from the config, and the value is written as a plain varint under
        // wire type 0. writeVarInt32 shifts unsigned, so -1 becomes the five bytes FF FF FF FF 0F.
        Protobuf protobuf = (Protobuf) protobufConfig(descriptor);

        // 写字段tag
        writeVarInt32(((ProtobufAnnotation) protobuf).tag << 3);
        // 写每个字段值
        writeVarInt32(value);

        return this;
    }


    /**
     * 注解与Protobuf报文tag的映射，与数据的序列化
     *
     * @param descriptor  注解映射字段
     * @param value       数据
     * @param skipDefault 跳过默认值
     */
    public ProtobufDataEncoder encodeLong(FieldDescriptor descriptor, long value, boolean skipDefault)
            throws IOException {
        // Works like encodeInt but with a 64-bit varint; -1 takes ten bytes, the last of them 01.
        if (skipDefault && value == 0) {
            return this;
        }
        Protobuf protobuf = (Protobuf) protobufConfig(descriptor);

        // 写字段tag
        writeVarInt32(((ProtobufAnnotation) protobuf).tag << 3);
        // 写每个字段值
        writeVarInt64(value);

        return this;
    }


    /**
     * 嵌套对象的写入方式：先计算长度，再写入
     */
    public final <T> ProtobufDataEncoder encodeNested(
            ObjectEncoder<T> objectEncoder, FieldDescriptor descriptor, T value, boolean skipDefault)
            throws IOException {
        // 计算要写入的字节长度
        long size;
        // Works in two passes. The first runs the encoder against a CountingOutputStream to learn
        // the size, and the second writes for real. The encoder must therefore produce the same
        // bytes both times, and a message nested inside nested messages is encoded again at every
        // enclosing level.
        try (CountingOutputStream countingStream = new CountingOutputStream()) {
            OutputStream actualOutputStream = outputStream;
            outputStream = countingStream;

            try {
                objectEncoder.encode(value, this);
            } finally {
                // Restored in finally so that a throwing encoder does not leave later writes going
                // to the counter.
                outputStream = actualOutputStream;
            }

            size = countingStream.byteCount;
        }

        // Example: an inner message writing field 1 = 150 counts 3 bytes (08 96 01), so this
        // writes the field's tag, then 03, then those bytes. A count of 0 is dropped only when
        // skipDefault is set.
        if (skipDefault && size == 0) {
            return this;
        }

        // 写字段tag，wire type 为 2
        writeVarInt32((fieldNumber(descriptor) << 3) | 2);
        // 写长度
        writeVarInt64(size);
        objectEncoder.encode(value, this);

        return this;
    }


    /**
     * 写入32位varint
     */
    public final void writeVarInt32(int value) throws IOException {
        // Emits seven bits at a time, low bits first, setting 0x80 on every byte but the last; 300
        // becomes AC 02.
        while ((value & ~0x7F) != 0) {
            outputStream.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        outputStream.write(value & 0x7F);
    }


    /**
     * 写入64位varint
     */
    public final void writeVarInt64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            // The int cast keeps the low 32 bits, of which only the low seven are written.
            outputStream.write((((int) value) & 0x7F) | 0x80);
            value >>>= 7;
        }
        outputStream.write(((int) value) & 0x7F);
    }


    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
