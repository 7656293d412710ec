/*
 * Describes a button configuration through six string getters. The nested helper joins only appId,
 * channel and version into a key, separated by underscores or dots, and ignores flavor, region and
 * platform.
 */
package app.live.button;

import org.jetbrains.annotations.NotNull;

public interface ButtonSpec {
    @NotNull
    String getAppId();
    @NotNull
    String getChannel();
    @NotNull
    String getFlavor();
    @NotNull
    String getRegion();
    @NotNull
    String getVersion();
    @NotNull
    String getPlatform();

    /**
     * 命名格式转换方法
     */
    final class ChannelInfoKt {
        /**
         * 转换为下划线格式
         * 格式: {appId}_{channel}_{version}
         */
        @NotNull
        public static String toUnderscoreKey(@NotNull ButtonSpec buttonSpec) {
            // Example: appId "a", channel "b" and version "1" give "a_b_1".
            return buttonSpec.getAppId() + "_" + buttonSpec.getChannel() + "_" + buttonSpec.getVersion();
        }

        /**
         * 转换为点号分隔格式
         * 格式: {appId}.{channel}.{version}
         */
        @NotNull
        public static String toDottedName(@NotNull ButtonSpec buttonSpec) {
            return buttonSpec.getAppId() + "." + buttonSpec.getChannel() + "." + buttonSpec.getVersion();
        }

        /**
         * 转换为点号分隔格式
         * 格式: {appId}.{channel}.{version}
         */
        @NotNull
        public static String toDottedPath(@NotNull ButtonSpec buttonSpec) {
            return buttonSpec.getAppId() + "." + buttonSpec.getChannel() + "." + buttonSpec.getVersion();
        }
    }
}
