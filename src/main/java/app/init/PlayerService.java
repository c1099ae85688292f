package app.init;

/** Plays videos; its name is a log tag. */
public class PlayerService {
}
