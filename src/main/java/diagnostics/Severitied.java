package diagnostics;

public abstract class Severitied implements Comparable {

	@Override
	public int compareTo(Object o) {

		// Raw Comparable: a non-Severitied argument throws ClassCastException here, null throws
		// NullPointerException.
		return compareRank((Severitied) o);

	}

	public int compareRank(Severitied s) {

		// Enum order decides first: WARNING sorts before ERROR, ERROR before HIDDEN.
		int r = getSeverity().compareTo(s.getSeverity());
		if (r != 0)
			return r;

		// On equal severity, a non-reportable entry sorts after a reportable one.
		if (!this.isReportable() && s.isReportable())
			return 1;
		if (this.isReportable() && !s.isReportable())
			return -1;

		return r;
	}

	public abstract Severity getSeverity();

	public abstract boolean isReportable();

}
