/*
 * Defines an abstract class without members, so it cannot be instantiated directly.
 */
package app.text;

public abstract class Reserved2 {}
