/*
 * Carries the same three fields under the same JSON keys as the credential class, so one JSON
 * object maps onto either; values pass through unchecked.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiCredentialRecord {

@SerializedName("id")
@Expose
private Integer id;
@SerializedName("type")
@Expose
private String type;
@SerializedName("api_token")
@Expose
private String apiToken;

public ApiCredentialRecord(Integer id, String type, String apiToken) {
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
