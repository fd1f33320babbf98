/*
 * Hands out one ByteBuffer from its start: rewind moves the position back to zero and returns that
 * same object, and the nested factory wraps each buffer it is given in a new loader.
 */
package app.bytedata;

import android.support.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import rewind.Rewinder;

/**
 * Rewinds and returns a wrapped {@link ByteBuffer}.
 */
public class ByteBufferLoader implements Rewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static class ByteBufferLoaderFactory implements Rewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public Rewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferLoader(byteBuffer);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferLoader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Calling through Buffer binds to Buffer.position(int) on every Java version, not to the
     * ByteBuffer override added in Java 9; the limit stays as it is.
     */
    @NonNull
    @Override
    public ByteBuffer rewind() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void close() {
        // No op.
    }
}
