/*
 * Encodes one map entry as a nested message for the Firebase encoders library, writing the key
 * first and then the value under descriptors owned by ProtobufDataEncoder.
 */
package protobuf;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Map的每一项: key为字段1, value为字段2
 */
public final class MapEntryEncoder implements ObjectEncoder<Map.Entry<Object, Object>> {

    /**
     * The encoder holds no state, so one shared instance serves every entry.
     */
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public void encode(Map.Entry<Object, Object> entry, ObjectEncoderContext ctx) throws IOException {
        ctx.add(ProtobufDataEncoder.keyDescriptor, entry.getKey());
        ctx.add(ProtobufDataEncoder.valueDescriptor, entry.getValue());
    }
}
