package com.dormetro.tdcalc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists six reference entries and opens a separate screen for whichever one is tapped.
 */
public final class ReferenceFragment extends Fragment {

	private ListView referenceList;

	int[] toIds;
	String[] fromKeys;

	List<HashMap<String, String>> referenceRows;

	private String[] referenceNames;

	private com.google.android.gms.ads.InterstitialAd interstitialAd;

	private AdRequest adRequest;
	private AdView adView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false: the container only supplies layout parameters, and the caller
		// attaches the returned view, so passing true would add it twice.
		View v = inflater.inflate(R.layout.reference, container, false);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		
		adView = getActivity().findViewById(R.id.adViewRef);
		
		//hide ad message if ad fails to load
		adView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// GONE rather than INVISIBLE, so the failed banner stops taking up space in the
				// layout.
				adView.setVisibility(View.GONE);
			}
			
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
		});

		adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		
		//set up interstitial ad
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		//load interstitial ad
		interstitialAd.loadAd(new AdRequest.Builder().build());
				
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				//reload interstitial ad
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});

		
		//retrieve the String values for the names of the reference entries
		referenceNames = getResources().getStringArray(R.array.reference_array);

		//get a reference to the ListView in the activity
		referenceList = getActivity().findViewById(R.id.reference_list);

		// fromKeys and toIds pair up by index, so the value stored under "referencelist" in each
		// row is shown in R.id.reference_text. The key must match the one put into each row below.
		fromKeys = new String[] { "referencelist" };

		toIds = new int[] { R.id.reference_text };

		referenceRows = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;

		// Builds exactly six rows, positions 0 to 5, to match the switch cases below.
		// reference_array needs at least six entries or this throws
		// ArrayIndexOutOfBoundsException, and any further entries are not listed.
		for (int i = 0; i <= 5; i++) {
			map = new HashMap<String, String>();
			map.put("referencelist", referenceNames[i]);
			referenceRows.add(map);
		}

		//create an adapter for retrieving the data for adapting to the ListView
		ReferenceAdapter simpleAdptRef = new ReferenceAdapter(
				getActivity(), referenceRows,
				R.layout.reference_row, fromKeys, toIds);

		//associate the adapter  for utilizing with the ListView
		referenceList.setAdapter(simpleAdptRef);

		//create a listener for responding to user clicks
		referenceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
								
				//show the interstitial ad if it has loaded
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}

				Intent intent;
				// Position follows the order of reference_array, so reordering that array changes
				// which screen each row opens. Positions outside 0 to 5 open nothing.
				switch (position) {
				case 0:
					intent = new Intent(getActivity(),
							EmissivityCoefficientActivity.class);
					startActivity(intent);
					break;
				case 1:
					intent = new Intent(getActivity(),
							LawsThermodynamicsActivity.class);
					startActivity(intent);
					break;
				case 2:
					intent = new Intent(getActivity(),
							RadiationConstantActivity.class);
					startActivity(intent);
					break;
				case 3:
					intent = new Intent(getActivity(),
							SurfaceAbsorptivitiesActivity.class);
					startActivity(intent);
					break;
				case 4:
					intent = new Intent(getActivity(),
							ThermalCommonActivity.class);
					startActivity(intent);
					break;
				case 5:
					intent = new Intent(getActivity(),
							ThermalHeatActivity.class);
					startActivity(intent);
					break;
				default:
					break;
				}
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is still null if this runs before onActivityCreated() has assigned it.
		if (adView != null) {
			adView.resume();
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
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
