/*
 * Wraps a data source so that an optional listener hears each stage of a transfer: before open,
 * after a successful open with the byte count and response headers, after each read, after close,
 * and when open fails. With a null listener it only forwards calls. Its Factory wraps each source
 * that the upstream factory creates with the same listener.
 */
package com.naver.exoplayer.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class CallbackDataSource extends ForwardingDataSource {

  private final Listener callback;

  public CallbackDataSource(DataSource upstream, Listener callback) {
    super(upstream);
    this.callback = callback;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    // onOpen fires before upstream is touched, so the listener hears of the attempt even when open
    // then fails.
    if(callback != null) {
      callback.onOpen(dataSpec);
    }

    try {
      long bytes = super.open(dataSpec);

      if(callback != null) {
        callback.onOpened(dataSpec, bytes, getResponseHeaders());
      }

      return bytes;
    } catch (IOException e) {
      if(callback != null) {
        callback.onError(e);
      }
      throw e;
    }
  }

  @Override
  public void close() throws IOException {
    // The URI is read before super.close() so that the listener is told which resource was closed.
    Uri uri = getUri();
    super.close();
    if(callback != null) {
      callback.onClose(uri);
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    // onRead receives the upstream return value as it is, which can be the negative end-of-input
    // result instead of a byte count.
    int bytesRead = super.read(buffer, offset, readLength);
    if(callback != null) {
      callback.onRead(buffer, offset, readLength, bytesRead);
    }
    return bytesRead;
  }

  public interface Listener {
    void onOpen(DataSpec dataSpec);
    void onOpened(DataSpec dataSpec, long bytes, Map<String, List<String>> headerFields);
    void onRead(byte[] buffer, int offset, int readLength, int bytesRead);
    void onClose(Uri uri);

    void onError(IOException e);
  }

  public static class Factory extends ForwardingDataSource.WrappingFactory {
    private final Listener callback;

    public Factory(DataSource.Factory upstream, Listener callback) {
      super(upstream);
      this.callback = callback;
    }

    @Override
    protected DataSource wrapSource(DataSource baseSource) {
      return new CallbackDataSource(baseSource, callback);
    }
  }
}
