/*
 * Carries a response code to the UI thread; when run, it hands the code to the holder's listener's
 * onError.
 */
package app.billing;

public final class ErrorNotifier implements Runnable {
    public final ListenerHolder holder;
    public final int code;

    public ErrorNotifier(ListenerHolder listenerHolder, int code) {
        this.holder = listenerHolder;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.listener.onError(this.code);
    }
}
