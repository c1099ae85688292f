/*
 * Declares outcome signals (complete, fail, cancel) plus delay, limit, name setters and reset.
 */
package app.init;

public interface Callback2 {
    void complete();
    void fail();
    void cancel();
    void setDelay(long time);
    void setLimit(long limit);
    void setName(String name);
    void reset();
}
