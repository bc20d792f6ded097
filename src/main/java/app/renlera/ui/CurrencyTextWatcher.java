/*
 * Reformats an EditText as a money amount as the user types: every digit typed counts as cents, so
 * typing 1, 2, 3, 4 gives 12.34 in the default locale's currency format, with the "R" and "$"
 * characters stripped. The formatted text is remembered, so the change this watcher makes itself
 * is not processed again.
 */
package app.renlera.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;

import util.Logger;

public class CurrencyTextWatcher implements TextWatcher {
    public final EditText editText;
    public String lastText;

    public CurrencyTextWatcher(FilterSearchFragment fsf, EditText editText) {
        this.editText = editText;
        this.lastText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Comparing with lastText skips the text this watcher just wrote, so the reformat does not
        // run again on its own output.
        if (!s.toString().equals(this.lastText)) {
            // The listener is removed while setText runs and is added back at the end, so the
            // replacement text does not call onTextChanged again.
            this.editText.removeTextChangedListener(this);
            // Drops "$", commas, periods and non-breaking spaces, so "12,34" becomes "1234" and is
            // parsed as cents.
            String replaceable = "[$,.\u00A0]";
            String cleanString = s.toString().replaceAll(replaceable, "").trim();
            double parsed;
            if (!cleanString.isEmpty()) {
                try {
                    parsed = Double.parseDouble(cleanString);
                } catch (NumberFormatException e) {
                    Logger.log("N\u00famero inv\u00e1lido! Tente novamente...");
                    parsed = 0.0D;
                }
            } else {
                parsed = 0.0D;
            }

            NumberFormat formatter = NumberFormat.getCurrencyInstance();
            String formatted = formatter.format(parsed / 100.0D);
            // A zero amount, which also covers empty or unparsable input, clears the field instead
            // of showing a formatted zero.
            if (parsed == 0.0D) {
                this.lastText = "";
            } else {
                this.lastText = formatted.replaceAll("[R$]", "");
            }

            this.editText.setText(this.lastText);
            // The cursor is moved to the end because setText would otherwise leave it at the start
            // of the new text.
            this.editText.setSelection(this.lastText.length());
            this.editText.addTextChangedListener(this);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
