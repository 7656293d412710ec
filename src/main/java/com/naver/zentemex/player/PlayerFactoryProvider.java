/*
 * Describes a player factory that can hand back an existing player: getPlayer supplies one if set,
 * and getDefaultFactory supplies the fallback used otherwise. The default bodies of both create
 * overloads go through the same lookup and ignore the source argument. As a result, a set player
 * is returned on every call.
 */
package com.naver.zentemex.player;

public interface PlayerFactoryProvider extends PlayerApi.PlayerFactory {
    @Override
    @org.jetbrains.annotations.NotNull
    PlayerApi create(@org.jetbrains.annotations.Nullable MediaStreamSource source);

    @org.jetbrains.annotations.NotNull
    PlayerApi.PlayerFactory getDefaultFactory();

    @org.jetbrains.annotations.Nullable
    PlayerApi getPlayer();

    @Override
    @org.jetbrains.annotations.NotNull
    PlayerApi create();

    public static final class PlayerFactoryDefaults {
        @org.jetbrains.annotations.NotNull
        public static PlayerApi create(@org.jetbrains.annotations.NotNull PlayerFactoryProvider $this) {
            return getOrCreate($this);
        }

        @org.jetbrains.annotations.NotNull
        public static PlayerApi create(@org.jetbrains.annotations.NotNull PlayerFactoryProvider $this, @org.jetbrains.annotations.Nullable MediaStreamSource source) {
            return getOrCreate($this);
        }

        // Falls back to the default factory when no player is set.
        private static PlayerApi getOrCreate(PlayerFactoryProvider provider) {
            PlayerApi player = provider.getPlayer();
            if (player == null) {
                PlayerApi.PlayerFactory factory = provider.getDefaultFactory();
                // The created player is returned without being stored here, so whether later calls
                // reuse it depends on what getPlayer returns.
                player = factory.create();
            }

            return player;
        }
    }
}
