// Stand-in for AdMob's ad request.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    private final Set<String> keywords = new LinkedHashSet<>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addKeyword(String keyword) {
            request.keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            // Repeated builds return one shared request, unlike AdMob's builder.
            return request;
        }
    }
}
