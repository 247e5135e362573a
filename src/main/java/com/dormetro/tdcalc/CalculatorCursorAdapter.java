/*
 * Binds cursor rows into the calculator_row layout and sets each row's background from a color
 * array chosen by row position.
 */
package com.dormetro.tdcalc;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

/**
 * CalculatorCursorAdapter provides a customized SimpleCursorAdapter 
 */
public final class CalculatorCursorAdapter extends
		SimpleCursorAdapter {

	private int[] backgroundColors;

	public CalculatorCursorAdapter(Context context, Cursor cursor,
			String[] from, int[] to) {
		super(context, R.layout.calculator_row, cursor, from, to);

		// calculator rows without a background color (clear color)
		backgroundColors = new int[] { 0x00FFFFFF, 0x00FFFFFF };
	}

	public View getView(int pos, View inView, ViewGroup parent) {
		View v = super.getView(pos, inView, parent);
		// Position modulo array length cycles through the colors: with two entries, position 5
		// uses index 5 % 2 = 1.
		v.setBackgroundColor(backgroundColors[pos % backgroundColors.length]);
		return v;
	}

}
