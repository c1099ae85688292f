/*
 * Holds start, end and pause times plus an integer state, on top of what SourceHolder carries,
 * with a plain getter and setter for each.
 */
package app.cache.payload;

public class TimeTracker extends SourceHolder{
  /**
   * These four fields start at -1 and are public, so code can change them without going through
   * the setters.
   */
  public long startTime = -1;
  public long endTime = -1;
  public long pauseTime = -1;
  public int state = -1;

  public TimeTracker() {
  }

  public long getStartTime() {
    return startTime;
  }

  public int getState() {
    return state;
  }

  public long getPauseTime() {
    return pauseTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setPauseTime(long pauseTime) {
    this.pauseTime = pauseTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }
}
