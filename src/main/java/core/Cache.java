/*
 * Groups one empty marker type, Config, that other code refers to as Cache.Config.
 */
package core;

/** Holds the Config type that AppSettings keeps: the cache settings. */
public interface Cache {
    interface Config {
    }
}
