/*
 * Shows a searchable list of calculator names and opens the matching calculator screen when a row
 * is tapped. The names come from one of seven per-language SQLite tables, picked by the device
 * locale's language code. onActivityCreated() sets everything up in order: it starts the banner
 * and interstitial ads, opens every language's database, fills the list through one load method,
 * hooks up the search field, and finally adds the click listener. The load methods and the search
 * listener share the language field and the per-language cursor fields, and each replaces the
 * list's adapter with a new CalculatorCursorAdapter. The banner follows the fragment's pause,
 * resume and destroy callbacks, and onDestroy() also closes every database helper.
 */
package com.dormetro.tdcalc;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Declared final, so no subclass can override the lifecycle callbacks that pair the ad and
 * database setup with its release.
 */
public final class CalculatorListFragment extends Fragment {

    /**
     * Found through the activity's view tree rather than the inflated root view, so it is only
     * assigned from onActivityCreated() onward.
     */
    private ListView calculatorList;                     //Calculator list variable
    /**
     * Its text listener runs a new database query on every change to the text, not only on submit.
     */
    private SearchView searchView;                       //Searchview variable for the search field

    /**
     * All seven query objects are opened in onActivityCreated() whatever the language is, and each
     * one's helper is closed in onDestroy(); only the one matching the language is read.
     */
    private EnglishCalculatorQuery englishDatabase;      //Database objects for each language
    private GermanCalculatorQuery germanDatabase;
    private FrenchCalculatorQuery frenchDatabase;
    private SpanishCalculatorQuery spanishDatabase;
    private PortugueseCalculatorQuery portugueseDatabase;
    private ItalianCalculatorQuery italianDatabase;
    private DutchCalculatorQuery dutchDatabase;

    /**
     * Each field holds the latest cursor for its language, and every load or search overwrites it.
     * This class never closes a cursor itself; each one is handed to the activity through
     * startManagingCursor().
     */
    private Cursor cursorEnglish;                        //Cursors for each language
    private Cursor cursorGerman;
    private Cursor cursorFrench;
    private Cursor cursorSpanish;
    private Cursor cursorPortuguese;
    private Cursor cursorItalian;
    private Cursor cursorDutch;

    /**
     * Holds the two-letter code from the configuration locale, read once in onActivityCreated().
     * It is compared case-insensitively against de, fr, es, pt, it and nl, and any other code
     * falls back to English.
     */
    private String language;                             //Device language variable
    /*** These are the private variable for Admob integration ***/
    private AdView adView;                               //Admob banner view
    private AdRequest adRequest;                         //Admob ad request
    /**
     * Requested again after every close, so that a fresh ad can be ready for the next tap on the
     * list.
     */
    private InterstitialAd interstitialAd;               //Admob interstitial

    /**
     * Passes false as the attach flag because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.calculator, container, false);
        return rootView;
    }

    /**
     * Runs after onCreateView(). Every view lookup here goes through getActivity().findViewById(),
     * so the banner, list and search ids must resolve in the activity's view tree.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /*** This is a section with all the code necessary to create a functional Admob banner **/
        adView = getActivity().findViewById(R.id.adViewCalc);

        // The banner becomes visible only after a successful load. On failure it is set to GONE
        // rather than INVISIBLE, so it takes up no layout space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });


        // The listener is installed before loadAd() is called, so the result of this first load
        // always reaches it.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /** Admob banner code ends here **/

        /*** This is a section with all the code necessary to create a functional Admob interstitial ***/
        interstitialAd = new InterstitialAd(getActivity());
        // The unit id has to be set before the first loadAd() call on this interstitial.
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener can be attached after the load has started because onAdClosed() only fires
        // after show(), which the click handler calls later.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once, so each dismissal requests a new one.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        /** Admob interstitial code ends here **/

        //The following line gets the device's language
        language = getResources().getConfiguration().locale.getLanguage();

