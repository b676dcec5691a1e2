/*
 * Adapter handed to a ValueEncoder so it can write one scalar for the field that
 * ProtobufDataEncoder.encodeValue is currently handling. Before each ValueEncoder call,
 * encodeValue sets descriptor and skipDefault and clears valueEncoded. Each add then marks the
 * value as written and forwards it to the owning encoder, so the scalar lands under that field's
 * tag.
 */
package protobuf;

import java.io.IOException;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

public class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {

    public final ProtobufDataEncoder dataEncoder;
    /**
     * Set by the first add and cleared only by ProtobufDataEncoder, so a second add in the same
     * call throws; a ValueEncoder that adds nothing writes nothing for the field.
     */
    public boolean valueEncoded = false;
    public FieldDescriptor descriptor;
    public boolean skipDefault = false;

    public ValueEncoderContext(ProtobufDataEncoder dataEncoder){
        this.dataEncoder = dataEncoder;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(String value) throws IOException {
        if(this.valueEncoded){
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // Strings go through the CharSequence branch, so an empty string is skipped when
        // skipDefault is set.
        dataEncoder.encodeValue(descriptor, value, skipDefault);
        return this;
    }


    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(boolean value) throws IOException {
        if(this.valueEncoded){
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // Booleans bypass encodeValue and become varint 0 or 1.
        dataEncoder.encodeInt(descriptor, value ? 1 : 0, skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(float value) throws IOException {
        if(this.valueEncoded){
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // The float is boxed and takes encodeValue's Float branch, so it is written as 4
        // little-endian bytes.
        dataEncoder.encodeValue(descriptor, value, skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(double value) throws IOException {
        if(this.valueEncoded){
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        dataEncoder.encodeValue(descriptor, value, skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(int value) throws IOException {
        if(this.valueEncoded){
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // ints and longs go straight to encodeInt and encodeLong and are written as plain varints.
        dataEncoder.encodeInt(descriptor, value, skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(long value) throws IOException {
        if(this.valueEncoded){
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        dataEncoder.encodeLong(descriptor, value, skipDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(byte[] value) throws IOException {
        if(this.valueEncoded){
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        // A byte array is written length-prefixed under wire type 2.
        dataEncoder.encodeValue(descriptor, value, skipDefault);
        return this;
    }
}
