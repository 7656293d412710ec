package com.naver.zentemex.player;

public interface PlayerFactoryProvider extends PlayerApi.PlayerFactory {
    @Override
    @ya.d_2
    PlayerApi create(@ya.e_2 MediaStreamSource source);

    @ya.d_2
    PlayerApi.PlayerFactory getDefaultFactory();

    @ya.e_2
    PlayerApi getPlayer();

    @Override
    @ya.d_2
    PlayerApi create();

    /**
     * Both create overloads return the set player if there is one, and otherwise a new one from
     * the default factory.
     */
    public static final class PlayerFactoryDefaults {
        @ya.d_2
        public static PlayerApi create(@ya.d_2 PlayerFactoryProvider $this) {
            PlayerApi player = getOrCreate($this);
            return player;
        }

        @ya.d_2
        public static PlayerApi create(@ya.d_2 PlayerFactoryProvider $this, @ya.e_2 MediaStreamSource source) {
            // The source is ignored here.
            PlayerApi player = getOrCreate($this);
            return player;
        }

        // Falls back to the default factory when no player is set.
        private static PlayerApi getOrCreate(PlayerFactoryProvider provider) {
            PlayerApi player = provider.getPlayer();
            if (player == null) {
                PlayerApi.PlayerFactory factory = provider.getDefaultFactory();
                // A new player is created on every call while getPlayer returns null.
                player = factory.create();
            }

            return player;
        }
    }
}
