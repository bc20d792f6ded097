/*
 * Click listener that closes the given AtualizarTabelaActivity by calling finish on it.
 */
package app.ui;

import android.view.View;

import com.valdara.masterfip.AtualizarTabelaActivity;

/**
 * Fecha a AtualizarTabelaActivity ao clicar.
 */
public class FinishClickListener implements View.OnClickListener {
    public final AtualizarTabelaActivity activity;

    public FinishClickListener(AtualizarTabelaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