        /*** These are the lines to initialize the database ***/
        englishDatabase = new EnglishCalculatorQuery(getActivity());
        // Each query object gets its own helper and writable database, assigned to its fields
        // after construction. The search listener reads the database field directly, and
        // onDestroy() closes the helper.
        englishDatabase.helper = new ThermodynamicsDbHelper(englishDatabase.context);
        englishDatabase.database = englishDatabase.helper.getWritableDatabase();
        germanDatabase = new GermanCalculatorQuery(getActivity());
        germanDatabase.helper = new ThermodynamicsDbHelper(germanDatabase.context);
        germanDatabase.database = germanDatabase.helper.getWritableDatabase();
        frenchDatabase = new FrenchCalculatorQuery(getActivity());
        frenchDatabase.helper = new ThermodynamicsDbHelper(frenchDatabase.context);
        frenchDatabase.database = frenchDatabase.helper.getWritableDatabase();
        spanishDatabase = new SpanishCalculatorQuery(getActivity());
        spanishDatabase.helper = new ThermodynamicsDbHelper(spanishDatabase.context);
        spanishDatabase.database = spanishDatabase.helper.getWritableDatabase();
        portugueseDatabase = new PortugueseCalculatorQuery(getActivity());
        portugueseDatabase.helper = new ThermodynamicsDbHelper(portugueseDatabase.context);
        portugueseDatabase.database = portugueseDatabase.helper.getWritableDatabase();
        italianDatabase = new ItalianCalculatorQuery(getActivity());
        italianDatabase.helper = new ThermodynamicsDbHelper(italianDatabase.context);
        italianDatabase.database = italianDatabase.helper.getWritableDatabase();
        dutchDatabase = new DutchCalculatorQuery(getActivity());
        dutchDatabase.helper = new ThermodynamicsDbHelper(dutchDatabase.context);
        dutchDatabase.database = dutchDatabase.helper.getWritableDatabase();

        // Assigned before the language switch below because every load method sets its adapter on
        // this list. onQueryTextChange() repeats the same code-to-table mapping. Adding a language
        // therefore means changing both places, and also adding a query object, a cursor field and
        // a load method.
        calculatorList=getActivity().findViewById(R.id.thermolist);

        //Populates the list view according to device_language
        if (language.equalsIgnoreCase("de")) {
            loadGerman();
        } else if (language.equalsIgnoreCase("fr")) {
            loadFrench();
        } else if (language.equalsIgnoreCase("es")) {
            loadSpanish();
        } else if (language.equalsIgnoreCase("pt")) {
            loadPortuguese();
        } else if (language.equalsIgnoreCase("it")) {
            loadItalian();
        } else if (language.equalsIgnoreCase("nl")) {
            loadDutch();
        } else {
            // Any language code not matched above, including en, ends up here.
            loadEnglish();
        }

