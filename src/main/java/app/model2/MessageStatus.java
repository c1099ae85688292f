/*
 * Maps a JSON object with a favorited flag and a message; the implicit no-argument constructor
 * leaves both fields null until set.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageStatus {

@SerializedName("favorited")
@Expose
private Boolean favorited;
@SerializedName("message")
@Expose
private String message;

public Boolean getFavorited() {
return favorited;
}

public String getMessage() {
return message;
}

public void setFavorited(Boolean favorited) {
this.favorited = favorited;
}

public void setMessage(String message) {
this.message = message;
}

}
