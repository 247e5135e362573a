/*
 * Shows a fixed list of converter names taken from a string-array resource and opens the matching
 * converter screen when a row is tapped. onActivityCreated() first starts the banner and
 * interstitial ads in the same way as the calculator list. It then builds one map per row under
 * the key "converterlist", binds the maps through ReferenceAdapter to the converter_text view, and
 * installs the click listener. Taps route by list position: position 11 opens TemperatureActivity,
 * and every other handled position opens UnitActivity with an integer UNIT extra. The banner
 * follows the fragment's pause, resume and destroy callbacks.
 */
package com.dormetro.tdcalc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterListFragment extends Fragment {

	/**
	 * Looked up through the activity in onActivityCreated(), so it is null before that callback
	 * runs.
	 */
	private ListView converterList;                    //Converter list variable
	/**
	 * Filled from combolist_array; its order sets both the row order and the positions the click
	 * switch expects.
	 */
	private String[] converterNames;                   //String array of the list contents
	/**
	 * Names the single map key that each row stores and the adapter reads.
	 */
	String[] fromColumns;                              //String array for the list adapter's fromColumns
	/**
	 * Holds one view id, paired index by index with fromColumns.
	 */
	int[] toViews;                                     //Int array for the list adapter's toViews
	/**
	 * Holds one map per row in resource order, so a row's position equals its index in
	 * converterNames.
	 */
	List<HashMap<String, String>> converterRows;       //List for the list adapter
	/**
	 * Stays null until onActivityCreated(), which the lifecycle null checks depend on.
	 */
	private AdView adView;                             //Admob banner view
    private AdRequest adRequest;                       //Admob ad request
    private InterstitialAd interstitialAd;             //Admob interstitial

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.converter, container, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        /*** This is a section with all the code necessary to create a functional Admob banner **/
        adView = getActivity().findViewById(R.id.adViewConv);

        // The banner appears only after a load succeeds and is set to GONE on failure, so it takes
        // up no space.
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


        // The listener above is already installed, so the result of this load reaches it.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /** Admob banner code ends here **/

        /*** This is a section with all the code necessary to create a functional Admob interstitial ***/
        interstitialAd = new InterstitialAd(getActivity());
        // The unit id must be set before the first loadAd() call.
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once, so each dismissal requests another for
                // the next tap.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        /** Admob interstitial code ends here **/

		converterNames = getResources().getStringArray(R.array.combolist_array);
		// Found in the activity's view tree, like the banner.
		converterList=getActivity().findViewById(R.id.converter_list);
		fromColumns = new String[] {"converterlist"};
		toViews = new int[] {R.id.converter_text};
		converterRows = new ArrayList<HashMap<String, String>>();
		// Reads exactly the first 20 names, indexes 0 through 19. combolist_array must therefore
		// hold at least 20 entries, or this throws ArrayIndexOutOfBoundsException, and any entries
		// past index 19 are not listed. These 20 rows match the 20 positions the click switch
		// handles.
		for(int i=0; i <= 19; i++) {
		    HashMap<String, String> row = new HashMap<String, String>();
		    // The key must equal fromColumns[0], or the adapter finds no text for the row.
		    row.put("converterlist", converterNames[i]);
		    converterRows.add(row);
		}
		// Binds each row's "converterlist" value to converter_text inside the converter_row
		// layout.
		ReferenceAdapter adapter = new ReferenceAdapter(getActivity(),
		                                            converterRows,
		                                            R.layout.converter_row,
		                                            fromColumns,
		                                            toViews);
		converterList.setAdapter(adapter);

		//Create a message handling object as an anonymous class.
		converterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			/*** This is the callback method that the system will invoke when a converter is selected. ***/
			@Override
			public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                                           long id) {
                // Shows a loaded ad if there is one; the converter below opens whether or not an
                // ad is shown.
                if(interstitialAd.isLoaded()){
                  interstitialAd.show();
                }
				// Create an intent aimed at the selected converter's activity.
				Intent intent;
                int unitExtra;

                // Switching on position works here because the list is never filtered. The extra
                // matches the position only up to 10. Position 11 goes to TemperatureActivity, so
                // positions 12 through 19 send UNIT 11 through 18; for example, tapping position
                // 15 sends 14.
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 0;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 1;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 2;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 3;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 4;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 5;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 6;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 7;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 8;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 9:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 9;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 10;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 11:
                        // Temperature has its own screen, so no UNIT extra is added.
                        intent = new Intent(getActivity(), TemperatureActivity.class);
                        startActivity(intent);
                        break;
                    case 12:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 11;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 13:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 12;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 14:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 13;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 15:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 14;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 16:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 15;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 17:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 16;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 18:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 17;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    case 19:
                        intent = new Intent(getActivity(), UnitActivity.class);
                        unitExtra = 18;
                        intent.putExtra("UNIT", unitExtra);
                        startActivity(intent);
                        break;
                    // No row built above reaches this case; any other position simply does
                    // nothing.
                    default:
                        break;
                }

			}
			
		});	
	}
	
	/*** These are lifecycle callbacks for the AdMob banner ***/
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The null guard covers the case where onActivityCreated() never assigned the banner.
        if (adView != null) {
            // The banner pauses before the superclass call and, in onResume(), resumes after it.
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
            adView.resume();
        }
    }

    /** Called before the fragment is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner as the fragment goes away; it must not be loaded or resumed
            // after this.
            adView.destroy();
        }
        super.onDestroy();
    }

}
