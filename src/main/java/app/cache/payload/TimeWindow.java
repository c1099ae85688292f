/*
 * Adds start and end times in milliseconds and a budget to SourceHolder's data.
 */
package app.cache.payload;

public class TimeWindow extends SourceHolder {
    public long startMillis;
    public long endMillis;
    /**
     * Nothing here fixes the budget's unit.
     */
    public long budget;

    public long getEndMillis()
    {
        return this.endMillis;
    }
    public long getStartMillis()
    {
        return this.startMillis;
    }
    public long getBudget()
    {
        return this.budget;
    }

    public void setEndMillis(long value)
    {
        // Nothing ties end to start, so end may precede start.
        this.endMillis = value;
    }
    public void setStartMillis(long value)
    {
        this.startMillis = value;
    }
    public void setBudget(long value)
    {
        this.budget = value;
    }
}
