package com.dormetro.tdcalc;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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
 * Lists the calculators from the table that matches the device language, filters them as search
 * text arrives, and opens the chosen calculator's activity by its row id.
 */
public final class CalculatorListFragment extends android.support.v4.a.g {

    private ListView calculatorList;                     //Calculator list variable
    private SearchView searchView;                       //Searchview variable for the search field

    /**
     * All seven query objects are opened in b() whatever the language is, and each one's helper is
     * closed in l(); only the one matching the language is read.
     */
    private EnglishCalculatorQuery englishDatabase;      //Database objects for each language
    private GermanCalculatorQuery germanDatabase;
    private FrenchCalculatorQuery frenchDatabase;
    private SpanishCalculatorQuery spanishDatabase;
    private PortugueseCalculatorQuery portugueseDatabase;
    private ItalianCalculatorQuery italianDatabase;
    private DutchCalculatorQuery dutchDatabase;

    /**
     * Each field holds only the latest cursor for its language and is replaced on every load or
     * search.
     */
    private Cursor cursorEnglish;                        //Cursors for each language
    private Cursor cursorGerman;
    private Cursor cursorFrench;
    private Cursor cursorSpanish;
    private Cursor cursorPortuguese;
    private Cursor cursorItalian;
    private Cursor cursorDutch;

