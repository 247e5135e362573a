/*
 * Only inflates the laws layout; the screen has no input, state or handlers, so all of its text
 * lives in that layout.
 */
package com.dormetro.tdcalc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Reference screen stating the zeroth, first, second and third laws of thermodynamics.
 */
public class LawsThermodynamicsActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laws);
	}
}