        searchView = getActivity().findViewById(R.id.search_calculators);
        // Not iconified, so the text box shows at once instead of only a search icon.
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search_name));
        // Filtering happens entirely in onQueryTextChange(); submitting the query adds nothing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Uses the same language branching as onActivityCreated(), so the search always
                // queries the table that is currently shown.
                if (language.equalsIgnoreCase("de")) {
                    // A blank or whitespace-only query restores the full list from queryNames().
                    // For example, "  " trims to length 0 and reloads every name.
                    if(query.trim().length()==0){
                        loadGerman();
                    } else {
                        // The untrimmed query is wrapped in % and bound as a parameter, so "ther"
                        // matches any name that contains it anywhere. A leading space, as in "
                        // heat", only matches names that have a space before heat. SQLite's LIKE
                        // ignores ASCII case, a typed % or _ acts as a wildcard, and COLLATE
                        // NOCASE makes the ordering case-insensitive too.
                        cursorGerman = germanDatabase.database.query("Calculator_DE",
                                new String[] {"_id", "tdecalcname"}, "tdecalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tdecalcname COLLATE NOCASE ASC");
                        // Handed to the activity like every cursor in this class; the cursor it
                        // replaces in the field is not closed here.
                        getActivity().startManagingCursor(cursorGerman);
                        String[] from = new String[] {"tdecalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        // A new adapter is built on every keystroke and replaces the previous one
                        // on the list.
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(getActivity(), cursorGerman, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("fr")) {
                    if(query.trim().length()==0){
                        loadFrench();
                    } else {
                        // Same filter as the German branch, applied to the tfrcalcname column of
                        // Calculator_FR.
                        cursorFrench = frenchDatabase.database.query("Calculator_FR",
                                new String[] {"_id", "tfrcalcname"}, "tfrcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tfrcalcname COLLATE NOCASE ASC");
                        getActivity().startManagingCursor(cursorFrench);
                        String[] from = new String[] {"tfrcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(getActivity(), cursorFrench, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("es")) {
                    if(query.trim().length()==0){
                        loadSpanish();
                    } else {
                        // Same filter, applied to the tescalcname column of Calculator_ES.
                        cursorSpanish = spanishDatabase.database.query("Calculator_ES",
                                new String[] {"_id", "tescalcname"}, "tescalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tescalcname COLLATE NOCASE ASC");
                        getActivity().startManagingCursor(cursorSpanish);
                        String[] from = new String[] {"tescalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(getActivity(), cursorSpanish, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("pt")) {
                    if(query.trim().length()==0){
                        loadPortuguese();
                    } else {
                        // Same filter, applied to the tptcalcname column of Calculator_PT.
                        cursorPortuguese = portugueseDatabase.database.query("Calculator_PT",
                                new String[] {"_id", "tptcalcname"}, "tptcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tptcalcname COLLATE NOCASE ASC");
                        getActivity().startManagingCursor(cursorPortuguese);
                        String[] from = new String[] {"tptcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(getActivity(), cursorPortuguese, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("it")) {
                    if(query.trim().length()==0){
                        loadItalian();
                    } else {
                        // Same filter, applied to the titcalcname column of Calculator_IT.
                        cursorItalian = italianDatabase.database.query("Calculator_IT",
                                new String[] {"_id", "titcalcname"}, "titcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "titcalcname COLLATE NOCASE ASC");
                        getActivity().startManagingCursor(cursorItalian);
                        String[] from = new String[] {"titcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(getActivity(), cursorItalian, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("nl")) {
                    if(query.trim().length()==0){
                        loadDutch();
                    } else {
                        // Same filter, applied to the tnlcalcname column of Calculator_NL.
                        cursorDutch = dutchDatabase.database.query("Calculator_NL",
                                new String[] {"_id", "tnlcalcname"}, "tnlcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tnlcalcname COLLATE NOCASE ASC");
                        getActivity().startManagingCursor(cursorDutch);
                        String[] from = new String[] {"tnlcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(getActivity(), cursorDutch, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else {
                    if(query.trim().length()==0){
                        loadEnglish();
                    } else {
                        // Fallback branch for every other language code; it filters tcalcname in
                        // Calculator_EN.
                        cursorEnglish = englishDatabase.database.query("Calculator_EN",
                                new String[] {"_id", "tcalcname"}, "tcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tcalcname COLLATE NOCASE ASC");
                        getActivity().startManagingCursor(cursorEnglish);
                        String[] from = new String[] {"tcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(getActivity(), cursorEnglish, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                }
                // Returning false lets the SearchView also run its default handling for a text
                // change.
                return false;
            }
        });

        //Create a message handling object as an anonymous class.
        calculatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
        	/*** This is the callback method that the system will invoke when a calculator is selected. ***/
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                // The ad is shown only when one has finished loading. The calculator intent below
                // is started either way, so a missing ad never blocks navigation.
                if(interstitialAd.isLoaded()){
                  interstitialAd.show();
                }
                // Create an intent aimed at the selected calculator's activity
                Intent intent;
                // Routes on the id the adapter reports for the row, not on its position, so a
                // filtered list still opens the right screen. For example, if a search leaves one
                // row whose id is 29, it opens CarnotEfficiencyActivity even though its position
                // is 0.
                if(id==29) {
                    intent = new Intent(getActivity(), CarnotEfficiencyActivity.class);
                } else if(id==13) {
                    intent = new Intent(getActivity(), EckertNumberActivity.class);
                } else if(id==1) {
                    intent = new Intent(getActivity(), EnergyEfficiencyActivity.class);
                } else if(id==26) {
                    intent = new Intent(getActivity(), EnthalpyActivity.class);
                } else if(id==27) {
                    intent = new Intent(getActivity(), EntropyActivity.class);
                } else if(id==32) {
                    intent = new Intent(getActivity(), FicksLawActivity.class);
                } else if(id==18) {
                    intent = new Intent(getActivity(), FoulingFactorActivity.class);
                } else if(id==10) {
                    intent = new Intent(getActivity(), FourierNumberActivity.class);
                } else if(id==8) {
                    intent = new Intent(getActivity(), HeatFlowActivity.class);
                } else if(id==19) {
                    intent = new Intent(getActivity(), HeatStorageActivity.class);
                } else if(id==9) {
                    intent = new Intent(getActivity(), HeatTransferActivity.class);
                } else if(id==22) {
                    intent = new Intent(getActivity(), KineticEnergyActivity.class);
                } else if(id==14) {
                    intent = new Intent(getActivity(), LewisNumberActivity.class);
                } else if(id==15) {
                    intent = new Intent(getActivity(), LiquidPhaseActivity.class);
                } else if(id==11) {
                    intent = new Intent(getActivity(), NusseltNumberActivity.class);
                } else if(id==16) {
                    intent = new Intent(getActivity(), PecletNumberActivity.class);
                } else if(id==21) {
                    intent = new Intent(getActivity(), PotentialEnergyActivity.class);
                } else if(id==12) {
                    intent = new Intent(getActivity(), PrandtlNumberActivity.class);
                } else if(id==2) {
                    intent = new Intent(getActivity(), RadiationHeatActivity.class);
                } else if(id==23) {
                    intent = new Intent(getActivity(), RankineEfficiencyActivity.class);
                } else if(id==17) {
                    intent = new Intent(getActivity(), SherwoodNumberActivity.class);
                } else if(id==3) {
                    intent = new Intent(getActivity(), SpecificHeatActivity.class);
                } else if(id==30) {
                    intent = new Intent(getActivity(), StefanBoltzmannActivity.class);
                } else if(id==31) {
                    intent = new Intent(getActivity(), ThermalAreaActivity.class);
                } else if(id==4) {
                    intent = new Intent(getActivity(), ThermalConductivityActivity.class);
                } else if(id==5) {
                    intent = new Intent(getActivity(), ThermalDiffusivityActivity.class);
                } else if(id==7) {
                    intent = new Intent(getActivity(), ThermalRelationshipActivity.class);
                } else if(id==6) {
                    intent = new Intent(getActivity(), ThermalLinearActivity.class);
                } else if(id==24) {
                    intent = new Intent(getActivity(), ThermalResistivityActivity.class);
                } else if(id==25) {
                    intent = new Intent(getActivity(), ThermalTransmittanceActivity.class);
                } else if(id==28) {
                    intent = new Intent(getActivity(), ThermalVolumetricActivity.class);
                } else if(id==20){
                    intent = new Intent(getActivity(), WorkActivity.class);
                    // This branch starts its activity and returns straight away, which opens the
                    // same screen the shared call below would.
                    startActivity(intent);
                    return;
                } else {
                    // An id with no branch returns without starting anything; this also keeps
                    // intent definitely assigned for the call below.
                    return;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Replaces the list contents with every English name returned by queryNames() and binds the
     * tcalcname column to thermo_text. It is used at startup and whenever the search text is
     * cleared, so that cursor must include tcalcname.
     */
    private void loadEnglish() {
        cursorEnglish=englishDatabase.queryNames();
        getActivity().startManagingCursor(cursorEnglish);
        String[] from = new String[] {"tcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(getActivity(), cursorEnglish, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * German counterpart of loadEnglish(); it binds the tdecalcname column.
     */
    private void loadGerman() {
        cursorGerman=germanDatabase.queryNames();
        getActivity().startManagingCursor(cursorGerman);
        String[] from = new String[] {"tdecalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(getActivity(), cursorGerman, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * French counterpart of loadEnglish(); it binds the tfrcalcname column.
     */
    private void loadFrench() {
        cursorFrench=frenchDatabase.queryNames();
        getActivity().startManagingCursor(cursorFrench);
        String[] from = new String[] {"tfrcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(getActivity(), cursorFrench, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Spanish counterpart of loadEnglish(); it binds the tescalcname column.
     */
    private void loadSpanish() {
        cursorSpanish=spanishDatabase.queryNames();
        getActivity().startManagingCursor(cursorSpanish);
        String[] from = new String[] {"tescalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(getActivity(), cursorSpanish, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Portuguese counterpart of loadEnglish(); it binds the tptcalcname column.
     */
    private void loadPortuguese() {
        cursorPortuguese=portugueseDatabase.queryNames();
        getActivity().startManagingCursor(cursorPortuguese);
        String[] from = new String[] {"tptcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(getActivity(), cursorPortuguese, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Italian counterpart of loadEnglish(); it binds the titcalcname column.
     */
    private void loadItalian() {
        cursorItalian=italianDatabase.queryNames();
        getActivity().startManagingCursor(cursorItalian);
        String[] from = new String[] {"titcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(getActivity(), cursorItalian, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Dutch counterpart of loadEnglish(); it binds the tnlcalcname column.
     */
    private void loadDutch() {
        cursorDutch=dutchDatabase.queryNames();
        getActivity().startManagingCursor(cursorDutch);
        String[] from = new String[] {"tnlcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(getActivity(), cursorDutch, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }
    
    /*** These are lifecycle callbacks for the AdMob banner ***/
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The null guard covers the case where onActivityCreated() never assigned the banner.
        if (adView != null) {
            // The banner is paused before the superclass call here, and onResume() resumes it
            // after the superclass call, so ad work stops first and restarts last.
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // The null guard covers the case where onActivityCreated() never assigned the banner.
        if (adView != null) {
            // Restarts the banner paused in onPause().
            adView.resume();
        }
    }

    /** Called before the fragment is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is destroyed before the helpers are closed. After this it must not be
            // loaded, paused or resumed again.
            adView.destroy();
        }
        // Each helper is closed only if its query object was created in onActivityCreated(), so
        // this is safe to reach even when onActivityCreated() never ran.
        if (englishDatabase != null) {
            englishDatabase.helper.close();
        }
        if (germanDatabase != null) {
            germanDatabase.helper.close();
        }
        if (frenchDatabase != null) {
            frenchDatabase.helper.close();
        }
        if (spanishDatabase != null) {
            spanishDatabase.helper.close();
        }
        if (portugueseDatabase != null) {
            portugueseDatabase.helper.close();
        }
        if (italianDatabase != null) {
            italianDatabase.helper.close();
        }
        if (dutchDatabase != null) {
            dutchDatabase.helper.close();
        }
        super.onDestroy();
    }
}
