/*
 * A single accessor returns the chunk's int type code.
 */
package app.token;

/** A chunk of a media container, known by its type code. */
public interface MediaChunk {
    int getType();
}
