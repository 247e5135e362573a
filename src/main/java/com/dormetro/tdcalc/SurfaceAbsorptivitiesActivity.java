/*
 * Shows a fixed reference list of surfaces and their absorptivity values in a ListView, one row
 * per surface, under a banner ad. onCreate pairs the two arrays by index into maps keyed "surface"
 * and "value" and hands them to ReferenceAdapter with the row layout and matching view ids. The
 * banner follows the pause, resume and destroy callbacks.
 */
package com.dormetro.tdcalc;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SurfaceAbsorptivitiesActivity extends android.support.v7.app.AppCompatActivity {
	private AdView adView;
	private ListView resultList;
	private AdRequest adRequest;

	/**
	 * Names and values are paired by index, so both arrays must keep the same order and length. The
	 * other reference tables set their own pair in their constructors.
	 */
	protected String [] surfaceNames = { "Aluminum, dull/rough polished","Aluminum. polished", "Asbestos Cement, old", "Black matt", "Chromium plate", "Iron, galvanised old", "Grey paint",
			"Light gren paint", "Limestone", "Red clay brick", "White paint"};
	/**
	 * Kept as strings because several entries are ranges rather than single numbers.
	 */
	protected String [] absorptivityValues = { "0.4 - 0.65","0.1 - 0.40", "0.83", "0.95", "0.20", "0.89 - 0.92", "0.95",
			"0.95", "0.33 - 0.53", "0.94", "0.89"};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.surface);
		
		 //Ad Banner Initialization
        adView = (AdView)this.findViewById(R.id.adViewR);
        // The banner is hidden when loading fails and shown once an ad arrives.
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
		
		resultList = (ListView)findViewById(R.id.saresult);
		// from and to pair up by position: the "surface" key fills surface_surface and "value"
		// fills surface_absorptivity.
		String [] from = new String[]{"surface", "value"};
		int [] to = new int[] {R.id.surface_surface,R.id.surface_absorptivity};
		List<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>() ;
		// One row for each name.
		for (int i=0; i<surfaceNames.length; i++) {
			// A new map is made on each pass so every row holds its own pair.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("surface",surfaceNames[i]);
			map.put("value",absorptivityValues[i]);
			mylist.add(map);
		}
		ReferenceAdapter adapter = new ReferenceAdapter(this,mylist,R.layout.surface_row,from,to);
		resultList.setAdapter(adapter);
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
    @Override
    public void onDestroy(){
        // The banner is released before the activity is torn down.
        if (adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

}
