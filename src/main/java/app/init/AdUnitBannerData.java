/*
 * Holds a banner view with its width and height as an immutable value whose equality, hash and
 * text form cover all three fields.
 */
package app.init;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class AdUnitBannerData {
    public final ViewGroup bannerView;
    public final int bannerWidth;
    public final int bannerHeight;

    public final int getBannerHeight() {
        return this.bannerHeight;
    }

    public AdUnitBannerData(ViewGroup bannerView, int bannerWidth, int bannerHeight) {
        // Throws at construction if bannerView is null, which lets hashCode call
        // bannerView.hashCode() without its own null check.
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        this.bannerView = bannerView;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
    }

    public final ViewGroup getBannerView() {
        return this.bannerView;
    }

    public final int getBannerWidth() {
        return this.bannerWidth;
    }

    @Override
    public String toString() {
        return "AdUnitBannerData(bannerView=" + this.bannerView + ", bannerWidth=" + this.bannerWidth + ", bannerHeight=" + this.bannerHeight + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order view, width, height with multiplier 31. For a view hash h,
        // width 2 and height 3, the result is (h*31+2)*31+3.
        return (this.bannerView.hashCode() * 31 + Integer.hashCode(this.bannerWidth)) * 31 + Integer.hashCode(this.bannerHeight);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdUnitBannerData) {
                AdUnitBannerData that = (AdUnitBannerData)other;
                // The view is compared by equals through areEqual, while the sizes are compared by
                // value.
                if (Intrinsics.areEqual(this.bannerView, that.bannerView) && this.bannerWidth == that.bannerWidth && this.bannerHeight == that.bannerHeight) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
