/*
 * Lets a BaseDialog take its LayoutInflater from MainActivity; onDialogDismissed does nothing.
 */
package app.ui;

import android.view.LayoutInflater;

import app.dialog.BaseDialog;
import com.valdara.masterfip.MainActivity;

/**
 * DialogHost implementation that provides the activity's LayoutInflater.
 */
public class LayoutInflaterProvider implements BaseDialog.DialogHost {
   public final MainActivity activity;

   public LayoutInflaterProvider(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public LayoutInflater getInflater() {
      // Fetched from the activity on each call rather than cached here.
      return this.activity.getLayoutInflater();
   }

   @Override
   public void onDialogDismissed(BaseDialog dialog) {}
}
