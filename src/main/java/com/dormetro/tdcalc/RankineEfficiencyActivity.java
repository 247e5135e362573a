/*
 * Computes an efficiency ratio, (inlet − outlet) / (inlet − sensible heat), whenever any of three
 * inputs changes, and writes it into a result field. Three text watchers run the same computation
 * on shared double fields. The clear button and the clear menu item reset those fields and empty
 * the inputs, first showing an interstitial ad when all three inputs were filled. Share builds a
 * plain-text message with a timestamped subject and opens a chooser. onCreate loads a banner that
 * hides itself when loading fails and an interstitial that is requested again each time it closes.
 * The banner also pauses, resumes and is destroyed with the activity.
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

public class RankineEfficiencyActivity extends AppCompatActivity {

    /**
     * Every recomputation reparses all three input fields into these values, so they always come
     * from the texts present at one moment; both clear actions set them to zero.
     */
    double sensibleHeat = 0, outletTemperature = 0, inletTemperature = 0, efficiency = 0;
    private EditText outletInput;
    private EditText inletInput;
    private EditText sensibleHeatInput;
    private EditText efficiencyInput;
    private Button clearButton, shareButton;
    private TextView definitionView;
    public String definitionText;

    /**
     * Indexed by Calendar.MONTH, which starts at zero. month_array must list the months from
     * January and hold at least twelve entries.
     */
    public String [] monthNames;
    public String shareText;
    private int year;
    private int monthIndex;
    private int dayOfMonth;
    private int hourOfDay;
    private int minuteOfHour;
    private AdView adView;
    private AdRequest adRequest;

    /**
     * Requested once at startup and again whenever it closes, so a later clear can show a new one.
     */
    private InterstitialAd interstitialAd;

    /**
     * Prepends zeroPad until the counter reaches two. A one-digit day such as "7" becomes "07",
     * and strings of two or more characters are returned as they are.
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
     * Runs only when all three inputs have non-blank text. The efficiency line quotes the result
     * field's text, which the watchers keep in step with the inputs.
     */
    private void shareResult() {
        if (sensibleHeatInput.getText().toString().trim().length() != 0 && outletInput.getText().toString().trim().length() != 0 && inletInput.getText().toString().trim().length() != 0) {
            shareText = getResources().getString(R.string.rankine_tchead) + "\n\n" +
                    getResources().getString(R.string.rankine_heatinlet_tcname) + " : " + inletInput.getText().toString() + "\n" +
                    getResources().getString(R.string.rankine_heatoutlet_tcname) + " : " + outletInput.getText().toString() + "\n" +
                    getResources().getString(R.string.rankine_sensibleheat_tcname) + " : " + sensibleHeatInput.getText().toString() + "\n\n" +
                    getResources().getString(R.string.rankine_tcname) + " : " + efficiencyInput.getText().toString() + "\n\n" +
                    "https://play.google.com/store/apps/details?id=com.dormetro.tdcalc";

            // All the date parts are read from a single Calendar snapshot taken at the moment of
            // sharing.
            monthNames = getResources().getStringArray(R.array.month_array);
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            monthIndex = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            hourOfDay = c.get(Calendar.HOUR_OF_DAY);
            minuteOfHour = c.get(Calendar.MINUTE);

            // The day and minute are padded to two digits; the hour goes in as a plain integer.
            String finalString = monthNames[monthIndex] + " " + padTwoDigits(String.valueOf(dayOfMonth),"0") + ", " + year + " " + hourOfDay + ":" + padTwoDigits(String.valueOf(minuteOfHour),"0");

            // Subject is the app name, " - " and the timestamp; the body is the multi-line message
            // built above.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " - " + finalString);
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            // The empty Uri only accompanies the text/plain type, which decides which apps the
            // chooser offers.
            i.setDataAndType(Uri.parse(""), "text/plain");

            startActivity(Intent.createChooser(i, getResources().getString(R.string.rvia_name)));
        }
    }

    /**
     * Shows the ad only once loading has completed. If it is not ready, nothing happens and the
     * caller carries on.
     */
    private void showInterstitial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * setContentView must run before the view lookups below, or findViewById finds nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rankineefficiency);

        adView = findViewById(R.id.adViewC);

        // The banner stays hidden after a failed load and becomes visible only when an ad has
        // actually loaded.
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

        // Requesting a new ad as soon as one closes makes an interstitial available again for the
        // next clear.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        definitionText = getResources().getString(R.string.rankine_tcdefinition);

        // All seven views must exist in the rankineefficiency layout, because nothing below checks
        // them for null.
        outletInput = findViewById(R.id.reo);
        inletInput = findViewById(R.id.rei);
        sensibleHeatInput = findViewById(R.id.rec);
        efficiencyInput = findViewById(R.id.rere);
        clearButton = findViewById(R.id.reclear);
        shareButton = findViewById(R.id.reshare);
        definitionView = findViewById(R.id.redefinition);

        definitionView.setText(definitionText);

        // Only a lone "." is rewritten, to "0.". Its setText re-enters this watcher, which then
        // computes with zero as the outlet value if the other two fields are filled.
        outletInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((outletInput.length() > 0) && (outletInput.getText().toString().contentEquals("."))) {
                    outletInput.setText("0.");
                    outletInput.setSelection((outletInput.getText().length()));
                }
                else if ((outletInput.length() > 0) && (inletInput.length() > 0) && (sensibleHeatInput.length() > 0)) {

                    sensibleHeat = Double.parseDouble(sensibleHeatInput.getText().toString());
                    outletTemperature = Double.parseDouble(outletInput.getText().toString());
                    inletTemperature = Double.parseDouble(inletInput.getText().toString());

                    // For inlet 3000, outlet 2000 and sensible heat 200, this gives 1000 / 2800 ≈
                    // 0.3571. Double division does not throw, so an inlet equal to the sensible
                    // heat puts Infinity or NaN into the result field.
                    efficiency = (inletTemperature - outletTemperature)/(inletTemperature - sensibleHeat);

                    efficiencyInput.setText(String.valueOf(efficiency));
                } else efficiencyInput.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rules as the outlet watcher, so a change to the sensible heat field refreshes the
        // result from all three fields.
        sensibleHeatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if ((sensibleHeatInput.length() > 0) && (sensibleHeatInput.getText().toString().contentEquals("."))) {
                    sensibleHeatInput.setText("0.");
                    sensibleHeatInput.setSelection((sensibleHeatInput.getText().length()));
                }
                else if ((outletInput.length() > 0) && (inletInput.length() > 0) && (sensibleHeatInput.length() > 0)) {

                    sensibleHeat = Double.parseDouble(sensibleHeatInput.getText().toString());
                    outletTemperature = Double.parseDouble(outletInput.getText().toString());
                    inletTemperature = Double.parseDouble(inletInput.getText().toString());

                    efficiency = (inletTemperature - outletTemperature)/(inletTemperature - sensibleHeat);

                    efficiencyInput.setText(String.valueOf(efficiency));
                } else efficiencyInput.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rules again for the inlet field. Whichever of the three fields changes, the result
        // is rebuilt from all of them.
        inletInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if ((inletInput.length() > 0) && (inletInput.getText().toString().contentEquals("."))) {
                    inletInput.setText("0.");
                    inletInput.setSelection((inletInput.getText().length()));
                }
                else if ((outletInput.length() > 0) && (inletInput.length() > 0) && (sensibleHeatInput.length() > 0)) {

                    sensibleHeat = Double.parseDouble(sensibleHeatInput.getText().toString());
                    outletTemperature = Double.parseDouble(outletInput.getText().toString());
                    inletTemperature = Double.parseDouble(inletInput.getText().toString());

                    efficiency = (inletTemperature - outletTemperature)/(inletTemperature - sensibleHeat);

                    efficiencyInput.setText(String.valueOf(efficiency));
                } else efficiencyInput.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows an interstitial only when every input had text, then zeroes the stored values.
        // Each setText("") fires that field's watcher, which finds an empty field and blanks the
        // result, and focus ends on the inlet field.
        clearButton.setOnClickListener(new View.OnClickListener () {
            public void onClick(View v) {

                if ((sensibleHeatInput.getText().toString().trim().length() > 0) && (outletInput.getText().toString().trim().length() > 0) && (inletInput.getText().toString().trim().length() > 0)) {

                    showInterstitial();
                }

                sensibleHeat = 0;
                outletTemperature = 0;
                inletTemperature = 0;
                efficiency = 0;

                outletInput.setText("");
                inletInput.setText("");
                sensibleHeatInput.setText("");
                efficiencyInput.setText("");
                inletInput.requestFocus();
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

        // Returning true makes the clear and share items from clearmenu appear in the app bar.
        getMenuInflater().inflate(R.menu.clearmenu, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        // Releases the banner before the superclass tears the activity down; pause and resume
        // below follow the same lifecycle.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // Does exactly what the clear button does, then returns the superclass result.
            case R.id.clrmenu:

                if ((sensibleHeatInput.getText().toString().trim().length() > 0) && (outletInput.getText().toString().trim().length() > 0) && (inletInput.getText().toString().trim().length() > 0)) {

                    showInterstitial();
                }

                sensibleHeat = 0;
                outletTemperature = 0;
                inletTemperature = 0;
                efficiency = 0;

                outletInput.setText("");
                inletInput.setText("");
                sensibleHeatInput.setText("");
                efficiencyInput.setText("");
                inletInput.requestFocus();
                return super.onOptionsItemSelected(item);
            // Same as the share button; other item ids go straight to the superclass.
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
