/*
 * Fallback ObjectEncoder that writes nothing and always throws an EncodingException naming the
 * value's class.
 */
package protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {

    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void encode(Object object, ObjectEncoderContext ctx) {
        // getCanonicalName() is null for anonymous and local classes, so in those cases the
        // message ends in "null".
        throw new EncodingException(new StringBuilder("Couldn't find encoder for type ")
                .append(object.getClass().getCanonicalName()).toString());
    }
}
