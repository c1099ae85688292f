/*
 * Gson fills the entry; movie and show are separate fields, and either may be null when the reply
 * omits it.
 */
package app.model;

/** One entry of a Trakt watchlist: its rank, type ("movie" or "show") and the item's ids. */
public class HistoryItem {
    private Integer rank;
    private String type;
    private Item movie;
    private Item show;

    /**
     * Unboxes the Integer, so call it only when the reply held a rank; a missing rank throws
     * NullPointerException.
     */
    public int getRank() {
        return rank;
    }

    public String getType() {
        return type;
    }

    public Item getMovie() {
        return movie;
    }

    public Item getShow() {
        return show;
    }

    public static class Item {
        private Ids ids;

        public Ids getIds() {
            return ids;
        }
    }

    public static class Ids {
        private Integer tmdb;

        /**
         * Same unboxing rule: a missing tmdb id throws NullPointerException here.
         */
        public int getTmdb() {
            return tmdb;
        }
    }
}
