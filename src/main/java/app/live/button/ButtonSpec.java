package app.live.button;

import ya.d_2;

/**
 * Of the six parts, only appId, channel and version feed the keys built below.
 */
public interface ButtonSpec {
    @d_2
    String getAppId();
    @d_2
    String getChannel();
    @d_2
    String getFlavor();
    @d_2
    String getRegion();
    @d_2
    String getVersion();
    @d_2
    String getPlatform();

    /**
     * 命名格式转换方法
     */
    final class ChannelInfoKt {
        /**
         * 转换为下划线格式
         * 格式: {appId}_{channel}_{version}
         */
        @d_2
        public static String toUnderscoreKey(@d_2 ButtonSpec buttonSpec) {
            // Concatenation renders a null part as the text "null".
            return buttonSpec.getAppId() + "_" + buttonSpec.getChannel() + "_" + buttonSpec.getVersion();
        }

        /**
         * 转换为点号分隔格式
         * 格式: {appId}.{channel}.{version}
         */
        @d_2
        public static String toDottedName(@d_2 ButtonSpec buttonSpec) {
            return buttonSpec.getAppId() + "." + buttonSpec.getChannel() + "." + buttonSpec.getVersion();
        }

        /**
         * 转换为点号分隔格式
         * 格式: {appId}.{channel}.{version}
         */
        @d_2
        public static String toDottedPath(@d_2 ButtonSpec buttonSpec) {
            return buttonSpec.getAppId() + "." + buttonSpec.getChannel() + "." + buttonSpec.getVersion();
        }
    }
}
