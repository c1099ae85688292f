package app.init;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationModel {
    public final String url;
    public final String vendor;
    public final String params;

    /**
     * All three values are required, and each is checked before any field is assigned.
     */
    public VerificationModel(String url, String vendor, String params) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(vendor, "vendor");
        Intrinsics.checkNotNullParameter(params, "params");
        this.url = url;
        this.vendor = vendor;
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerificationModel)) {
            return false;
        }
        VerificationModel that = (VerificationModel) other;
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendor, that.vendor)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, that.params);
    }

    @Override
    public int hashCode() {
        // This reads every field without a null check, so it depends on the constructor rejecting
        // nulls. It must cover the same three fields as equals.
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
