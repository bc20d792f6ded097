/*
 * Click listener that reopens AtualizarTabelaActivity by starting a fresh instance and then
 * finishing the current one.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.valdara.masterfip.AtualizarTabelaActivity;

/**
 * Reabre a AtualizarTabelaActivity e fecha a instância atual.
 */
public class RestartClickListener implements View.OnClickListener {
    public final AtualizarTabelaActivity activity;

    public RestartClickListener(AtualizarTabelaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Explicit intent with no extras, so the new instance gets nothing from the current one.
        Intent intent = new Intent(activity.getBaseContext(), AtualizarTabelaActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
