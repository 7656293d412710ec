package com.naver.exoplayer.upstream;

import android.net.Uri;

import androidx.annotation.q0_2;

import annotations.NonNull;

import com.google.android.exoplayer2.upstream.d1_2;
import com.google.android.exoplayer2.upstream.q_2;
import com.google.android.exoplayer2.upstream.u_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Delegates every call unchanged to upstream; subclasses override only what they change.
 */
public class ForwardingDataSource implements q_2 {

  protected final q_2 upstream;

  public ForwardingDataSource(q_2 upstream) {
    this.upstream = upstream;
  }

  @Override
  public void f(d1_2 transferListener) {
    upstream.f(transferListener);
  }

  @Override
  public long a(u_2 dataSpec) throws IOException {
    return upstream.a(dataSpec);
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    return upstream.read(buffer, offset, readLength);
  }

  @q0_2
  @Override
  public Uri d() {
    return upstream.d();
  }

  @Override
  public Map<String, List<String>> b() {
    return upstream.b();
  }

  @Override
  public void close() throws IOException {
    upstream.close();
  }

  public static abstract class WrappingFactory implements q_2.a_2 {
    /**
     * The type name resolves to q_2.a_2 through the implemented interface.
     */
    private final a_2 factory;

    public WrappingFactory(a_2 factory) {
      this.factory = factory;
    }

    @Override
    public final q_2 a() {
      // A null factory or a null source yields null instead of a wrapper.
      if (factory == null) return null;
      q_2 source = factory.a();
      if (source == null) return null;
      return wrapSource(source);
    }

    protected abstract q_2 wrapSource(q_2 baseSource);
  }

  public static abstract class CompositeFactory implements q_2.a_2 {
    private final List<a_2> factories;

    public CompositeFactory(List<a_2> factories) {
      this.factories = factories;
    }

    @Override
    public final q_2 a() {
      // A null list yields null; null sources from the factories are kept in the list.
      if (factories == null) return null;
      List<q_2> sources = new ArrayList<>();
      for (a_2 factory : factories) {
        sources.add(factory.a());
      }
      return wrapSources(sources);
    }

    protected abstract q_2 wrapSources(@NonNull List<q_2> sources);
  }
}
