package com.dormetro.tdcalc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * EnglishCalculatorQuery retrieves the English names of the Calculators and sorted them alphabetically
 */
public final class EnglishCalculatorQuery {
  
	SQLiteDatabase database; 
	ThermodynamicsDbHelper helper;
	Context context;
	
	public EnglishCalculatorQuery(Context c) {
		context = c;		
	}
	
	/**
	 * _id must be selected because CursorAdapter needs it. NOCASE folds only ASCII letters, so
	 * "work" and "Work" sort together.
	 */
	public Cursor queryNames() {
		//The query function will retrieve the items in Calculator_EN table and sort it in ascending order
        return database.query("Calculator_EN", new String[] { "_id", "tcalcname" }, null, null, null, null,
                "tcalcname COLLATE NOCASE ASC");
    }

}
