/*
 * Lists the supported players, each constant carrying a string key that getKey returns; the only
 * one is EXO_PLAYER.
 */
package app.init;

/** The video players the SDK can use. */
public final class PlayerTypes {
    private PlayerTypes() {
    }

    public enum MediaPlayers {
        EXO_PLAYER("exoplayer");

        private final String key;

        MediaPlayers(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
