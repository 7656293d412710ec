/*
 * Owns one native zip handle for its lifetime: open creates it, readEntry reads entries into a
 * caller buffer, and close releases it. The handle is 0 when opening failed or after close, and
 * both methods check for that. Close and read are synchronized so they cannot interleave on the
 * same handle.
 */
package com.naver.zentemex.nativesupport;

import android.content.Context;

import java.nio.ByteBuffer;

/**
 * Zip 자원에 대한 접근 및 데이터를 읽어옴.
 * 네이티브에서 동작하기에 별도의 load 과정이 필요하다.
 */
public final class ZipArchive {

    static {
        // Calling a NativeSupport method initializes that class, so the native library load is
        // attempted before any archive is opened.
        NativeSupport.load();
    }

    private long handle;

    private ZipArchive(Context context, String path) {
        handle = NativeSupport.openZip(context, path);
    }

    public synchronized void close() {
        if (handle != 0) {
            NativeSupport.closeZip(handle);
            // Zeroing the handle makes repeated close calls, including the one from finalize, do
            // nothing.
            handle = 0;
        }
    }

    public synchronized long readEntry(String entryName, ByteBuffer output) {
        if (handle == 0) {
            // Returns -1 if opening failed or the archive is already closed.
            return -1;
        }
        return NativeSupport.readZipEntry(handle, entryName, output);
    }

    @Override
    protected  void finalize() throws Throwable {
        close();
        super.finalize();
    }

    public static ZipArchive open(Context context, String path) {
        return new ZipArchive(context, path);
    }
}
