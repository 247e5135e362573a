/*
 * Builds each formula screen from a subclass's string ids. onCreate hides the layout inputs beyond
 * the number of names and attaches an InputWatcher to each of the rest, so every edit runs
 * recompute, which parses all inputs in order and hands them to compute. Clear and Share work from
 * both the buttons and the options menu. A banner and an interstitial ad are loaded in onCreate;
 * the interstitial is shown only from clear, and the banner follows the activity's pause, resume
 * and destroy.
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
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

/**
 * Calculator screen for a formula of up to four typed inputs, as WorkActivity is for work: an edit
 * to any input recomputes the result, Clear empties every field and Share sends them as plain
 * text. A subclass names its strings and returns its formula.
 */
public abstract class FormulaActivity extends AppCompatActivity {

    /**
     * Fields for inputs one to four; only these are bound, so a subclass passes at most four input
     * names.
     */
    private static final int[] INPUT_IDS = {R.id.input1, R.id.input2, R.id.input3, R.id.input4};

    /** String ids of the head, the result's name, the definition and each input's name. */
    private final int head;
    private final int resultName;
    private final int definition;
    private final int[] inputNames;

    private AdView adView;
    private InterstitialAd interstitialAd;

    private EditText[] inputs;
    private EditText resultInput;

    /**
     * Android builds each subclass through its no-argument constructor, which passes these ids;
     * the number of inputNames decides how many fields the screen uses, and clear needs at least
     * one.
     */
    protected FormulaActivity(int head, int resultName, int definition, int... inputNames) {
        this.head = head;
        this.resultName = resultName;
        this.definition = definition;
        this.inputNames = inputNames;
    }

    /** The result from the parsed inputs, given in the order of their names. */
    abstract double compute(double[] values);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.formula);
        adView = (AdView) findViewById(R.id.adViewC);
        // The banner is shown only once an ad loads and is GONE on failure, so a failed banner
        // takes no space.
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
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A fresh ad is loaded after each close, so isLoaded can be true again at the next
                // clear.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        ((TextView) findViewById(R.id.definition)).setText(definition);
        resultInput = (EditText) findViewById(R.id.result);
        resultInput.setHint(resultName);

        // The layout holds four inputs; those this formula does not use are hidden.
        inputs = new EditText[inputNames.length];
        for (int i = 0; i < INPUT_IDS.length; i++) {
            EditText input = (EditText) findViewById(INPUT_IDS[i]);
            if (i < inputNames.length) {
                input.setHint(inputNames[i]);
                input.addTextChangedListener(new InputWatcher(input));
                // inputs[i] is read into values[i], so compute receives the values in the order of
                // the names.
                inputs[i] = input;
            } else {
                input.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clear();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                shareResult();
            }
        });
    }

    /** Completes a lone "." or "-." so it parses, then recomputes from every input. */
    private final class InputWatcher implements TextWatcher {

        private final EditText input;

        InputWatcher(EditText input) {
            this.input = input;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = input.getText().toString();
            if (text.contentEquals(".") || text.contentEquals("-.")) {
                // setText fires this watcher again with the parsable text.
                input.setText(text.replace(".", "0."));
                // Moves the cursor to the end so typing continues after the inserted 0; "-."
                // becomes "-0." the same way.
                input.setSelection(input.getText().length());
            } else {
                // Every edit to any field recomputes from all the fields, so the result tracks the
                // current inputs or stays blank.
                recompute();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void recompute() {
        double[] values = new double[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            String text = inputs[i].getText().toString();
            // An empty input or a lone "-" has no value yet, so the result stays blank.
            if (text.length() == 0 || text.contentEquals("-")) {
                resultInput.setText("");
                return;
            }
            values[i] = Double.parseDouble(text);
        }
        // Division by zero yields Infinity or NaN, which are shown as such; String.valueOf prints
        // 83720 as 83720.0 and switches to E notation from 10^7 up.
        resultInput.setText(String.valueOf(compute(values)));
    }

    /**
     * Trims first, so a field holding only spaces counts as empty.
     */
    private boolean allFilled() {
        for (EditText input : inputs) {
            if (input.getText().toString().trim().length() == 0) {
                return false;
            }
        }
        return true;
    }

    private void clear() {
        // The interstitial is offered only when every input was filled, so this runs first.
        if (allFilled() && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Each setText fires that field's InputWatcher, which also blanks the result through
        // recompute.
        for (EditText input : inputs) {
            input.setText("");
        }
        resultInput.setText("");
        inputs[0].requestFocus();
    }

    private void shareResult() {
        // Shares nothing until every field has text; a field holding just "-" still passes, which
        // leaves the result line empty.
        if (!allFilled()) {
            return;
        }
        // Message layout: the head, a blank line, one "name : value" line per input, a blank line,
        // then the result line.
        StringBuilder shareText = new StringBuilder(getString(head)).append("\n\n");
        for (int i = 0; i < inputs.length; i++) {
            shareText.append(getString(inputNames[i])).append(" : ").append(inputs[i].getText()).append("\n");
        }
        shareText.append("\n").append(getString(resultName)).append(" : ").append(resultInput.getText())
                .append("\n\n").append("https://play.google.com/store/apps/details?id=com.dormetro.tdcalc");

        // Calendar.MONTH is zero-based and indexes month_array directly; day and minute take two
        // digits.
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23 and is not padded, so a time reads 9:05, not 09:05.
        String dateTime = getResources().getStringArray(R.array.month_array)[calendar.get(Calendar.MONTH)] + " "
                + String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + ", " + calendar.get(Calendar.YEAR) + " "
                + calendar.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE));

        // The subject holds the app name and the time and the body holds the text built above; the
        // chooser lets the user pick the receiving app.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + dateTime);
        share.putExtra(Intent.EXTRA_TEXT, shareText.toString());
        share.setDataAndType(Uri.parse(""), "text/plain");
        startActivity(Intent.createChooser(share, getString(R.string.rvia_name)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clearmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu items repeat the Clear and Share buttons, and super's result is returned for
        // every item.
        if (item.getItemId() == R.id.clrmenu) {
            clear();
        } else if (item.getItemId() == R.id.rsharemenu) {
            shareResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity does, resumes after it, and is destroyed before
        // super.onDestroy, so its lifecycle stays inside the activity's.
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
