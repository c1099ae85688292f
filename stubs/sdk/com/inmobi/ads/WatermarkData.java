// Stand-in for InMobi's WatermarkData: the watermark an interstitial draws over its ad (nothing here).
package com.inmobi.ads;

public class WatermarkData {
}
