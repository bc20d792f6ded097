package app.download;

import playbilling.ConnectionCallback;

/**
 * Keeps the connection callback whose successful setup started the purchase query.
 */
public final class DownloadCallback {
    public final ConnectionCallback connectionCallback;

    public DownloadCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }
}
