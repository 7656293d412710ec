package com.naver.zentemex.metadata;

/**
 * 미디어 소스의 메타데이터
 */
public interface Metadata2 {
    /**
     * 메타데이터의 종류
     */
    @annotations.NonNull
    String getType();

    /**
     * ByteArray 형태의 메타데이터
     */
    @annotations.Nullable
    byte[] getBytes();

    /**
     * 커스텀 데이터
     */
    @annotations.Nullable
    Object getData();

    public static final class MetadataBytes {
        /**
         * 데이터가 byte[]일 때만 그대로 반환한다.
         */
        @annotations.Nullable
        public static byte[] getBytes2(@annotations.NonNull Metadata2 metadata) {
            Object data = metadata.getData();
            // Unlike getBytes on the instance, this reads getData and returns null unless that
            // data is a byte[].
            return (data instanceof byte[]) ? (byte[]) data : null;
        }
    }
}
