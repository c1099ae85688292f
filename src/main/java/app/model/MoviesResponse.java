package app.model;

import java.util.List;

/** TMDB's list of watch providers. */
public class MoviesResponse {
    private List<Provider> results;

    public List<Provider> getResults() {
        return results;
    }
}
