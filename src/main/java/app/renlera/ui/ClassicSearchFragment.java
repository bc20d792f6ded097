/*
 * Drives a three-step brand, model and year lookup that ends in a price card. Brands come from the
 * vehicle type checked in the activity's radio group. Each later list is filtered by the earlier
 * choices and starts with a prompt row. A chosen year runs VehicleDetailTask, which reads one
 * price row off the main thread, fills the price and code views and binds that row to the card's
 * four option buttons. The saved order preference swaps the two selector rows on screen, and every
 * search bumps a counter that decides when an interstitial ad is shown.
 */
package app.renlera.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valdara.masterfip.R;
import com.valdara.masterfip.classes.searchableSpinner.SearchableSpinner;
import com.valdara.masterfip.classes.searchableSpinner.SearchbleSpinnerWithLogomarca;
import com.github.captain_miao.optroundcardview.OptRoundCardView;

import java.util.ArrayList;
import java.util.List;

import adapter.CursorSpinnerAdapter;
import adapter.YearCursorAdapter;
import ads.AdsHolder;
import app.renlera.FipeDatabase;
import app.renlera.db.InterstitialAdManager;
import items.BrandAdapter;
import items.BrandItem;
import items.ModelItem;
import util.Logger;

public class ClassicSearchFragment extends Fragment {

    public static final int UNSET_ID = 0;

    public SearchbleSpinnerWithLogomarca brandSpinner;
    public SearchableSpinner modelSpinner;
    public Spinner yearSpinner;
    public TextView codeView;
    public TextView priceView;
    public OptRoundCardView cardView;
    /**
     * Counts calls to loadVehicleDetail for the lifetime of this fragment instance; it drives the
     * interstitial schedule.
     */
    public int searchCount = 0;

    public Boolean orderReversed = Boolean.FALSE;
    public String pendingBrandId;
    public String pendingYearName;
    /** The row the price card options act on; closed when the next detail replaces it. */
    public Cursor detailCursor;

    /**
     * Loads one price row for a model and year in the background and, back on the main thread,
     * shows it and hands the open cursor to the card options.
     */
    public class VehicleDetailTask extends AsyncTask<Void, Void, Cursor> {

        public String yearId;
        public String modelId;
        public String yearName;

        public VehicleDetailTask(String yearId, String modelId, String yearName) {
            this.yearId = yearId;
            this.modelId = modelId;
            this.yearName = yearName;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Cursor doInBackground(Void... params) {
            // A known year row id reads that row directly; otherwise the row is matched by model
            // _id and year name, with a left join to favoritos so favo_id tells whether it is
            // bookmarked.
            if (yearId != null) {
                return FipeDatabase.getAnoModeloById(yearId);
            } else {
                SQLiteDatabase database = FipeDatabase.getReadableDb();
                String sql = "SELECT anmo._id, anmo.anmo_id, anmo.anmo_nr_valor, anmo.anmo_nr_valor_1, anmo.anmo_nr_valor_2, anmo.anmo_nr_valor_3, anmo.anmo_tx_nome, mode.mode_id, mode.mode_tx_nome, marc.marc_tx_nome, marc.marc_tx_tipo, fav._id as favo_id , anmo.codigo_fipe FROM marca marc INNER JOIN modelo mode ON mode.marc_id = marc._id INNER JOIN ano_modelo anmo ON anmo.mode_id = mode._id LEFT JOIN favoritos fav ON fav.mode_id = mode._id AND fav.anmo_tx_nome = anmo.anmo_tx_nome WHERE mode._id = ? AND anmo.anmo_tx_nome = ?" +
                        "ORDER BY anmo.anmo_nr_valor";
                Cursor detail = database.rawQuery(sql, new String[]{modelId, yearName});
                // The cursor is positioned on its first row here, so onPostExecute can read the
                // columns without moving it.
                detail.moveToFirst();
                return detail;
            }
        }

        @Override
        public void onPostExecute(Cursor cursor) {
            super.onPostExecute(cursor);
            // Runs on the main thread; once the screen has left (no activity or view) the row is
            // dropped.
            if (getActivity() == null || getView() == null) {
                cursor.close();
                return;
            }
            codeView.setText(cursor.getString(cursor.getColumnIndexOrThrow("codigo_fipe")));
            priceView.setText(Logger.formatCurrency(cursor.getDouble(cursor.getColumnIndexOrThrow("anmo_nr_valor"))));
            priceView.setTextColor(ContextCompat.getColor(getActivity().getBaseContext(), R.color.color_preco));
            codeView.setTextColor(ContextCompat.getColor(getActivity().getBaseContext(), R.color.color_codigo));
            cardView.animate().translationY(0).alpha(1);

            ImageView optBookmark = getView().findViewById(R.id.iv_opcao_favoritar);

            // favo_id comes from the left join, so a value above zero means a favoritos row exists
            // for this model and year name.
            if (cursor.getInt(cursor.getColumnIndexOrThrow("favo_id")) > 0)
                optBookmark.setImageResource(R.drawable.ic_star_checked);
            else
                optBookmark.setImageResource(R.drawable.ic_star_border_black);

            LinearLayout optGraph = getView().findViewById(R.id.opcao_grafico);
            LinearLayout optReport = getView().findViewById(R.id.opcao_visualizar);
            LinearLayout optShare = getView().findViewById(R.id.opcao_compartilhar);
            LinearLayout optBookmarkLl = getView().findViewById(R.id.opcao_favoritar);

            // The listeners keep this cursor until the next detail replaces them.
            if (detailCursor != null) detailCursor.close();
            detailCursor = cursor;
            optGraph.setOnClickListener(new ShareClickListener(ClassicSearchFragment.this, cursor));
            optReport.setOnClickListener(new ReportClickListener(ClassicSearchFragment.this, cursor));
            optShare.setOnClickListener(new RemoveClickListener(ClassicSearchFragment.this, cursor));
            optBookmarkLl.setOnClickListener(new RatingPromptClickListener(ClassicSearchFragment.this, cursor));
        }

    }
    public ClassicSearchFragment() {
    }

