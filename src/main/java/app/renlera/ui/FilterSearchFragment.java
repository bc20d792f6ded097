/*
 * Builds the filter search screen: a brand spinner for the vehicle type checked in the activity's
 * radio group, two price fields formatted by CurrencyTextWatcher, and a fixed year list. The
 * search button reads all of these through SearchClickListener, and VehicleTypeListener2 reloads
 * the brands when the type changes.
 */
package app.renlera.ui;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valdara.masterfip.R;
import com.valdara.masterfip.classes.searchableSpinner.SearchbleSpinnerWithLogomarca;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.renlera.FipeDatabase;
import items.BrandAdapter;
import items.BrandItem;

public class FilterSearchFragment extends Fragment {

    public static final int UNSET_ID = 0;

    public SearchbleSpinnerWithLogomarca brandSpinner;

    public FilterSearchFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // With no container no view is inflated; onActivityCreated then calls getView() and
        // expects the layout.
        if (container == null) return null;
        View rootView = inflater.inflate(R.layout.fragment_pesquisa_filtro, container, false);

        brandSpinner = (SearchbleSpinnerWithLogomarca) rootView.findViewById(R.id.spinner_marcas);
        brandSpinner.setTitle("Selecione");
        brandSpinner.setPositiveButton("Fechar");

        EditText p_min = (EditText) rootView.findViewById(R.id.preco_minimo);
        // Each price field gets its own watcher, because the watcher keeps the last text it wrote.
        p_min.addTextChangedListener(new CurrencyTextWatcher(this, p_min));

        EditText p_max = (EditText) rootView.findViewById(R.id.preco_maximo);
        p_max.addTextChangedListener(new CurrencyTextWatcher(this, p_max));


        FloatingActionButton btSimpleSearch = rootView.findViewById(R.id.bt_buscar_simples);
        btSimpleSearch.setOnClickListener(new SearchClickListener(this));

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The type radio group lives in the activity; the checked button's content description is
        // the vehicle type passed to loadBrands.
        RadioGroup vehicleTypes = getActivity().findViewById(R.id.rg_tipo_automovel_filtro);
        vehicleTypes.setOnCheckedChangeListener(new VehicleTypeListener2(this));

        int radioGroupSelected = vehicleTypes.getCheckedRadioButtonId();
        RadioButton rb = getActivity().findViewById(radioGroupSelected);
        loadBrands((String) rb.getContentDescription());

        Spinner spinner = getView().findViewById(R.id.spinner_anos);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
        String currentYear = sdf.format(new Date());
        List<String> yearsList = new ArrayList<>();

        yearsList.add("Todos os anos");
        yearsList.add("Zero kil\u00f4metro");
        // The year text comes from a "yyyy" pattern with Locale.US, so it parses as a plain
        // integer.
        int cyInt = Integer.parseInt(currentYear);

        // Starts one past the current year and stops at 1981, after the two fixed entries; for
        // current year Y the list holds Y+1 − 1980 numeric years.
        for (int i = cyInt+1; i > 1980; i--) {
            yearsList.add(String.valueOf(i));
        }

        String[] yearsArray = new String[yearsList.size()];
        yearsList.toArray(yearsArray);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity().getBaseContext(), R.layout.custom_spinner_dropdown_item, yearsArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item); // The drop down view
        spinner.setAdapter(spinnerArrayAdapter);
    }


    /**
     * Unlike the classic screen's prompt item, the first entry here is a real choice: "Todas as
     * marcas" with marc_id "0", which SearchClickListener passes on as MARC_ID like any other
     * brand.
     */
    public final void loadBrands(String vehicleType) {

        Cursor brands = FipeDatabase.getMarcasByTipo(vehicleType);

        // Posiciona um registro "TODAS AS MARCAS" no topo
        String[] columns = new String[] { "_id",  "marc_id", "marc_tx_nome", };
        MatrixCursor matrix = new MatrixCursor(columns);
        matrix.addRow(new String[]{null, "0", "Todas as marcas"});
        Cursor[] cursors = { matrix, brands};
        MergeCursor mcrs = new MergeCursor(cursors); // <--- MARCAS|TODAS AS MARCAS...

        // MergeCursor starts before its first row, so it has to be moved to the matrix row before
        // the loop.
        mcrs.moveToFirst();

        List<BrandItem> brandsList = new ArrayList<>();
        while (!mcrs.isAfterLast()) {
            brandsList.add(new BrandItem(
                    mcrs.getString(mcrs.getColumnIndexOrThrow("_id")),
                    mcrs.getString(mcrs.getColumnIndexOrThrow("marc_id")),
                    mcrs.getString(mcrs.getColumnIndexOrThrow("marc_tx_nome"))));

            mcrs.moveToNext();
        }
        // Closing the merge cursor also closes the brand cursor it wraps, so the rows have to be
        // copied into the list before this point.
        mcrs.close();

        BrandAdapter adapter = new BrandAdapter<>(getActivity().getBaseContext(), android.R.layout.simple_spinner_dropdown_item, brandsList, vehicleType);
        brandSpinner.setAdapter(adapter);
        brandSpinner.setTipoAutomovel(vehicleType);
    }


}
