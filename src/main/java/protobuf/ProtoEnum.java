/*
 * Implemented by enums whose wire value comes from number().
 */
package protobuf;

/**
 * 按number()而不是ordinal编码的枚举
 */
public interface ProtoEnum {
    int number();
}
