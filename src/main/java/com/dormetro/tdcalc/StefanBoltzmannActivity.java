/*
 * Computes radiated power by the Stefan–Boltzmann law from emissivity, area and temperature
 * fields, recomputing on every edit to any of the three, and lets the user clear or share the
 * inputs and the result. Three text watchers parse all three fields into the shared double fields
 * and write the product into the result field, so the same formula runs over current values
 * whichever field changed. Clearing, from the button or the menu, may first show an interstitial
 * ad and then empties every field. Sharing builds a plain-text message with a date-stamped subject
 * and hands it to a chooser. The banner ad follows the activity's pause, resume and destroy
 * callbacks.
 */
package com.dormetro.tdcalc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class StefanBoltzmannActivity extends android.support.v7.app.AppCompatActivity {
    private AdView adView;
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;

	/**
	 * Filled from resources on each share and indexed by Calendar.MONTH, which counts from 0, so
	 * the array needs twelve entries starting with the first month.
	 */
	public String[] monthNames;
	private int year, month, dayOfMonth, hourOfDay, minute;
	public String shareText;
	public String tcDefinition;
	
	private EditText temperatureEditText,emissivityEditText,areaEditText,resultEditText;
	private Button clearButton,shareButton;
	private TextView definitionView;

    /**
     * Working values shared by the three watchers; each recompute overwrites all four from the
     * current field text, and clearing resets them to zero.
     */
    double emissivity=0d,area=0d,temperature=0d,result=0d;

    // Prepends the pad string until the original value is two characters long
    private static String padLeft(String data, String padZero){
        // The counter starts at the original length, not the growing string's, so one pad string
        // is added per missing character; an empty value becomes "00" and anything of two or more
        // characters is returned unchanged.
        for (int length = data.length(); length < 2; length++){
            data = padZero + data;
        }
        return data;
    }

    private void shareResult(){
        // Sharing does nothing unless all three inputs hold non-blank text; the result field
        // itself is not checked.
        if(emissivityEditText.getText().toString().trim().length() ==0 || areaEditText.getText().toString().trim().length() ==0 || temperatureEditText.getText().toString().trim().length() == 0){

        }else{
            shareText = getResources().getString(R.string.stefanb_tchead)+"\n\n"+
            getResources().getString(R.string.stefanb_emissivity_tcname)+ " : "+emissivityEditText.getText().toString()+"\n"+
            getResources().getString(R.string.stefanb_area_tcname)+" : "+areaEditText.getText().toString()+"\n"+
            getResources().getString(R.string.stefanb_temperature_tcname)+" : "+temperatureEditText.getText().toString()+"\n"+
            getResources().getString(R.string.stefanb_stefanboltzmann_tcname)+"\n\n"+
            getResources().getString(R.string.stefanb_tcname)+" : "+resultEditText.getText().toString()+ "\n\n"+
                    "https://play.google.com/store/apps/details?id=com.dormetro.tdcalc";
            monthNames = getResources().getStringArray(R.array.month_array);
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            hourOfDay=c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
            // Example: day 7 becomes "07", and minute 5 "05". The hour is read on the 24-hour clock.
            String resultDate = monthNames[month]+ " "+padLeft(String.valueOf(dayOfMonth),"0")+", "+year+" "+hourOfDay+":"+padLeft(String.valueOf(minute),"0");
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // The subject is the app name followed by the formatted date and time, for example
            // "<month> 07, 2024 9:05", since the hour is not padded.
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name)+" - "+resultDate);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sharingIntent.setDataAndType(Uri.parse(""), "text/plain");
            // The chooser lets the user pick the receiving app, titled with the rvia_name string.
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.rvia_name)));
        }
    }

    private void showInterstitial(){
        // The ad is shown only once it has finished loading; a request made before then is
        // dropped, not queued.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stefanboltzmann);
        //Ad Banner Initialization
        adView = (AdView)this.findViewById(R.id.adViewC);
        // The banner stays hidden when loading fails so it takes no space, and is shown once an ad
        // arrives.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorcode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //AdMob Interstitial
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adInterRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adInterRequest);
        // Loading a fresh ad after each close is what lets a later clear show another
        // interstitial.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdClosed() {
                AdRequest adInterRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adInterRequest);
            }
        });

        tcDefinition = getResources().getString(R.string.stefanb_tcdefinition);
        emissivityEditText = (EditText)this.findViewById(R.id.sbe);
        areaEditText = (EditText)this.findViewById(R.id.sba);
        temperatureEditText  = (EditText)this.findViewById(R.id.sbt);
        resultEditText = (EditText)this.findViewById(R.id.sbsb);
        clearButton=(Button)this.findViewById(R.id.sbclear);
        shareButton=(Button)this.findViewById(R.id.sbshare);
        definitionView = (TextView)this.findViewById(R.id.sbdefinition);
        definitionView.setText(tcDefinition);

        areaEditText.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s){}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // A lone "." is rewritten to "0." with the cursor moved to the end; setText calls
                // this watcher again with "0.", which then takes the compute path.
                if((areaEditText.length() > 0) && (areaEditText.getText().toString().contentEquals("."))){
                    areaEditText.setText("0.");
                    areaEditText.setSelection(areaEditText.getText().length());
                }else{
                    // A temperature of just "-" is partway through a negative number and cannot be
                    // parsed yet, so the result is blanked until a digit follows.
                    if((temperatureEditText.length() > 0) && (temperatureEditText.getText().toString().contentEquals("-"))){
                        resultEditText.setText("");
                    }else if((areaEditText.length() == 0) || (temperatureEditText.length() == 0) || (emissivityEditText.length() == 0)){
                        resultEditText.setText("");
                    }else{
                        emissivity = Double.parseDouble(emissivityEditText.getText().toString());
                        area = Double.parseDouble(areaEditText.getText().toString());
                        temperature = Double.parseDouble(temperatureEditText.getText().toString());
                        // The constant is written as 5.6703 × 10^-8. Example: emissivity 1, area 1
                        // and temperature 100 give 100^4 = 10^8, times 10^-8 = 1, times 5.6703 ≈
                        // 5.6703. The fourth power makes a negative temperature give the same
                        // result as its positive value.
                        result = emissivity*area*Math.pow(temperature,4d)*Math.pow(10d,-8d)*5.6703d;
                        resultEditText.setText(String.valueOf(result));
                    }
                }
            }
        });
        // Same steps as the area watcher, so editing emissivity also recomputes from all three
        // fields.
        emissivityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                if((emissivityEditText.length() > 0) && (emissivityEditText.getText().toString().contentEquals("."))){
                    emissivityEditText.setText("0.");
                    emissivityEditText.setSelection(emissivityEditText.getText().length());
                }else{
                    if((temperatureEditText.length() > 0) && (temperatureEditText.getText().toString().contentEquals("-"))){
                        resultEditText.setText("");
                    }else if((areaEditText.length() == 0) || (temperatureEditText.length() == 0) || (emissivityEditText.length() == 0)){
                        resultEditText.setText("");
                    }else{
                        emissivity = Double.parseDouble(emissivityEditText.getText().toString());
                        area = Double.parseDouble(areaEditText.getText().toString());
                        temperature = Double.parseDouble(temperatureEditText.getText().toString());
                        result = emissivity*area*Math.pow(temperature,4d)*Math.pow(10d,-8d)*5.6703d;
                        resultEditText.setText(String.valueOf(result));
                    }
                }
            }
        });
        temperatureEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                if((temperatureEditText.length() > 0) && (temperatureEditText.getText().toString().contentEquals("."))){
                    temperatureEditText.setText("0.");
                    temperatureEditText.setSelection(temperatureEditText.getText().length());
                }else if((temperatureEditText.length() > 0) && (temperatureEditText.getText().toString().contentEquals("-."))){
                    temperatureEditText.setText("-0.");
                    temperatureEditText.setSelection(temperatureEditText.getText().length());
                }else{
                    if((temperatureEditText.length() > 0) && (temperatureEditText.getText().toString().contentEquals("-"))){
                        resultEditText.setText("");
                    }else if((areaEditText.length() == 0) || (temperatureEditText.length() == 0) || (emissivityEditText.length() == 0)){
                        resultEditText.setText("");
                    }else{
                        emissivity = Double.parseDouble(emissivityEditText.getText().toString());
                        area = Double.parseDouble(areaEditText.getText().toString());
                        temperature = Double.parseDouble(temperatureEditText.getText().toString());
                        result = emissivity*area*Math.pow(temperature,4d)*Math.pow(10d,-8d)*5.6703d;
                        resultEditText.setText(String.valueOf(result));
                    }
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v){

                // This check reads the fields before they are emptied below, so the interstitial
                // can appear only when a complete calculation is being cleared.
                if(emissivityEditText.getText().toString().trim().length()>0 && areaEditText.getText().toString().trim().length()>0 && temperatureEditText.getText().toString().trim().length()>0){
                    showInterstitial();
                }

                emissivity = 0d;
                area = 0d;
                temperature = 0d;
                result = 0d;
                // Each setText("") fires that field's watcher, which finds an empty field and
                // blanks the result.
                emissivityEditText.setText("");
                areaEditText.setText("");
                temperatureEditText.setText("");
                resultEditText.setText("");
                // Focus returns to the first input so a new calculation can be typed straight
                // away.
                emissivityEditText.requestFocus();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v){
                shareResult();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the clear and share items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.clearmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Runs the same clear steps as the clear button, including the interstitial check.
        if(id == R.id.clrmenu){
            if(emissivityEditText.getText().toString().trim().length()>0 && areaEditText.getText().toString().trim().length()>0 && temperatureEditText.getText().toString().trim().length()>0){
                showInterstitial();
            }
            emissivity = 0d;
            area = 0d;
            temperature = 0d;
            result = 0d;
            emissivityEditText.setText("");
            areaEditText.setText("");
            temperatureEditText.setText("");
            resultEditText.setText("");
            emissivityEditText.requestFocus();
        }else if(id == R.id.rsharemenu){
            shareResult();
        }
        // Handled items still fall through to the superclass, and its return value is passed back.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        // The banner is paused before the superclass pause and resumed after the superclass
        // resume.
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
    public void onDestroy(){
        if (adView != null){
            // The banner is released before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }
}
