/*
 * Checks DataEncoder's protobuf output byte for byte. encode registers encoders for three empty
 * marker classes, runs the one each test supplies for the Outer root and returns what was written.
 * field(tag) builds a descriptor whose ProtobufAnnotation carries that tag with default int
 * encoding.
 */
package protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class DataEncoderTest {

    static final class Inner {}

    static final class Outer {}

    static final class Name {}

    static FieldDescriptor field(int tag) {
        return FieldDescriptor.builder("f" + tag)
                .withProperty(new ProtobufAnnotation(tag, Protobuf.IntEncoding.DEFAULT)).build();
    }

    static byte[] encode(Object root, ObjectEncoder<Object> rootEncoder) throws IOException {
        DataEncoder.Builder builder = new DataEncoder.Builder();
        // The casts pick the object or the value encoder overload of registerEncoder for each
        // lambda.
        builder.registerEncoder(Inner.class, (ObjectEncoder<Inner>) (inner, ctx) -> ctx.add(field(1), 150));
        builder.registerEncoder(Outer.class, rootEncoder);
        builder.registerEncoder(Name.class, (ValueEncoder<Name>) (name, ctx) -> ctx.add("a").add("b"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DataEncoder(builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder).encode(root, out);
        return out.toByteArray();
    }

    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        // The cast keeps the low 8 bits, so 0x96 or 0xFF can be written as ints.
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }

    @Test
    public void encodesNestedRepeatedMapStringDoubleAndNegative() throws IOException {
        byte[] encoded = encode(new Outer(), (o, ctx) -> ctx
                .add(field(1), new Inner())
                .add(field(2), Arrays.asList(1, 2))
                .add(field(3), Collections.singletonMap("a", 1))
                .add(field(4), "hi")
                .add(field(5), 1.0d)
                .add(field(6), -1L));
        // Each key is tag times 8 plus wire type. 0x0A is tag 1, length-delimited, and wraps 0x08
        // and then 150 as varint 0x96 0x01. The list repeats key 0x10, and the map entry holds its
        // key as field 1 and its value as field 2. 1.0 takes eight little-endian bytes, and -1
        // takes ten varint bytes.
        assertArrayEquals(bytes(
                0x0A, 0x03, 0x08, 0x96, 0x01,
                0x10, 0x01, 0x10, 0x02,
                0x1A, 0x05, 0x0A, 0x01, 'a', 0x10, 0x01,
                0x22, 0x02, 'h', 'i',
                0x29, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F,
                0x30, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01), encoded);
    }

    @Test
    public void skipsDefaults() throws IOException {
        // Zero, the empty string, 0.0 and false are proto3 defaults, so nothing is written.
        assertArrayEquals(new byte[0], encode(new Outer(), (o, ctx) -> ctx
                .add(field(1), 0).add(field(2), "").add(field(3), 0.0d).add(field(4), false)));
    }

    @Test
    public void failsWithoutConfigEncoderOrOnSecondValue() {
        // Fails for a descriptor with no ProtobufAnnotation, for an Object with no encoder, for an
        // Inner[] root with no encoder, and for a value encoder that adds a second value.
        assertThrows(EncodingException.class, () -> encode(new Outer(), (o, ctx) -> ctx.add(FieldDescriptor.of("x"), 1)));
        assertThrows(EncodingException.class, () -> encode(new Outer(), (o, ctx) -> ctx.add(field(1), new Object())));
        assertThrows(EncodingException.class, () -> encode(new Inner[0], (o, ctx) -> {}));
        assertThrows(EncodingException.class, () -> encode(new Outer(), (o, ctx) -> ctx.add(field(1), new Name())));
    }
}
