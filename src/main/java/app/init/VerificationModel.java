/*
 * Immutable holder of three non-null strings, compared by value. Nulls are rejected at
 * construction, so equals, hashCode and toString read the fields unchecked, and equal instances
 * hash alike since both use all three fields.
 */
package app.init;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationModel {
    public final String url;
    public final String vendor;
    public final String params;

    public VerificationModel(String str, String str2, String str3) {
        // Each check throws on a null argument before any field is assigned.
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "vendor");
        Intrinsics.checkNotNullParameter(str3, "params");
        this.url = str;
        this.vendor = str2;
        this.params = str3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerificationModel)) {
            return false;
        }
        VerificationModel verificationModel = (VerificationModel) other;
        // Fields compare in order url, vendor, params, returning at the first mismatch.
        if (!Intrinsics.areEqual(this.url, verificationModel.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendor, verificationModel.vendor)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, verificationModel.params);
    }

    @Override
    public int hashCode() {
        // Base-31 polynomial that wraps on int overflow; hash codes 1, 2 and 3 give (1*31+2)*31+3
        // = 1026.
        return (((this.url.hashCode() * 31) + this.vendor.hashCode()) * 31) + this.params.hashCode();
    }

    @Override
    public String toString() {
        return "VerificationModel(url=" + this.url + ", vendor=" + this.vendor + ", params=" + this.params + ')';
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVendor() {
        return this.vendor;
    }

    public final String getParams() {
        return this.params;
    }
}
