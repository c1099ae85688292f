/*
 * Immutable value for one slider page: the constructor stores nine values once, and each getter
 * returns its field unchanged. No field is checked or derived, so nulls and any rating pass
 * through exactly as given.
 */
package slider;

/** One page of the home slider: a TMDB movie or a panel item (media type "movie" or "tv"). */
public class SliderItem {
    private final String sliderId;
    private final String sliderTitle;
    private final String sliderOverview;
    /**
     * This is the only numeric field; because it is a double, a rating such as 7.5 keeps its
     * fraction.
     */
    private final double sliderRating;
    private final String sliderReleaseDate;
    private final String sliderBackdrop;
    private final String sliderPoster;
    private final String sliderLogo;
    private final String sliderMediaType;

    /**
     * Arguments follow the field order: id, title, overview, rating, release date, backdrop,
     * poster, logo, media type. Eight of them are Strings, so the compiler cannot catch two of
     * them swapped.
     */
    public SliderItem(String sliderId, String sliderTitle, String sliderOverview, double sliderRating, String sliderReleaseDate,
                      String sliderBackdrop, String sliderPoster, String sliderLogo, String sliderMediaType) {
        this.sliderId = sliderId;
        this.sliderTitle = sliderTitle;
        this.sliderOverview = sliderOverview;
        this.sliderRating = sliderRating;
        this.sliderReleaseDate = sliderReleaseDate;
        this.sliderBackdrop = sliderBackdrop;
        this.sliderPoster = sliderPoster;
        this.sliderLogo = sliderLogo;
        this.sliderMediaType = sliderMediaType;
    }

    public String getSliderId() {
        return sliderId;
    }

    public String getSliderTitle() {
        return sliderTitle;
    }

    public String getSliderOverview() {
        return sliderOverview;
    }

    public double getSliderRating() {
        return sliderRating;
    }

    public String getSliderReleaseDate() {
        return sliderReleaseDate;
    }

    public String getSliderBackdrop() {
        return sliderBackdrop;
    }

    public String getSliderPoster() {
        return sliderPoster;
    }

    public String getSliderLogo() {
        return sliderLogo;
    }

    public String getSliderMediaType() {
        return sliderMediaType;
    }
}
