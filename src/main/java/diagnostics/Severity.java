/*
 * Severitied compares by declaration order, so WARNING ranks lowest and HIDDEN highest.
 */
package diagnostics;

public enum Severity {
	WARNING,
	ERROR,
	HIDDEN;

}
