/*
 * Packs one of three unrelated jobs into a Runnable. The constructor used fixes kind, and run()
 * casts target back to the matching type. Kind 0 tells a purchase listener that setup finished,
 * and kind 1 dispatches a ResultCallback for an event source. Kind 2 makes a worker process with
 * false.
 */
package app.billing;

import app.events.EventSource;
import app.work.Worker;

public final class TaskRunnable implements Runnable {
    // Selects which of the constructor-specific tasks run() performs
    public final int kind;
    public final Object target;

    public TaskRunnable(ListenerHolder.PurchaseListener target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskRunnable(EventSource target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskRunnable(Worker target) {
        this.kind = 2;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ListenerHolder.PurchaseListener) this.target).onSetupFinished();
                break;
            case 1:
                EventSource source = (EventSource) this.target;
                source.dispatcher.dispatch(new ResultCallback(source));
                break;
            // The default case covers kind 2, the only other value the constructors set.
            default:
                Worker worker = (Worker) this.target;
                Object lock = Worker.LOCK;
                worker.process(false);
                break;
        }
    }
}
