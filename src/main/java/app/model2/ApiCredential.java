/*
 * Holds one API credential as a Gson-mapped value object whose id, type and token pass through the
 * constructor, setters and getters unchecked.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiCredential {

@SerializedName("id")
@Expose
private Integer id;
@SerializedName("type")
@Expose
private String type;
/**
 * The JSON key api_token differs from the Java field name, so this annotation supplies it.
 */
@SerializedName("api_token")
@Expose
private String apiToken;

public ApiCredential(Integer id, String type, String apiToken) {
super();
this.id = id;
this.type = type;
this.apiToken = apiToken;
}

public String getApiToken() {
return apiToken;
}

public Integer getId() {
return id;
}

public String getType() {
return type;
}

public void setApiToken(String apiToken) {
this.apiToken = apiToken;
}

public void setId(Integer id) {
this.id = id;
}

public void setType(String type) {
this.type = type;
}

}
