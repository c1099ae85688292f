package auth;

/** The source that a RequestGate guards. */
public interface MultiFactorInfo {
}