    /**
     * Fills the year spinner either with the years of one model, with real ids, or with the
     * distinct year names across a whole brand, whose id columns are null; with neither a model
     * nor a brand the spinner is left untouched.
     */
    public static void loadYears(ClassicSearchFragment fragment, String modelId, String brandId) {
        String[] from = {"anmo_tx_nome"};
        int[] to = {android.R.id.text1};
        Cursor years;
        if (modelId != null) {
            years = FipeDatabase.getReadableDb()
                    .query("ano_modelo", new String[]{"_id", "anmo_id", "anmo_tx_nome", "mode_id", "anmo_nr_valor"},
                            "mode_id = ?", new String[]{modelId}, null, null, "anmo_tx_nome DESC");
            years.moveToFirst();
        } else {
            if (brandId == null) {
                return;
            }
            years = FipeDatabase.getReadableDb()
                    .rawQuery("SELECT DISTINCT null as _id, null as anmo_id, anmo.anmo_tx_nome, null as mode_id, null as anmo_nr_valor FROM marca marc INNER JOIN modelo mode ON mode.marc_id = marc._id INNER JOIN ano_modelo anmo ON anmo.mode_id = mode._id WHERE marc._id = ?ORDER BY anmo.anmo_tx_nome DESC",
                            new String[]{brandId});
            years.moveToFirst();
        }

        // Placeholder row shown before the years
        MatrixCursor placeholder = new MatrixCursor(new String[]{"_id", "anmo_id", "anmo_tx_nome", "mode_id",
                "anmo_nr_valor"});
        // The prompt row sits at position 0 of the merged cursor, and its text is the same string
        // loadModels checks for to treat "no year chosen".
        placeholder.addRow(new String[]{null, null, "Escolha o ano...", null, null});
        Cursor[] cursors = {placeholder, years};
        MergeCursor merged = new MergeCursor(cursors);

        CursorSpinnerAdapter adapter = new YearCursorAdapter(fragment.getActivity().getBaseContext(),
                R.layout.custom_spinner_dropdown_item, merged, from, to, 0);
        adapter.dropDownLayout = R.layout.custom_spinner_dropdown_item;
        // The old adapter is captured before it is replaced so its cursor can be closed right
        // after the swap.
        SpinnerAdapter replaced = fragment.yearSpinner.getAdapter();
        fragment.yearSpinner.setAdapter(adapter);
        // The replaced year list's cursor is no longer read.
        if (replaced instanceof CursorAdapter) ((CursorAdapter) replaced).getCursor().close();
    }

