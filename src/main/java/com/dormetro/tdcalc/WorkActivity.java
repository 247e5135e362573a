/*
 * Multiplies a force by a distance to show work while either field is edited, with clear, share
 * and ad handling around it. Two TextWatchers each re-read both fields and recompute, so the
 * double fields only cache the last parsed values. Clearing from the button or the overflow menu
 * may first show an interstitial, and sharing from either place builds a text summary with a
 * timestamped subject for a chooser. The banner ad follows the activity's pause, resume and
 * destroy callbacks.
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

public class WorkActivity extends AppCompatActivity
{
	/******** Custom variable ********/
	
	private AdView adView;
	private AdRequest adRequest;
	
	/**
	 * Shown from the clear paths through showInterstitialAd and reloaded by its listener after
	 * each close.
	 */
	private InterstitialAd interstitialAd;
	
	/**
	 * Cache of the last parsed inputs and product; the watchers overwrite them before use and
	 * clearing resets them to zero.
	 */
	double force = 0.0;
	double distance = 0.0;
	double work = 0.0;
	
	private EditText forceInput;
	private EditText distanceInput;
	private EditText resultInput;
	
	private TextView definitionView;
	
	public String definition;
	
	public String shareText;
	
	private Button clearButton;
	private Button shareButton;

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
		setContentView(R.layout.work);
		adView = (AdView) this.findViewById(R.id.adViewC);
		// Shows the banner when it loads and sets it GONE on failure so it takes no layout space.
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
		
		definition = getResources().getString(R.string.work_tcdefinition);
		
		forceInput = (EditText) findViewById(R.id.wkf);
		distanceInput = (EditText) findViewById(R.id.wkd);
		resultInput = (EditText) findViewById(R.id.wkwk);
		
		clearButton = (Button) findViewById(R.id.wkclear);
		shareButton = (Button) findViewById(R.id.wkshare);
		
		definitionView = (TextView) findViewById(R.id.wkdefinition);
		definitionView.setText(definition);
		
		forceInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// A lone '.' becomes '0.'; that setText re-enters this watcher with '0.', which
				// then reaches the computation branch, and setSelection keeps the cursor at the
				// end.
				if(forceInput.length() > 0 && forceInput.getText().toString().contentEquals("."))
				{
					forceInput.setText("0.");
					forceInput.setSelection(forceInput.getText().length());
				}
				else
				{
					// Needs both fields non-empty; otherwise the result is blanked.
					if(forceInput.length() > 0 && distanceInput.length() > 0)
					{
						force = Double.parseDouble(forceInput.getText().toString());
						distance = Double.parseDouble(distanceInput.getText().toString());
						// E.g. force 5 and distance 3 give 15.0, which String.valueOf writes with
						// its decimal part.
						work = force * distance;
						resultInput.setText(String.valueOf(work));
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
		
		// Same steps as the force watcher, fired by edits to the distance field.
		distanceInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if(distanceInput.length() > 0 && distanceInput.getText().toString().contentEquals("."))
				{
					distanceInput.setText("0.");
					distanceInput.setSelection(distanceInput.getText().length());
				}
				else
				{
					if(forceInput.length() > 0 && distanceInput.length() > 0)
					{
						force = Double.parseDouble(forceInput.getText().toString());
						distance = Double.parseDouble(distanceInput.getText().toString());
						work = force * distance;
						resultInput.setText(String.valueOf(work));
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
		
		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view)
			{
				// The interstitial is offered only when both fields are non-blank; the setText('')
				// calls below then fire the watchers, which blank the result as well.
				if (forceInput.getText().toString().trim().length() > 0 && distanceInput.getText().toString().trim().length() > 0)
				{
					showInterstitialAd();
				}
				work = 0.0;
				distance = 0.0;
				force = 0.0;
				forceInput.setText("");
				distanceInput.setText("");
				resultInput.setText("");
				forceInput.requestFocus();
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
		// The clear case duplicates the clear button's steps and must change with them; the share
		// case delegates to shareResult.
		switch(item.getItemId())
		{
			case R.id.clrmenu:
				if (forceInput.getText().toString().trim().length() > 0 && distanceInput.getText().toString().trim().length() > 0)
				{
					showInterstitialAd();
				}
				work = 0.0;
				distance = 0.0;
				force = 0.0;
				forceInput.setText("");
				distanceInput.setText("");
				resultInput.setText("");
				forceInput.requestFocus();
				break;
			case R.id.rsharemenu:
				shareResult();
				break;
			default:
				break;
		}
		// Handled items still fall through to the superclass, whose return value is passed back.
		return super.onOptionsItemSelected(item);
	}
	
	/******** End enable overflow menu ********/
	
	private static String padLeft(String s, String addstr)
	{
		// Prepends addstr until the string has at least two characters, e.g. minute '7' becomes
		// '07'.
		while(s.length() < 2)
		{
			s = addstr + s;
		}
		return s;
	}

	private void shareResult()
	{
		// Shares only when both inputs are non-blank; the work line copies the result field's
		// text.
		if((forceInput.getText().toString().trim().length() != 0)&&(distanceInput.getText().toString().trim().length() != 0))
		{
			shareText = getResources().getString(R.string.work_tchead) + "\n\n" + getResources().getString(R.string.work_force_tcname) + " : " + forceInput.getText().toString() + "\n" + getResources().getString(R.string.work_distance_tcname) + " : " + distanceInput.getText().toString() + "\n\n" + getResources().getString(R.string.work_tcname) + " : " + resultInput.getText().toString() + "\n\n" + "https://play.google.com/store/apps/details?id=com.dormetro.tdcalc";
			
			months = getResources().getStringArray(R.array.month_array);
			
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based and indexes the month_array resource directly.
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			
			String dateTime = months[month] + " " + padLeft(String.valueOf(day), "0") + ", " + year + " " + hour + ":" + padLeft(String.valueOf(minute), "0");
			
			// The subject and body go in as extras, and the chooser lets the user pick the
			// receiving app.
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
		// Pauses the banner before the superclass pause; onResume resumes it only after the
		// superclass resume.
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
		if(adView != null)
		{
			// Releases the banner before the activity is torn down.
			adView.destroy();
		}
		super.onDestroy();
	}
	/******** End of ad view lifecycle ********/
	
	/******** Custom function ********/
	
	private void showInterstitialAd()
	{
		// Shows the interstitial only once it has loaded; otherwise clearing proceeds with no ad.
		if(interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}
	
	/******** End of custom function ********/
}
