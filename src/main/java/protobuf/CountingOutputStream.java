/*
 * Discards every byte it is given and only adds to byteCount, which lets ProtobufDataEncoder
 * measure a nested message before writing it.
 */
package protobuf;

import java.io.OutputStream;

/**
 * 计数的OutputStream, 统计数据长度的时候使用
 */
public final class CountingOutputStream extends OutputStream {

    public long byteCount = 0;

    @Override
    public void write(int b) {
        byteCount += 1;
    }

    @Override
    public void write(byte[] b) {
        byteCount += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // The last check catches int overflow: off 1 with len Integer.MAX_VALUE sums to a negative
        // number and is rejected.
        if ((off < 0) || (off > b.length) || (len < 0)
                || ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        byteCount += len;
    }
}
