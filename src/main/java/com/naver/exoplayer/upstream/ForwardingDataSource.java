/*
 * Passes every DataSource call straight to a wrapped upstream source, giving subclasses a base on
 * which they override only the calls they change. Two abstract factories build on it:
 * WrappingFactory asks one upstream factory for a source and hands it to a subclass hook to wrap,
 * and CompositeFactory collects one source from each factory in a list and hands them all to a
 * hook that combines them.
 */
package com.naver.exoplayer.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForwardingDataSource implements DataSource {

  /**
   * Protected so that subclasses can reach the wrapped source directly, bypassing their own
   * overrides.
   */
  protected final DataSource upstream;

  public ForwardingDataSource(DataSource upstream) {
    this.upstream = upstream;
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    upstream.addTransferListener(transferListener);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    return upstream.open(dataSpec);
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    return upstream.read(buffer, offset, readLength);
  }

  @Nullable
  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    upstream.close();
  }

  public static abstract class WrappingFactory implements DataSource.Factory {
    /**
     * The type name resolves to DataSource.Factory through the implemented interface.
     */
    private final DataSource.Factory factory;

    public WrappingFactory(DataSource.Factory factory) {
      this.factory = factory;
    }

    @Override
    public final DataSource createDataSource() {
      // A null factory, or a null source from it, yields null without calling wrapSource, so
      // wrapSource never receives null.
      if (factory == null) return null;
      DataSource source = factory.createDataSource();
      if (source == null) return null;
      return wrapSource(source);
    }

    /**
     * Called once for each createDataSource call, with the source just created.
     */
    protected abstract DataSource wrapSource(DataSource baseSource);
  }

  public static abstract class CompositeFactory implements DataSource.Factory {
    private final List<DataSource.Factory> factories;

    public CompositeFactory(List<DataSource.Factory> factories) {
      this.factories = factories;
    }

    @Override
    public final DataSource createDataSource() {
      // A null list yields null; an empty list still reaches wrapSources, as an empty list.
      if (factories == null) return null;
      List<DataSource> sources = new ArrayList<>();
      for (DataSource.Factory factory : factories) {
        // Each factory's result is added as returned, null included, so wrapSources gets one entry
        // per factory, in list order.
        sources.add(factory.createDataSource());
      }
      return wrapSources(sources);
    }

    protected abstract DataSource wrapSources(@NonNull List<DataSource> sources);
  }
}
