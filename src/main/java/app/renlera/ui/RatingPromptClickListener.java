/*
 * On click, toggles the favourite entry for the cursor's current row, starts a detail load for its
 * year entry and may show a rating dialog. The dialog is throttled through the AVALIACAO_APP
 * preferences: CINCO_ESTRELAS set to true stops it for good, and LAST_TIME holds when it last
 * appeared.
 */
package app.renlera.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.RatingDialog;
import app.renlera.FipeDatabase;
import app.ui.LayoutInflaterProvider;
import util.Logger;

import com.valdara.masterfip.MainActivity;
import com.valdara.masterfip.MyApplication;

import java.util.Date;

public class RatingPromptClickListener implements View.OnClickListener {
    public final ClassicSearchFragment fragment;
    public final Cursor cursor;

    public RatingPromptClickListener(ClassicSearchFragment fragment, Cursor cursor) {
        this.fragment = fragment;
        this.cursor = cursor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Columns are read at the cursor's position at click time, so the cursor must still be
        // open and on the intended row.
        FipeDatabase.toggleFavorite(this.cursor.getString(this.cursor.getColumnIndexOrThrow("mode_id")), this.cursor.getString(this.cursor.getColumnIndexOrThrow("anmo_tx_nome")));
        Logger.log("Operação realizada com sucesso!");
        String itemId = this.cursor.getString(this.cursor.getColumnIndexOrThrow("anmo_id"));
        if (!itemId.equals("0")) {
            this.fragment.new VehicleDetailTask(itemId, null, null).execute();
        }
        FragmentActivity activity = this.fragment.getActivity();
        // This class only reads CINCO_ESTRELAS; nothing here sets it.
        boolean showedRatingUp = MyApplication.instance.getSharedPreferences("AVALIACAO_APP", Context.MODE_PRIVATE).getBoolean("CINCO_ESTRELAS", false);
        if (!showedRatingUp) {
            // With no stored time, the default of 0 makes the check pass, so the first eligible
            // click shows the dialog.
            long lastTimeMillis = MyApplication.instance.getSharedPreferences("AVALIACAO_APP", Context.MODE_PRIVATE).getLong("LAST_TIME", 0L);
            // prompt at most once every two days
            boolean showTime = lastTimeMillis + 172800000L < new Date().getTime();
            if (showTime) {
                // The activity is cast to MainActivity, so the fragment must be hosted there.
                new RatingDialog(activity, new LayoutInflaterProvider((MainActivity) activity)).show();
                // The time is saved only after the dialog is shown, which restarts the waiting
                // interval from this click.
                long time = new Date().getTime();
                SharedPreferences.Editor editor = MyApplication.instance.getSharedPreferences("AVALIACAO_APP", Context.MODE_PRIVATE).edit();
                editor.putLong("LAST_TIME", time);
                editor.commit();
            }
        }
    }
}
