package app.init;

/** The SDK config that the server answers with. */
public class ConfigResponse {
}
