/*
 * Computes radiated heat from a surface area and an absolute temperature while the user types,
 * using the Stefan–Boltzmann law, and lets the result be cleared or shared. Two text watchers
 * write into the same shared fields and the result field. The clear button and the clear menu item
 * reset everything, first showing a full-screen ad when both inputs are filled. Sharing builds a
 * plain-text message and a subject stamped with the current date and time, then opens a chooser. A
 * banner ad and an interstitial ad are loaded in onCreate, and the banner follows the activity's
 * pause, resume and destroy.
 */
package com.dormetro.tdcalc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class RadiationHeatActivity extends AppCompatActivity {

    /**
     * Hold the last parsed inputs and result. Whichever watcher fired last writes them, and both
     * clear actions reset them to zero; no other method reads them.
     */
    double area = 0, temperature = 0, radiatedHeat = 0;
    private EditText areaInput;
    private EditText temperatureInput;
    private EditText resultInput;
    private Button clearButton, shareButton;
    private TextView definitionView;
    public String definitionText;

    /**
     * Filled from the month_array resource on each share and indexed by Calendar.MONTH, which
     * counts from zero. The array must therefore start with January and hold at least twelve
     * names.
     */
    public String [] monthNames;
    public String shareText;
    private int year;
    private int month;
    private int dayOfMonth;
    private int hourOfDay;
    private int minuteOfHour;
    private AdView adView;
    private AdRequest adRequest;

    /**
     * Loaded once in onCreate and requested again after every close, so a fresh ad can be shown at
     * a later clear.
     */
    private InterstitialAd interstitialAd;

    /**
     * Prepends zeroPad until the counter reaches two: "5" with "0" becomes "05", while "12" or any
     * longer string comes back unchanged. The counter grows by one per prepend, whatever the
     * length of zeroPad.
     */
    private static String padTwoDigits(String resultString, String zeroPad) {
        int ipad = resultString.length();
        while (ipad < 2) {
            resultString = zeroPad + resultString;
            ipad++;
        }
        return resultString;
    }

    /**
     * Does nothing unless both inputs hold non-blank text. The message quotes the fields' text as
     * typed, not the parsed doubles.
     */
    private void shareResult() {
        if (areaInput.getText().toString().trim().length() != 0 && temperatureInput.getText().toString().trim().length() != 0) {
            shareText = getResources().getString(R.string.radiationheat_tchead) + "\n\n" +
                    getResources().getString(R.string.absolute_temp_tcname) + " : " + temperatureInput.getText().toString() + "\n" +
                    getResources().getString(R.string.radiationheat_area_tcname) + " : " + areaInput.getText().toString() + "\n" +
                    getResources().getString(R.string.radiationheat_stefanboltzmann_tcname) + "\n\n" +
                    getResources().getString(R.string.radiationheat_tcname) + " : " + resultInput.getText().toString() + "\n\n" +
                    "https://play.google.com/store/apps/details?id=com.dormetro.tdcalc";

            // Month, day, year, hour and minute all come from one Calendar instance, so the
            // subject reflects a single moment.
            monthNames = getResources().getStringArray(R.array.month_array);
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            hourOfDay = c.get(Calendar.HOUR_OF_DAY);
            minuteOfHour = c.get(Calendar.MINUTE);

            // The day and minute are padded to two digits here; the hour goes in as a plain integer.
            String finalString = monthNames[month] + " " + padTwoDigits(String.valueOf(dayOfMonth),"0") + ", " + year + " " + hourOfDay + ":" + padTwoDigits(String.valueOf(minuteOfHour),"0");

            // The subject joins the app name and the timestamp with " - ", and the body carries
            // the whole message built above.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " - " + finalString);
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            // The empty Uri only accompanies the MIME type, because setDataAndType takes both;
            // text/plain lets the chooser list apps that accept shared text.
            i.setDataAndType(Uri.parse(""), "text/plain");

            startActivity(Intent.createChooser(i, getResources().getString(R.string.rvia_name)));
        }
    }

    /**
     * Shows the interstitial only if it has finished loading. Otherwise the call does nothing, and
     * the clear goes ahead without an ad.
     */
    private void showInterstitial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radiationheat);

        adView = findViewById(R.id.adViewC);

        // The banner is hidden after a failed load and revealed once an ad arrives, so no empty ad
        // space is left when loading fails.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        interstitialAd.loadAd(new AdRequest.Builder().build());

        // A new request on close makes another interstitial available for a later clear.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        definitionText = getResources().getString(R.string.radiationheat_tcdefinition);

        // These lookups must follow setContentView. Every watcher and click handler below
        // dereferences these fields.
        areaInput = findViewById(R.id.rta);
        temperatureInput = findViewById(R.id.rtt);
        resultInput = findViewById(R.id.rtrt);
        clearButton = findViewById(R.id.rtclear);
        shareButton = findViewById(R.id.rtshare);
        definitionView = findViewById(R.id.rtdefinition);

        definitionView.setText(definitionText);

        areaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A lone "." becomes "0." with the cursor moved to the end. That setText fires
                // this watcher again, and the second pass takes the compute branch with "0.".
                if ((areaInput.length() > 0) && (areaInput.getText().toString().contentEquals("."))) {
                    areaInput.setText("0.");
                    areaInput.setSelection((areaInput.getText().length()));
                }
                else if (!((temperatureInput.length() > 0) && (temperatureInput.getText().toString().contentEquals("-")))) {
                    if ((areaInput.length() > 0) && (temperatureInput.length() > 0)) {

                        area = Double.parseDouble(areaInput.getText().toString());
                        temperature = Double.parseDouble(temperatureInput.getText().toString());

                        // Area times T to the fourth times 5.6703e-8. For example, area 2 and
                        // temperature 300 give 2 × 8.1e9 × 5.6703e-8, about 918.59. The fourth
                        // power makes the result positive for a negative temperature as well.
                        radiatedHeat = area * Math.pow(temperature, 4) * Math.pow(10, -8) * 5.6703;

                        resultInput.setText(String.valueOf(radiatedHeat));
                    } else resultInput.setText("");
                }
                else resultInput.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        temperatureInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The same "." to "0." rewrite as for the area. The re-entrant call then computes
                // with "0." if the area is filled.
                if ((temperatureInput.length() > 0) && (temperatureInput.getText().toString().contentEquals("."))) {
                        temperatureInput.setText("0.");
                        temperatureInput.setSelection((temperatureInput.getText().length()));
                }
                else if ((temperatureInput.length() > 0) && (temperatureInput.getText().toString().contentEquals("-."))) {
                        temperatureInput.setText("-0.");
                        temperatureInput.setSelection((temperatureInput.getText().length()));
                }
                else if (!((temperatureInput.length() > 0) && (temperatureInput.getText().toString().contentEquals("-")))) {
                    if ((areaInput.length() > 0) && (temperatureInput.length() > 0)) {

                        area = Double.parseDouble(areaInput.getText().toString());
                        temperature = Double.parseDouble(temperatureInput.getText().toString());

                        radiatedHeat = area * Math.pow(temperature, 4) * Math.pow(10, -8) * 5.6703;

                        resultInput.setText(String.valueOf(radiatedHeat));
                    } else resultInput.setText("");
                }
                else resultInput.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows an interstitial only when both inputs were filled, then zeroes the stored values
        // and empties the fields. Emptying each input fires its watcher, which blanks the result
        // again, and focus returns to the temperature field.
        clearButton.setOnClickListener(new View.OnClickListener () {
            public void onClick(View v) {

                if ((areaInput.getText().toString().trim().length() > 0) && (temperatureInput.getText().toString().trim().length() > 0)) {

                    showInterstitial();
                }

                area = 0;
                temperature = 0;
                radiatedHeat = 0;

                areaInput.setText("");
                temperatureInput.setText("");
                resultInput.setText("");
                temperatureInput.requestFocus();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener () {

            public void onClick(View v) {

                shareResult();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated clear and share items appear in the app bar.
        getMenuInflater().inflate(R.menu.clearmenu, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        // The banner's lifecycle tracks the activity: it is destroyed before super.onDestroy,
        // paused before super.onPause and resumed after super.onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // Repeats the clear button's steps, then returns whatever the superclass returns.
            case R.id.clrmenu:

                if ((areaInput.getText().toString().trim().length() > 0) && (temperatureInput.getText().toString().trim().length() > 0)) {

                    showInterstitial();
                }

                area = 0;
                temperature = 0;
                radiatedHeat = 0;

                areaInput.setText("");
                temperatureInput.setText("");
                resultInput.setText("");
                temperatureInput.requestFocus();
                return super.onOptionsItemSelected(item);
            // Same action as the share button; unknown items fall through to the superclass.
            case R.id.rsharemenu:

                shareResult();
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }
}
