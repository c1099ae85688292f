/*
 * Immutable value holding a config variant, a WebView enabled flag and a WebView version, with
 * equality and hashing over all three fields.
 */
package app.init;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationBody {
	
	public final String configVariant;
	public final boolean webViewEnabled;
	public final String webViewVersion;
	
	public ConfigurationBody(String configVariant, boolean webViewEnabled, String webViewVersion) {
		// Only the version is checked, and a null version throws here; configVariant may be null.
		Intrinsics.checkNotNullParameter(webViewVersion, "webViewVersion");
		this.configVariant = configVariant;
		this.webViewEnabled = webViewEnabled;
		this.webViewVersion = webViewVersion;
	}

	@Override
	public boolean equals(Object thatObj) {
		if (this == thatObj) {
			return true;
		}
		if (!(thatObj instanceof ConfigurationBody)) {
			return false;
		}
		ConfigurationBody that = (ConfigurationBody) thatObj;
		// areEqual treats two null variants as equal, so null-variant bodies can still match.
		if (!Intrinsics.areEqual(configVariant, that.configVariant)) {
			return false;
		}
		if (webViewEnabled != that.webViewEnabled) {
			return false;
		}
		if (!Intrinsics.areEqual(webViewVersion, that.webViewVersion)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A null variant hashes as 0; e.g. null, true, version v gives 31*(31*0+1)+v.hashCode() =
		// 31+v.hashCode().
		int result = (configVariant == null ? 0 : configVariant.hashCode());
		result = 31 * result + (webViewEnabled ? 1 : 0);
		result = 31 * result + webViewVersion.hashCode();
		return result;
	}

	/** Get the config variant */
	public final String getConfigVariant() {
		return configVariant;
	}

	public final boolean getWebViewEnabled() {
		return webViewEnabled;
	}

	/** Get the WebView version */
	public final String getWebViewVersion() {
		return webViewVersion;
	}
	@Override
	public String toString() {
		return "ConfigurationBodyFields(" +
				"configVariant=" + configVariant + ", " +
				"webViewEnabled=" + webViewEnabled + ", " +
				"webViewVersion=" + webViewVersion + ")";
	}
}