    /**
     * Two-letter code such as "de", compared case-insensitively; any code not listed below falls
     * back to English.
     */
    private String language;                             //Device language variable
    /*** These are the private variable for Admob integration ***/
    private AdView adView;                               //Admob banner view
    private AdRequest adRequest;                         //Admob ad request
    private InterstitialAd interstitialAd;               //Admob interstitial

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.calculator, container, false);
        return rootView;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        /*** This is a section with all the code necessary to create a functional Admob banner **/
        adView = (AdView) d().findViewById(R.id.adViewCalc);

        adView.setAdListener(new AdListener() {
            @Override
            public void a() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE rather than INVISIBLE, so a banner that failed to load takes no room in the
                // layout; the other override sets it back to VISIBLE.
                adView.setVisibility(View.GONE);
            }
        });


        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /** Admob banner code ends here **/

        /*** This is a section with all the code necessary to create a functional Admob interstitial ***/
        interstitialAd = new InterstitialAd(d());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void c() {
                // Queues a fresh request on the same interstitial instance instead of building a
                // new one.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        /** Admob interstitial code ends here **/

        //The following line gets the device's language
        language = e().getConfiguration().locale.getLanguage();

        /*** These are the lines to initialize the database ***/
        englishDatabase = new EnglishCalculatorQuery(d());
        // The helper and database must be set before any load or search call, because those read
        // the database field directly.
        englishDatabase.helper = new ThermodynamicsDbHelper(englishDatabase.context);
        englishDatabase.database = englishDatabase.helper.getWritableDatabase();
        germanDatabase = new GermanCalculatorQuery(d());
        germanDatabase.helper = new ThermodynamicsDbHelper(germanDatabase.context);
        germanDatabase.database = germanDatabase.helper.getWritableDatabase();
        frenchDatabase = new FrenchCalculatorQuery(d());
        frenchDatabase.helper = new ThermodynamicsDbHelper(frenchDatabase.context);
        frenchDatabase.database = frenchDatabase.helper.getWritableDatabase();
        spanishDatabase = new SpanishCalculatorQuery(d());
        spanishDatabase.helper = new ThermodynamicsDbHelper(spanishDatabase.context);
        spanishDatabase.database = spanishDatabase.helper.getWritableDatabase();
        portugueseDatabase = new PortugueseCalculatorQuery(d());
        portugueseDatabase.helper = new ThermodynamicsDbHelper(portugueseDatabase.context);
        portugueseDatabase.database = portugueseDatabase.helper.getWritableDatabase();
        italianDatabase = new ItalianCalculatorQuery(d());
        italianDatabase.helper = new ThermodynamicsDbHelper(italianDatabase.context);
        italianDatabase.database = italianDatabase.helper.getWritableDatabase();
        dutchDatabase = new DutchCalculatorQuery(d());
        dutchDatabase.helper = new ThermodynamicsDbHelper(dutchDatabase.context);
        dutchDatabase.database = dutchDatabase.helper.getWritableDatabase();

        // Must be looked up before the language branch below, since every load method sets this
        // view's adapter.
        calculatorList=(ListView)d().findViewById(R.id.thermolist);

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
            loadEnglish();
        }

        searchView = (SearchView)d().findViewById(R.id.search_calculators);
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        searchView.setQueryHint(e().getString(R.string.search_name));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each language branch repeats the English pattern with its own table and name
                // column. The table, the projected column, the WHERE clause, the ORDER BY and the
                // from array must all change together.
                if (language.equalsIgnoreCase("de")) {
                    if(query.trim().length()==0){
                        loadGerman();
                    } else {
                        // The query is wrapped in %, so "heat" matches any name that contains it.
                        // SQLite LIKE ignores case for ASCII letters, and a % or _ typed by the
                        // user also acts as a wildcard. The text is bound as a selection argument
                        // rather than joined into the SQL, and results are sorted by name ignoring
                        // case.
                        cursorGerman = germanDatabase.database.query("Calculator_DE",
                                new String[] {"_id", "tdecalcname"}, "tdecalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tdecalcname COLLATE NOCASE ASC");
                        d().startManagingCursor(cursorGerman);
                        // The mapped column must be one of the projected columns above, and its
                        // name differs for each language table.
                        String[] from = new String[] {"tdecalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(d(), cursorGerman, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("fr")) {
                    if(query.trim().length()==0){
                        loadFrench();
                    } else {
                        cursorFrench = frenchDatabase.database.query("Calculator_FR",
                                new String[] {"_id", "tfrcalcname"}, "tfrcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tfrcalcname COLLATE NOCASE ASC");
                        d().startManagingCursor(cursorFrench);
                        String[] from = new String[] {"tfrcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(d(), cursorFrench, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("es")) {
                    if(query.trim().length()==0){
                        loadSpanish();
                    } else {
                        cursorSpanish = spanishDatabase.database.query("Calculator_ES",
                                new String[] {"_id", "tescalcname"}, "tescalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tescalcname COLLATE NOCASE ASC");
                        d().startManagingCursor(cursorSpanish);
                        String[] from = new String[] {"tescalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(d(), cursorSpanish, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("pt")) {
                    if(query.trim().length()==0){
                        loadPortuguese();
                    } else {
                        cursorPortuguese = portugueseDatabase.database.query("Calculator_PT",
                                new String[] {"_id", "tptcalcname"}, "tptcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tptcalcname COLLATE NOCASE ASC");
                        d().startManagingCursor(cursorPortuguese);
                        String[] from = new String[] {"tptcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(d(), cursorPortuguese, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("it")) {
                    if(query.trim().length()==0){
                        loadItalian();
                    } else {
                        cursorItalian = italianDatabase.database.query("Calculator_IT",
                                new String[] {"_id", "titcalcname"}, "titcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "titcalcname COLLATE NOCASE ASC");
                        d().startManagingCursor(cursorItalian);
                        String[] from = new String[] {"titcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(d(), cursorItalian, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else if (language.equalsIgnoreCase("nl")) {
                    if(query.trim().length()==0){
                        loadDutch();
                    } else {
                        cursorDutch = dutchDatabase.database.query("Calculator_NL",
                                new String[] {"_id", "tnlcalcname"}, "tnlcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tnlcalcname COLLATE NOCASE ASC");
                        d().startManagingCursor(cursorDutch);
                        String[] from = new String[] {"tnlcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(d(), cursorDutch, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                } else {
                    if(query.trim().length()==0){
                        loadEnglish();
                    } else {
                        // The English table uses tcalcname, with no language letters in the column
                        // name, unlike the other six tables.
                        cursorEnglish = englishDatabase.database.query("Calculator_EN",
                                new String[] {"_id", "tcalcname"}, "tcalcname LIKE ?",
                                new String[] {"%" + query + "%"}, null,
                                null, "tcalcname COLLATE NOCASE ASC");
                        d().startManagingCursor(cursorEnglish);
                        String[] from = new String[] {"tcalcname"};
                        int[] to = new int[] {R.id.thermo_text};
                        CalculatorCursorAdapter adapter = new CalculatorCursorAdapter(d(), cursorEnglish, from, to);
                        // Set the list adapter for the ListView
                        calculatorList.setAdapter(adapter);
                    }
                }
                return false;
            }
        });

        //Create a message handling object as an anonymous class.
        calculatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
        	/*** This is the callback method that the system will invoke when a calculator is selected. ***/
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                if(interstitialAd.a.a()){
                  interstitialAd.a.c();
                }
                // Create an intent aimed at the selected calculator's activity
                Intent intent;
                // Dispatches on the row id, not the position, so a filtered or sorted list still
                // opens the right calculator. This only works if every language table uses the
                // same _id for the same calculator. For example, id 29 opens
                // CarnotEfficiencyActivity wherever it appears in the list.
                if(id==29) {
                    intent = new Intent(d(), CarnotEfficiencyActivity.class);
                } else if(id==13) {
                    intent = new Intent(d(), EckertNumberActivity.class);
                } else if(id==1) {
                    intent = new Intent(d(), EnergyEfficiencyActivity.class);
                } else if(id==26) {
                    intent = new Intent(d(), EnthalpyActivity.class);
                } else if(id==27) {
                    intent = new Intent(d(), EntropyActivity.class);
                } else if(id==32) {
                    intent = new Intent(d(), FicksLawActivity.class);
                } else if(id==18) {
                    intent = new Intent(d(), FoulingFactorActivity.class);
                } else if(id==10) {
                    intent = new Intent(d(), FourierNumberActivity.class);
                } else if(id==8) {
                    intent = new Intent(d(), HeatFlowActivity.class);
                } else if(id==19) {
                    intent = new Intent(d(), HeatStorageActivity.class);
                } else if(id==9) {
                    intent = new Intent(d(), HeatTransferActivity.class);
                } else if(id==22) {
                    intent = new Intent(d(), KineticEnergyActivity.class);
                } else if(id==14) {
                    intent = new Intent(d(), LewisNumberActivity.class);
                } else if(id==15) {
                    intent = new Intent(d(), LiquidPhaseActivity.class);
                } else if(id==11) {
                    intent = new Intent(d(), NusseltNumberActivity.class);
                } else if(id==16) {
                    intent = new Intent(d(), PecletNumberActivity.class);
                } else if(id==21) {
                    intent = new Intent(d(), PotentialEnergyActivity.class);
                } else if(id==12) {
                    intent = new Intent(d(), PrandtlNumberActivity.class);
                } else if(id==2) {
                    intent = new Intent(d(), RadiationHeatActivity.class);
                } else if(id==23) {
                    intent = new Intent(d(), RankineEfficiencyActivity.class);
                } else if(id==17) {
                    intent = new Intent(d(), SherwoodNumberActivity.class);
                } else if(id==3) {
                    intent = new Intent(d(), SpecificHeatActivity.class);
                } else if(id==30) {
                    intent = new Intent(d(), StefanBoltzmannActivity.class);
                } else if(id==31) {
                    intent = new Intent(d(), ThermalAreaActivity.class);
                } else if(id==4) {
                    intent = new Intent(d(), ThermalConductivityActivity.class);
                } else if(id==5) {
                    intent = new Intent(d(), ThermalDiffusivityActivity.class);
                } else if(id==7) {
                    intent = new Intent(d(), ThermalRelationshipActivity.class);
                } else if(id==6) {
                    intent = new Intent(d(), ThermalLinearActivity.class);
                } else if(id==24) {
                    intent = new Intent(d(), ThermalResistivityActivity.class);
                } else if(id==25) {
                    intent = new Intent(d(), ThermalTransmittanceActivity.class);
                } else if(id==28) {
                    intent = new Intent(d(), ThermalVolumetricActivity.class);
                } else if(id==20){
                    intent = new Intent(d(), WorkActivity.class);
                    a(intent);
                    return;
                } else {
                    return;
                }
                a(intent);
            }
        });
    }

    /**
     * Shows the full English list; the from column must be a column of the cursor that queryNames
     * returns.
     */
    private void loadEnglish() {
        cursorEnglish=englishDatabase.queryNames();
        d().startManagingCursor(cursorEnglish);
        String[] from = new String[] {"tcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(d(), cursorEnglish, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Same steps as loadEnglish, against the German query object and its tdecalcname column.
     */
    private void loadGerman() {
        cursorGerman=germanDatabase.queryNames();
        d().startManagingCursor(cursorGerman);
        String[] from = new String[] {"tdecalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(d(), cursorGerman, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Same steps as loadEnglish, against the French query object and its tfrcalcname column.
     */
    private void loadFrench() {
        cursorFrench=frenchDatabase.queryNames();
        d().startManagingCursor(cursorFrench);
        String[] from = new String[] {"tfrcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(d(), cursorFrench, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Same steps as loadEnglish, against the Spanish query object and its tescalcname column.
     */
    private void loadSpanish() {
        cursorSpanish=spanishDatabase.queryNames();
        d().startManagingCursor(cursorSpanish);
        String[] from = new String[] {"tescalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(d(), cursorSpanish, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Same steps as loadEnglish, against the Portuguese query object and its tptcalcname column.
     */
    private void loadPortuguese() {
        cursorPortuguese=portugueseDatabase.queryNames();
        d().startManagingCursor(cursorPortuguese);
        String[] from = new String[] {"tptcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(d(), cursorPortuguese, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Same steps as loadEnglish, against the Italian query object and its titcalcname column.
     */
    private void loadItalian() {
        cursorItalian=italianDatabase.queryNames();
        d().startManagingCursor(cursorItalian);
        String[] from = new String[] {"titcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(d(), cursorItalian, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }

    /**
     * Same steps as loadEnglish, against the Dutch query object and its tnlcalcname column.
     */
    private void loadDutch() {
        cursorDutch=dutchDatabase.queryNames();
        d().startManagingCursor(cursorDutch);
        String[] from = new String[] {"tnlcalcname"};
        int[] to = new int[] {R.id.thermo_text};
        CalculatorCursorAdapter adapter=new CalculatorCursorAdapter(d(), cursorDutch, from, to);
        // Set the list adapter for the ListView
        calculatorList.setAdapter(adapter);
    }
    
    /*** These are lifecycle callbacks for the AdMob banner ***/
    /** Called when leaving the activity */
    @Override
    public void k() {
        // The null guard covers the case where b() never assigned the banner.
        if (adView != null) {
            adView.b();
        }
        super.k();
    }

    /** Called when returning to the activity */
    @Override
    public void j() {
        super.j();
        // The null guard covers the case where b() never assigned the banner.
        if (adView != null) {
            adView.a();
        }
    }

    /** Called before the fragment is destroyed. */
    @Override
    public void l() {
        // The banner is torn down first, then each helper, and the super call comes last.
        if (adView != null) {
            adView.c();
        }
        // Each helper is closed only if its query object was created in b(), so this is safe to
        // reach even when b() never ran.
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
        super.l();
    }
}
