/*
 * Declares the ways signals can be gathered. They can be gathered once with a mediation flag, for
 * a list of ad formats, or for one format with a request, and each of these answers through a
 * SignalCollectionListener.
 */
package app.signals;

import android.content.Context;

import java.util.List;

import callbacks.CollectionCallback;
import requests.SignalRequest;

public interface SignalCollector {

    void collectSignals(
            Context context,
            boolean mediationTagDetected,
            SignalCollectionListener listener
    );

    void collectSignalsForAll(
            Context context,
            List adFormats,
            SignalCollectionListener listener
    );

    void collectSignalsForFormat(
            Context context,
            String adFormat,
            SignalRequest request,
            SignalCollectionListener listener
    );

    /**
     * This method and the next one report through a CollectionCallback and an ErrorReporter
     * instead of a listener, and this one also takes a URL.
     */
    void sendSignals(
            Context context,
            String url,
            SignalRequest request,
            CollectionCallback callback,
            ErrorReporter errorReporter
    );

    void collectSignalsWithCallback(
            Context context,
            SignalRequest config,
            CollectionCallback callback,
            ErrorReporter errorReporter
    );
}
