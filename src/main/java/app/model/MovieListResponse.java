package app.model;

import java.util.List;

public class MovieListResponse {
    private List<MovieItem> results;

    public List<MovieItem> getResults() {
        return results;
    }
}
