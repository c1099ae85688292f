/*
 * Stores each favourite as a JSON string keyed by its id in the private "favorites" preferences,
 * so add, remove and isFavorite all work by that key.
 */
package i8;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Local favourites (movies and shows), kept by TMDB id in the app's preferences. */
public class FavoritesStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public static boolean isFavorite(Context context, int id) {
        // Only the presence of the key counts; the stored details are not read.
        return prefs(context).contains(String.valueOf(id));
    }

    public static void add(Context context, int id, String posterPath, String title, String date) {
        JSONObject entry = new JSONObject();
        try {
            // JSONException is a checked exception, so it is rethrown as an unchecked one and
            // callers need no try block.
            entry.put("poster", posterPath).put("title", title).put("date", date);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Adding an id again replaces its entry; apply() updates memory at once and writes to disk
        // in the background.
        prefs(context).edit().putString(String.valueOf(id), entry.toString()).apply();
    }

    public static void remove(Context context, int id) {
        prefs(context).edit().remove(String.valueOf(id)).apply();
    }
}
