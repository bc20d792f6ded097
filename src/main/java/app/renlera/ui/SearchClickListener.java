/*
 * Gathers the filter screen's choices into a Bundle and opens ListResultActivity with it under the
 * extra "PARAMS". It reads the vehicle type from the activity's radio group, the brand's marc_id,
 * the year spinner's text, and each price field when it is not empty. A price is turned back into
 * whole currency units before it is sent.
 */
package app.renlera.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.valdara.masterfip.ListResultActivity;
import com.valdara.masterfip.R;
import com.valdara.masterfip.classes.searchableSpinner.SearchableSpinner;

import items.BrandItem;

public class SearchClickListener implements View.OnClickListener {

    public final FilterSearchFragment fragment;

    public SearchClickListener(FilterSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(view.getContext(), ListResultActivity.class);
        Bundle params = new Bundle();

        // Identifica qual o tipo de veículo selecionado
        RadioGroup rgTiposAutomovel = fragment.getActivity().findViewById(R.id.rg_tipo_automovel_filtro);
        RadioButton rb = fragment.getActivity().findViewById(rgTiposAutomovel.getCheckedRadioButtonId());
        // The content description of the checked radio button is the vehicle type string, the same
        // one the fragment used to load its brands.
        params.putString("MARC_TX_TIPO", (String) rb.getContentDescription());

        // Identifica a marca
        SearchableSpinner spnMarca = fragment.getView().findViewById(R.id.spinner_marcas);
        // The brand is looked up by the selected position; the "all brands" entry sends marc_id
        // "0".
        BrandItem brandItem = (BrandItem) spnMarca.getAdapter().getItem(spnMarca.getSelectedItemPosition());
        params.putString("MARC_ID", brandItem.marcId);

        // Pega o ano
        Spinner spnAno = fragment.getView().findViewById(R.id.spinner_anos);
        params.putString("ANMO_TX_NOME", spnAno.getSelectedItem().toString());

        // Valida e pega o campo PREÇO-MÍNIMO
        EditText pm = fragment.getView().findViewById(R.id.preco_minimo);
        if (!pm.getText().toString().isEmpty()) {

            // Removes the separators CurrencyTextWatcher puts in, leaving only digits in cents:
            // "1.234,56" becomes "123456".
            String removables = "[,.\u00A0]";
            String s = pm.getText().toString().replaceAll(removables, "");
            // Dropping the last two characters removes the cents, so "123456" becomes "1234" and
            // PRECO_MIN is 1234.
            String vCentavosRemovido = s.substring(0,s.length()-2);
            int preco_minimo = Integer.parseInt(vCentavosRemovido);
            params.putInt("PRECO_MIN", preco_minimo);
        }

        // Valida e pega o campo PREÇO-MÁXIMO
        EditText pM = fragment.getView().findViewById(R.id.preco_maximo);
        if (!pM.getText().toString().isEmpty()) {

            String removables = "[,.\u00A0]";
            String s = pM.getText().toString().replaceAll(removables, "");
            // Dropping the last two characters removes the cents the same way as the minimum, so
            // "5.000,00" becomes "500000", then "5000", and PRECO_MAX is 5000.
            String vCentavosRemovido = s.substring(0,s.length()-2);
            int preco_maximo = Integer.parseInt(vCentavosRemovido);
            params.putInt("PRECO_MAX", preco_maximo);

        }

        i.putExtra("PARAMS", params);
        fragment.startActivity(i);

    }
}
