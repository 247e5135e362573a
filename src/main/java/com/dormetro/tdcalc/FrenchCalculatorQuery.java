package com.dormetro.tdcalc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * FrenchCalculatorQuery retrieves the French names of the Calculators and sorted them alphabetically
 */
public final class FrenchCalculatorQuery {
  
	SQLiteDatabase database; 
	ThermodynamicsDbHelper helper;
	Context context;
	
	public FrenchCalculatorQuery(Context c) {
		context = c;		
	}
	
	/**
	 * NOCASE folds only ASCII letters, so names starting with É, such as "Énergie potentielle",
	 * sort after all unaccented names, including "Travail".
	 */
	public Cursor queryNames() {
		//The query function will retrieve the items in Calculator_FR table and sort it in ascending order
        return database.query("Calculator_FR", new String[] { "_id", "tfrcalcname" }, null, null, null, null,
                "tfrcalcname COLLATE NOCASE ASC");
    }

}
