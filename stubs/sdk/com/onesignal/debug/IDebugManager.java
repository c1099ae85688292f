// Stand-in for OneSignal's debug manager: keeps the log level it is given.
package com.onesignal.debug;

public class IDebugManager {
    private LogLevel logLevel = LogLevel.WARN;

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
