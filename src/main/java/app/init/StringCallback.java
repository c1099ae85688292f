/*
 * Declares a two-method callback: onError and onValue, each receiving a String.
 */
package app.init;

public interface StringCallback {
    void onError(String str);

    void onValue(String str);
}