    /**
     * Rebuilds the model spinner: a brand with no year chosen (null or the year prompt text) lists
     * every model of that brand by name; otherwise only models that have a row for that year name
     * are listed.
     */
    public static void loadModels(ClassicSearchFragment fragment, String brandId, String yearName) {
        Cursor models;
        if (brandId != null && (yearName == null || yearName.equals("Escolha o ano..."))) {
            models = FipeDatabase.getReadableDb()
                    .query("modelo", new String[]{"_id", "mode_id", "marc_id", "mode_tx_nome"}, "marc_id = ?",
                            new String[]{brandId}, null, null, "mode_tx_nome ASC");
            models.moveToFirst();
        } else {
            // Reaching here with a null year name means the brand was null too, so there is
            // nothing to filter by.
            if (yearName == null) {
                return;
            }
            models = FipeDatabase.getReadableDb()
                    .rawQuery("SELECT mode._id, mode.mode_id, mode.marc_id, mode.mode_tx_nome FROM marca marc INNER JOIN modelo mode ON mode.marc_id = marc._id INNER JOIN ano_modelo anmo ON anmo.mode_id = mode._id WHERE marc._id = ? AND anmo.anmo_tx_nome = ?ORDER BY mode.mode_tx_nome ASC",
                            new String[]{brandId, yearName});
            models.moveToFirst();
        }
        models.moveToFirst();

        List<ModelItem> modelsList = new ArrayList<>();
        // Index 0 is always the prompt item, so a real model's position is its cursor row plus
        // one.
        modelsList.add(new ModelItem("Escolha um modelo..."));
        while (!models.isAfterLast()) {
            modelsList.add(new ModelItem(
                    models.getString(models.getColumnIndexOrThrow("_id")),
                    models.getString(models.getColumnIndexOrThrow("mode_id")),
                    models.getString(models.getColumnIndexOrThrow("mode_tx_nome"))));

            models.moveToNext();
        }
        // The rows are copied into ModelItem objects first, so the cursor can be closed before the
        // adapter is built.
        models.close();

        ArrayAdapter<ModelItem> adapter = new ArrayAdapter<>(fragment.getActivity().getBaseContext(),
                R.layout.custom_spinner_dropdown_item, modelsList);
        fragment.modelSpinner.setAdapter(adapter);
    }

    /**
     * Resets the card to a zero price and a placeholder code in the disabled colour, then slides
     * it down by its own height while fading it out; onPostExecute later moves it back to 0 and
     * full alpha.
     */
    public static void clearPrice(ClassicSearchFragment fragment) {
        fragment.priceView.setText(Logger.formatCurrency(0.0));
        fragment.codeView.setText("000000-0");
        fragment.priceView.setTextColor(ContextCompat.getColor(fragment.getActivity().getBaseContext(), R.color.color_text_disabled));
        fragment.codeView.setTextColor(ContextCompat.getColor(fragment.getActivity().getBaseContext(), R.color.color_text_disabled));
        fragment.cardView.animate().translationY(fragment.cardView.getHeight()).alpha(0.0f);
    }

