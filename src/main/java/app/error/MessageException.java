/*
 * A message-carrying type whose string goes straight to the TokenResponse constructor.
 */
package app.error;

import auth.TokenResponse;

public class MessageException extends TokenResponse {

    public MessageException (String msg) {
        super (msg) ;
    }

}
