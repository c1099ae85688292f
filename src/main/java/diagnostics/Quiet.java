/*
 * Severitied subclasses that are always reportable, so they sort before non-reportable entries of
 * equal severity.
 */
package diagnostics;

public abstract class Quiet extends Severitied {

	@Override
	public boolean isReportable() {
		return true;
	}

}
