/*
 * Runs one of five actions, chosen by which constructor set kind, each using the stored target and
 * boolean flag. The actions are collecting signals, reporting an ad view's state, enabling or
 * disabling a player, disconnecting a service client, and setting the default data-collection
 * state.
 */
package ads.request;

import adsdk.AdPlayer;
import adsdk.AdViewState;
import adsdk.PlayerHolder;
import adsdk.SignalCollector;

import measurement.DataCollectionTask;
import measurement.ServiceTask;

public final class TaskRunnable implements Runnable {
    /**
     * 0 is a signal task, 1 a view state, 2 a player holder, 3 a service task and 4 a
     * data-collection task; run treats any value outside 0 to 3 as 4.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public TaskRunnable(AdViewState target, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }

    public TaskRunnable(PlayerHolder target, boolean flag) {
        this.kind = 2;
        this.target = target;
        this.flag = flag;
    }

    public TaskRunnable(SignalTask target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
    }

    public TaskRunnable(ServiceTask target, boolean flag) {
        this.kind = 3;
        this.target = target;
        this.flag = flag;
    }

    public TaskRunnable(DataCollectionTask target, boolean flag) {
        this.kind = 4;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SignalTask signalTask = (SignalTask) target;
                // The start time is taken so that a failure report carries the elapsed
                // milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    SignalCollector.create(signalTask.source.context, SignalTask.serialize(signalTask.settings), flag, signalTask.executor).collect();
                } catch (NullPointerException exception) {
                    // Only NullPointerException is caught; it is reported with code 2027, the
                    // elapsed time and the exception.
                    signalTask.errorReporter.report(2027, System.currentTimeMillis() - currentTimeMillis, exception);
                }
                return;
            case 1:
                AdViewState viewState = (AdViewState) target;
                viewState.reporter.report(viewState.view.getView(), viewState.view.getLayout(), viewState.view.getConfig(), flag);
                return;
            case 2:
                PlayerHolder holder = (PlayerHolder) target;
                AdPlayer player = (AdPlayer) holder.player;
                player.setEnabled(flag);
                return;
            case 3:
                ((ServiceTask) target).client.disconnect();
                return;
            default:
                // Both states are read before the default changes, so the checks below can compare
                // before and after.
                boolean wasEnabled = ((DataCollectionTask) target).state.isDataCollectionEnabled();
                boolean wasDefault = ((DataCollectionTask) target).state.isDefaultDataCollectionEnabled();
                ((DataCollectionTask) target).state.defaultDataCollection = flag;
                // The verbose note is logged when the new default equals the previous one.
                if (wasDefault == flag) {
                    ((DataCollectionTask) target).state.getLogger().verbose.logValue("Default data collection state already set to", flag);
                }
                // Warns when the effective state did not change or no longer matches the default.
                // Example: previously enabled, flag false, and still enabled afterwards, so the
                // warning is logged.
                if (((DataCollectionTask) target).state.isDataCollectionEnabled() == wasEnabled
                        || ((DataCollectionTask) target).state.isDataCollectionEnabled() != ((DataCollectionTask) target).state.isDefaultDataCollectionEnabled()) {
                    ((DataCollectionTask) target).state.getLogger().warning.logValues("Default data collection is different than actual status", flag, wasEnabled);
                }
                ((DataCollectionTask) target).applyDataCollection();
                return;
        }
    }
}
