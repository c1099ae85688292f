package app.callback;

import request.Request;

/**
 * 此 interface 用於方便使用 lambda expression
 */
public interface Callback {
       /**
        * The only abstract method; adding another would stop lambdas implementing this interface.
        */
       void handle(String callback, Request request);
}
