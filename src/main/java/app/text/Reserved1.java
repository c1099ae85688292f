/*
 * Holds an empty abstract class; it declares no fields or methods.
 */
package app.text;

public abstract class Reserved1 {}
