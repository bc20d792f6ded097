/*
 * Base for inflated alert dialogs. The constructor prepares an AlertDialog.Builder and the host's
 * inflater, then calls initView so that a subclass can inflate and set view. show builds and shows
 * the dialog, stores it in dialog and attaches a listener that tells the host when it is
 * dismissed.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import crashlog.ErrorReporter;

/**
 * The base class that represents a dialog.
 */
public abstract class BaseDialog {

    /**
     * Supplies the inflater that initView uses and is notified when a dialog is dismissed.
     */
    public interface DialogHost {

        LayoutInflater getInflater();

        void onDialogDismissed(BaseDialog dialog);
    }

    /** Base context object */
    public Context context;

    public LayoutInflater inflater;
    public DialogHost host;
    /**
     * Null until show succeeds; listeners that call dismiss on it depend on that.
     */
    public AlertDialog dialog;
    /** The builder used to create the dialog */
    public AlertDialog.Builder builder;
    public int layoutId;
    /** The view bound to the dialog */
    public View view;

    /**
     * The builder and inflater must exist before initView, which subclasses use to inflate.
     * Subclass field initializers have not run yet at that point.
     */
    public BaseDialog(Context context, DialogHost host) {
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        inflater = host.getInflater();
        this.host = host;
        initView();
    }

    /**
     * Initialize the view.
     */
    public abstract void initView();

    /**
     * Safely shows the dialog.
     */
    public void show() {
        try {
            // When the activity is finishing, nothing is shown and nothing is logged.
            if (this.context instanceof Activity) {
                if (((Activity) this.context).isFinishing()) {
                    return;
                }
            }
            this.builder.setView(view);
            AlertDialog dialog = this.builder.create();
            dialog.show();
            this.dialog = dialog;
            this.dialog.setOnDismissListener(new DialogDismissListener(this));
        } catch (Exception e) {
            // Any exception while building or showing is logged here and not rethrown.
            ErrorReporter.getInstance().log("[ACME] Activity finalizada. Falhou ao abrir o Dialog");
        }
    }

}
