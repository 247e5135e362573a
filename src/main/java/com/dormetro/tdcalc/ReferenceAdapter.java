package com.dormetro.tdcalc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * ReferenceAdapter provides a customized SimpleAdapter that converts user interface items presented to users in form of arrays to the ListView that are used in the reference section 
 */
public final class ReferenceAdapter extends SimpleAdapter {

	/**
	 * Alternating row colors, both 0x00FFFFFF with zero alpha, so every row stays transparent.
	 */
	private int[] backgroundColors;

	public ReferenceAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {

		super(context, data, resource, from, to);

		// create an array of background colors
		backgroundColors = new int[] { 0x00FFFFFF, 0x00FFFFFF };
	}

	/**
	 * For example, row 5 takes backgroundColors[5 % 2], which is backgroundColors[1]. An empty
	 * array would make the modulo throw ArithmeticException.
	 */
	public View getView(int pos, View inView, ViewGroup parent) {
		View v = super.getView(pos, inView, parent);
		v.setBackgroundColor(backgroundColors[pos % backgroundColors.length]);
		return v;
	}

}
