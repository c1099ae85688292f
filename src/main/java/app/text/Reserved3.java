/*
 * Contains only an empty abstract class, with no fields or methods.
 */
package app.text;

public abstract class Reserved3 {}
