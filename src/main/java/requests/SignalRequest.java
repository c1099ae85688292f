package requests;

/** A request for ad-bidding signals. */
public final class SignalRequest {
}
