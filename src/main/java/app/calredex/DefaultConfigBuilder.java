/*
 * Assembles one fixed default configuration: a service config holding a provider identifier string
 * and a product config built from nested config objects. Both are created once in the constructor,
 * and the getters return those same instances on every call.
 */
package app.calredex;

import androidx.annotation.NonNull;

public final class DefaultConfigBuilder {

    private @NonNull final CalreDexProductConfigResult settings;
    private @NonNull final CalreDexServiceConfigResult provider;

    public DefaultConfigBuilder() {
        // One boxed true is shared by every flag argument below, so every Boolean passed in this
        // constructor is true.
        Boolean trueValue = true;
        provider = new CalreDexServiceConfigResult("naver");
        // Arguments are positional: the log entry gets two empty strings and false, several
        // features get the "login" type string, the swipe entry gets two items of "LATEST" and
        // "ALL", and the product-items entry passes null as its third argument.
        settings = new CalreDexProductConfigResult(
                new CalreDexLogResult("", "", false),
                new ChannelProfileConfig(trueValue),
                new AuthConfig(trueValue, trueValue),
                new FlagConfig(trueValue),
                new CommentConfig(trueValue),
                new ChatConfig("login", new CalreDexLoginTypeUseFeatureResult(trueValue, "login")),
                new ContactConfig(new CalreDexLoginTypeUseFeatureResult(trueValue, "login")),
                new CalreDexLikeResult("login"),
                new CalreDexProductItemsResult(trueValue, trueValue, null),
                new CalreDexPromotionResultInitConfigResult(trueValue, trueValue, trueValue),
                new FlagConfig(trueValue),
                new FlagConfig(trueValue),
                new FlagConfig(trueValue),
                new FlagConfig(trueValue),
                new CalreDexSwipeResult(new ConfigItem(trueValue, "LATEST",  "ALL"),new ConfigItem(trueValue, "LATEST", "ALL")),
                new FlagConfig(trueValue),
                new FlagConfig(trueValue),
                new AlarmConfig(new CalreDexLoginTypeUseFeatureResult(trueValue, "login")),
                new ContentLayerConfig(new FlagConfig(trueValue), new FlagConfig(trueValue)),
                new PreviewConfig(trueValue)
        );
    }

    public @NonNull CalreDexProductConfigResult getSettings() {
        return settings;
    }

    public @NonNull CalreDexServiceConfigResult getProvider() {
        return provider;
    }
}
