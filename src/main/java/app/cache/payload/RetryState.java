/*
 * Adds a retry count and a label to SourceHolder's data.
 */
package app.cache.payload;

public class RetryState extends SourceHolder {

    public int retryCount;
    public String label;


    public int getRetryCount() { return this.retryCount;}

    public void setLabel(String label) { this.label=label;}
    /**
     * Any int is stored as given, negatives included.
     */
    public void setRetryCount(int count) { this.retryCount = count;}


}
