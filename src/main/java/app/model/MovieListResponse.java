package app.model;

public class MovieListResponse {
}
