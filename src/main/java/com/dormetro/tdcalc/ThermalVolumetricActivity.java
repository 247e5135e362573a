/*
 * Computes a volumetric thermal expansion coefficient from two volumes and two temperatures while
 * the user types, and adds clearing, sharing and ads. Each of the four input fields has its own
 * TextWatcher running the same check-then-compute logic, so editing any field re-derives the
 * result from the text of all four fields rather than from stored values. The double fields only
 * cache the last parsed numbers and are zeroed on clear. Clearing, from the button or the overflow
 * menu, may show an interstitial first. Sharing, from either place, builds a text summary with a
 * timestamped subject and hands it to a chooser.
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

public class ThermalVolumetricActivity extends AppCompatActivity
{
	/******** Custom variable ********/
	
	private AdView adView;
	private AdRequest adRequest;
	
	/**
	 * Used by both clear paths through showInterstitialAd; the listener set in onCreate reloads it
	 * after each close so a later clear can show another.
	 */
	private InterstitialAd interstitialAd;
	
	/**
	 * Last parsed inputs and result; every watcher overwrites all five from the fields before
	 * using them, and both clear paths reset them to zero.
	 */
	double initialVolume = 0.0;
	double finalVolume = 0.0;
	double initialTemp = 0.0;
	double finalTemp = 0.0;
	double resultValue = 0.0;
	
	private EditText initialVolumeInput;
	private EditText finalVolumeInput;
	private EditText initialTempInput;
	private EditText finalTempInput;
	private EditText resultInput;
	
	private TextView definitionView;
	
	public String definition;
	
	public String shareText;
	
	private Button clearButton;
	private Button shareButton;
	
	/**
	 * Loaded from resources on each share and indexed by Calendar.MONTH, which is zero-based, so
	 * entry 0 has to be the first month.
	 */
	public String[] months;
	private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
	
	/******** End of custom variable ********/
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thermalvolumetric);
		adView = (AdView) this.findViewById(R.id.adViewC);
		// Visibility follows the last load outcome: shown on success, GONE on failure so the
		// banner takes no layout space.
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
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				// Load the next interstitial once this one is closed
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
		
		definition = getResources().getString(R.string.thermalvolume_tcdefinition);
		
		initialVolumeInput = (EditText) findViewById(R.id.tvv1);
		finalVolumeInput = (EditText) findViewById(R.id.tvv2);
		initialTempInput = (EditText) findViewById(R.id.tvt1);
		finalTempInput = (EditText) findViewById(R.id.tvt2);
		resultInput = (EditText) findViewById(R.id.tvtv);
		
		clearButton = (Button) findViewById(R.id.tvclear);
		shareButton = (Button) findViewById(R.id.tvshare);
		
		definitionView = (TextView) findViewById(R.id.tvdefinition);
		definitionView.setText(definition);
		
		// Runs in onTextChanged, after the new text is already in the field, so the length and
		// content checks below see the edited value.
		initialVolumeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// A lone '.' becomes '0.'; that setText fires this watcher again with '0.', which
				// no longer matches and falls through to the computation, and setSelection puts
				// the cursor at the end so typing continues after the dot.
				if(initialVolumeInput.length() > 0 && initialVolumeInput.getText().toString().contentEquals("."))
				{
					initialVolumeInput.setText("0.");
					initialVolumeInput.setSelection(initialVolumeInput.getText().length());
				}
				else if((initialTempInput.length() > 0 && initialTempInput.getText().toString().contentEquals("-"))||(finalTempInput.length() > 0 && finalTempInput.getText().toString().contentEquals("-")))
				{
					resultInput.setText("");
				}
				else
				{
					// Computes only when all four fields are non-empty; otherwise the result field
					// is cleared.
					if(initialVolumeInput.length() > 0 && finalVolumeInput.length() > 0 && initialTempInput.length() > 0 && finalTempInput.length() > 0)
					{
						initialVolume = Double.parseDouble(initialVolumeInput.getText().toString());
						finalVolume = Double.parseDouble(finalVolumeInput.getText().toString());
						initialTemp = Double.parseDouble(initialTempInput.getText().toString());
						finalTemp = Double.parseDouble(finalTempInput.getText().toString());
						// Coefficient = (V2 - V1) / (V1 * (T2 - T1)); e.g. V1 100, V2 101, T1 20,
						// T2 30 gives 1 / (100 * 10) = 0.001. Equal temperatures or a zero initial
						// volume make the divisor zero, so double division yields Infinity or NaN,
						// which String.valueOf writes out as text.
						resultValue = (finalVolume - initialVolume) / (initialVolume * (finalTemp - initialTemp));
						resultInput.setText(String.valueOf(resultValue));
					}
					else
					{
						resultInput.setText("");
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			@Override
			public void afterTextChanged(Editable s){}
		});
		
		// Same steps as the initial-volume watcher, fired by the final volume field; all four
		// watchers carry their own copy of the formula, so a change must be made in each.
		finalVolumeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if(finalVolumeInput.length() > 0 && finalVolumeInput.getText().toString().contentEquals("."))
				{
					finalVolumeInput.setText("0.");
					finalVolumeInput.setSelection(finalVolumeInput.getText().length());
				}
				else if((initialTempInput.length() > 0 && initialTempInput.getText().toString().contentEquals("-"))||(finalTempInput.length() > 0 && finalTempInput.getText().toString().contentEquals("-")))
				{
					resultInput.setText("");
				}
				else
				{
					if(initialVolumeInput.length() > 0 && finalVolumeInput.length() > 0 && initialTempInput.length() > 0 && finalTempInput.length() > 0)
					{
						initialVolume = Double.parseDouble(initialVolumeInput.getText().toString());
						finalVolume = Double.parseDouble(finalVolumeInput.getText().toString());
						initialTemp = Double.parseDouble(initialTempInput.getText().toString());
						finalTemp = Double.parseDouble(finalTempInput.getText().toString());
						resultValue = (finalVolume - initialVolume) / (initialVolume * (finalTemp - initialTemp));
						resultInput.setText(String.valueOf(resultValue));
					}
					else
					{
						resultInput.setText("");
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			@Override
			public void afterTextChanged(Editable s){}
		});
		
		// Temperatures may be negative, so this watcher adds a '-.' case to the checks the volume
		// watchers make.
		initialTempInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if(initialTempInput.length() > 0 && initialTempInput.getText().toString().contentEquals("."))
				{
					initialTempInput.setText("0.");
					initialTempInput.setSelection(initialTempInput.getText().length());
				}
				else if(initialTempInput.length() > 0 && initialTempInput.getText().toString().contentEquals("-."))
				{
					initialTempInput.setText("-0.");
					initialTempInput.setSelection(initialTempInput.getText().length());
				}
				else if((initialTempInput.length() > 0 && initialTempInput.getText().toString().contentEquals("-"))||(finalTempInput.length() > 0 && finalTempInput.getText().toString().contentEquals("-")))
				{
					resultInput.setText("");
				}
				else
				{
					if(initialVolumeInput.length() > 0 && finalVolumeInput.length() > 0 && initialTempInput.length() > 0 && finalTempInput.length() > 0)
					{
						initialVolume = Double.parseDouble(initialVolumeInput.getText().toString());
						finalVolume = Double.parseDouble(finalVolumeInput.getText().toString());
						initialTemp = Double.parseDouble(initialTempInput.getText().toString());
						finalTemp = Double.parseDouble(finalTempInput.getText().toString());
						resultValue = (finalVolume - initialVolume) / (initialVolume * (finalTemp - initialTemp));
						resultInput.setText(String.valueOf(resultValue));
					}
					else
					{
						resultInput.setText("");
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			@Override
			public void afterTextChanged(Editable s){}
		});
		
		// Mirror of the initial-temperature watcher for the final temperature field, including the
		// '.' and '-.' rewrites.
		finalTempInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if(finalTempInput.length() > 0 && finalTempInput.getText().toString().contentEquals("."))
				{
					finalTempInput.setText("0.");
					finalTempInput.setSelection(finalTempInput.getText().length());
				}
				else if(finalTempInput.length() > 0 && finalTempInput.getText().toString().contentEquals("-."))
				{
					finalTempInput.setText("-0.");
					finalTempInput.setSelection(finalTempInput.getText().length());
				}
				else if((initialTempInput.length() > 0 && initialTempInput.getText().toString().contentEquals("-"))||(finalTempInput.length() > 0 && finalTempInput.getText().toString().contentEquals("-")))
				{
					resultInput.setText("");
				}
				else
				{
					if(initialVolumeInput.length() > 0 && finalVolumeInput.length() > 0 && initialTempInput.length() > 0 && finalTempInput.length() > 0)
					{
						initialVolume = Double.parseDouble(initialVolumeInput.getText().toString());
						finalVolume = Double.parseDouble(finalVolumeInput.getText().toString());
						initialTemp = Double.parseDouble(initialTempInput.getText().toString());
						finalTemp = Double.parseDouble(finalTempInput.getText().toString());
						resultValue = (finalVolume - initialVolume) / (initialVolume * (finalTemp - initialTemp));
						resultInput.setText(String.valueOf(resultValue));
					}
					else
					{
						resultInput.setText("");
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			@Override
			public void afterTextChanged(Editable s){}
		});
		
		// The setText('') calls below each fire a watcher that finds an empty field and sets the
		// result to '', so the result is blanked twice over.
		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view)
			{
				// The interstitial is offered only when all four fields hold non-blank text;
				// showInterstitialAd still does nothing unless an ad has loaded.
				if (initialVolumeInput.getText().toString().trim().length() > 0 && finalVolumeInput.getText().toString().trim().length() > 0 && initialTempInput.getText().toString().trim().length() > 0 && finalTempInput.getText().toString().trim().length() > 0)
				{
					showInterstitialAd();
				}
				initialVolume = 0.0;
				finalVolume = 0.0;
				initialTemp = 0.0;
				finalTemp = 0.0;
				resultValue = 0.0;
				initialVolumeInput.setText("");
				finalVolumeInput.setText("");
				initialTempInput.setText("");
				finalTempInput.setText("");
				resultInput.setText("");
				// Puts the cursor back in the first field for the next calculation.
				initialVolumeInput.requestFocus();
			}
		});
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view)
			{
				shareResult();
			}
		});
	}
	
	/******** Enable overflow menu ********/
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{		
		getMenuInflater().inflate(R.menu.clearmenu, menu);
		return true;
	}

	/******** Called when an item of the overflow menu is clicked ********/
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The clear case repeats the clear button's steps one for one, so the two must be changed
		// together; the share case delegates to shareResult.
		switch(item.getItemId())
		{
			case R.id.clrmenu:
				if (initialVolumeInput.getText().toString().trim().length() > 0 && finalVolumeInput.getText().toString().trim().length() > 0 && initialTempInput.getText().toString().trim().length() > 0 && finalTempInput.getText().toString().trim().length() > 0)
				{
					showInterstitialAd();
				}
				initialVolume = 0.0;
				finalVolume = 0.0;
				initialTemp = 0.0;
				finalTemp = 0.0;
				resultValue = 0.0;
				initialVolumeInput.setText("");
				finalVolumeInput.setText("");
				initialTempInput.setText("");
				finalTempInput.setText("");
				resultInput.setText("");
				initialVolumeInput.requestFocus();
				break;
			case R.id.rsharemenu:
				shareResult();
				break;
			default:
				break;
		}
		// Handled items also fall through to the superclass, and its return value is what the
		// framework receives.
		return super.onOptionsItemSelected(item);
	}
	
	/******** End enable overflow menu ********/
	
	private static String padLeft(String s, String addstr)
	{
		// Prepends addstr until the string is at least two characters: day '5' becomes '05', while
		// '12' comes back unchanged.
		while(s.length() < 2)
		{
			s = addstr + s;
		}
		return s;
	}

	private void shareResult()
	{
		// Does nothing unless all four inputs are non-blank; the result line copies the result
		// field's current text, not resultValue.
		if((initialVolumeInput.getText().toString().trim().length() != 0)&&(finalVolumeInput.getText().toString().trim().length() != 0)&&(initialTempInput.getText().toString().trim().length() != 0)&&(finalTempInput.getText().toString().trim().length() != 0))
		{
			shareText = getResources().getString(R.string.thermalvolume_tchead) + "\n\n" + getResources().getString(R.string.thermalvolume_initialvolume_tcname) + " : " + initialVolumeInput.getText().toString() + "\n" + getResources().getString(R.string.thermalvolume_finalvolume_tcname) + " : " + finalVolumeInput.getText().toString() + "\n" + getResources().getString(R.string.thermalarea_initialtemp_tcname) + " : " + initialTempInput.getText().toString() + "\n" + getResources().getString(R.string.thermalarea_finaltemp_tcname) + " : " + finalTempInput.getText().toString() + "\n\n" + getResources().getString(R.string.thermalvolume_tcname) + " : " + resultInput.getText().toString() + "\n\n" + "https://play.google.com/store/apps/details?id=com.dormetro.tdcalc";
						
			months = getResources().getStringArray(R.array.month_array);
			
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			
			// On day 5 at 9:07 this yields the month name, then ' 05, ', the year and ' 9:07'; day
			// and minute go through padLeft, the hour is used as is.
			String dateTime = months[month] + " " + padLeft(String.valueOf(day), "0") + ", " + year + " " + hour + ":" + padLeft(String.valueOf(minute), "0");
			
			// ACTION_SEND carries the subject and body as extras and is wrapped in a chooser so
			// the user picks the receiving app.
			Intent share = new Intent(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " - " + dateTime);
			share.putExtra(Intent.EXTRA_TEXT, shareText);
			share.setDataAndType(Uri.parse(""), "text/plain");
			startActivity(Intent.createChooser(share, getResources().getString(R.string.rvia_name)));
		}
	}

	/******** Ad view lifecycle ********/
	@Override
	public void onPause()
	{
		// The banner is paused before the superclass pause and resumed after the superclass
		// resume, keeping it idle while the activity is in the background.
		if(adView != null)
		{
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if(adView != null)
		{
			adView.resume();
		}
	}

	@Override
	public void onDestroy()
	{
		// Releases the banner before the activity is torn down.
		if(adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}
	/******** End of ad view lifecycle ********/
	
	/******** Custom function ********/
	
	private void showInterstitialAd()
	{
		// Shows the interstitial only once it has finished loading; otherwise the clear goes ahead
		// with no ad.
		if(interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}
	
	/******** End of custom function ********/
}
