/*
 * Receives frame data as byte buffers, is configured with a frame size, width and height, and can
 * be released.
 */
package com.naver.zentemex.player;

import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public interface FrameSink {

    void writeFrame(@NotNull ByteBuffer frameData);

    void configure(int frameSize, int width, int height);

    void release();
}
