/*
 * Exposes the EXO_PLAYER media player key as a constant, read once when the class initializes.
 */
package app.init;

public abstract class PlayerKeyHolder {

    public static final String playerKey = PlayerTypes.MediaPlayers.EXO_PLAYER.getKey();

    public static final String getPlayerKey() {
        return playerKey;
    }

}