    /**
     * Starts the detail task and then counts the search; the ad check runs right away, without
     * waiting for the task to finish.
     */
    public final void loadVehicleDetail(String yearId, String modelId, String yearName) {
        new VehicleDetailTask(yearId, modelId, yearName).execute();
        // With the second-search rule and the multiples of six, ads fall on counts 2, 6, 12, 18
        // and so on; count 3 or 4 shows none.
        int count = searchCount + 1;
        searchCount = count;
        // Interstitial on the second search and on every sixth one
        if (count == 2 || count % 6 == 0) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                InterstitialAdManager interstitial = AdsHolder.interstitial;
                if (interstitial != null) {
                    interstitial.show(activity);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // With no container there is no view, and onActivityCreated, which calls getView(),
        // expects one.
        if (container == null) return null;
        View rootView = inflater.inflate(R.layout.fragment_pesquisa_classica, container, false);

        brandSpinner = (SearchbleSpinnerWithLogomarca) rootView.findViewById(R.id.spinner_marcas);
        brandSpinner.setTitle("Selecione uma marca");
        brandSpinner.setPositiveButton("Fechar");

        modelSpinner = (SearchableSpinner) rootView.findViewById(R.id.spinner_modelos);
        modelSpinner.setTitle("Selecione um modelo");
        modelSpinner.setPositiveButton("Fechar");

        yearSpinner = (Spinner) rootView.findViewById(R.id.spinner_anos);

        priceView = rootView.findViewById(R.id.preco);
        codeView = rootView.findViewById(R.id.codigo);
        cardView = rootView.findViewById(R.id.barra_opcoes);

        // Model and year spinners start disabled and not clickable, so the brand has to be chosen
        // first.
        modelSpinner.setEnabled(false);
        modelSpinner.setClickable(false);
        yearSpinner.setEnabled(false);
        yearSpinner.setClickable(false);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View rootView = getView();

        // The radio group lives in the activity, not in this fragment's layout; the checked
        // button's content description is the vehicle type string used for the brand query and the
        // icon.
        RadioGroup vehicleTypes = getActivity().findViewById(R.id.rg_tipo_automovel_classica);
        vehicleTypes.setOnCheckedChangeListener(new VehicleTypeListener(this));

        int radioGroupSelected = vehicleTypes.getCheckedRadioButtonId();
        RadioButton rb = getActivity().findViewById(radioGroupSelected);
        loadBrands((String) rb.getContentDescription());

        Logger.loadIcon((String) rb.getContentDescription(), rootView, R.id.iv_icon_carro);

        brandSpinner.setOnItemSelectedListener(new BrandSpinnerListener(this));
        modelSpinner.setOnItemSelectedListener(new ModelSpinnerListener(this));
        yearSpinner.setOnItemSelectedListener(new YearSpinnerListener(this));

        LinearLayout toggleOrder = rootView.findViewById(R.id.bt_trocarOrdem);
        toggleOrder.setOnClickListener(new SortToggleListener(this));

        // The stored flag is read after the listeners are set, and toggleOrder(false, false) only
        // swaps the rows on screen, because the value is already saved and already has the right
        // direction.
        SharedPreferences mPrefs = rootView.getContext().getSharedPreferences("MASTERFIPE_PESQ_CLASSICA", Context.MODE_PRIVATE);
        orderReversed = mPrefs.getBoolean("ORDEM_DA_PESQUISA", false);
        if (orderReversed) toggleOrder(false, false);

        flashView(brandSpinner);
    }

    /**
     * Fades alpha from 1.0 to 0.1 over 300 ms; one run plus three reversing repeats makes four
     * passes, about 1.2 s, and ends back at full alpha.
     */
    public void flashView(View v) {
        Animation anim = new AlphaAnimation(1.0f, 0.1f);
        anim.setDuration(300);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(3);
        v.startAnimation(anim);
    }

    /**
     * Copies the brands of one vehicle type into BrandItem objects behind a prompt item at index
     * 0, closes the cursor, and tells the spinner which type it shows.
     */
    public final void loadBrands(String vehicleType) {
        Cursor brands = FipeDatabase.getMarcasByTipo(vehicleType);
        brands.moveToFirst();

        List<BrandItem> brandsList = new ArrayList<>();
        brandsList.add(new BrandItem("Escolha uma marca..."));
        while (!brands.isAfterLast()) {
            brandsList.add(new BrandItem(
                    brands.getString(brands.getColumnIndexOrThrow("_id")),
                    brands.getString(brands.getColumnIndexOrThrow("marc_id")),
                    brands.getString(brands.getColumnIndexOrThrow("marc_tx_nome"))));

            brands.moveToNext();
        }
        brands.close();

        BrandAdapter adapter = new BrandAdapter<>(getActivity().getBaseContext(), android.R.layout.simple_spinner_dropdown_item, brandsList, vehicleType);
        brandSpinner.setAdapter(adapter);
        brandSpinner.setTipoAutomovel(vehicleType);
    }

    /**
     * saving writes orderReversed to the preferences and toggling flips it first; any call, even
     * with both false, re-sets the brand adapter and swaps the first child of the two row
     * containers.
     */
    public final void toggleOrder(Boolean saving, Boolean toggling) {

        if (toggling) orderReversed = !orderReversed;
        // salva a ordem atual no SharedPreference
        if (saving) {
            SharedPreferences mPrefs = getView().getContext().getSharedPreferences("MASTERFIPE_PESQ_CLASSICA", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putBoolean("ORDEM_DA_PESQUISA", orderReversed);
            editor.apply();
        }
        // Setting the same adapter again redraws the spinner, and restoring the saved position
        // keeps the user's brand choice.
        int pos = brandSpinner.getSelectedItemPosition();
        brandSpinner.setAdapter(brandSpinner.getAdapter());
        brandSpinner.setSelection(pos);

        LinearLayout linhaOpt1 = (LinearLayout) getView().findViewById(R.id.container_ll_primeiro);
        LinearLayout linhaOpt2 = (LinearLayout) getView().findViewById(R.id.container_ll_segundo);

        // The views are taken out before both containers are emptied; a view must be detached from
        // its parent before addView accepts it elsewhere.
        LinearLayout opt1 = (LinearLayout) linhaOpt1.getChildAt(0);
        LinearLayout opt2 = (LinearLayout) linhaOpt2.getChildAt(0);

        linhaOpt1.removeAllViews();
        linhaOpt2.removeAllViews();

        linhaOpt1.addView(opt2);
        linhaOpt2.addView(opt1);
    }

}
