package com.dormetro.tdcalc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * DutchCalculatorQuery retrieves the Dutch names of the Calculators and sorted them alphabetically
 */
public final class DutchCalculatorQuery {
  
	SQLiteDatabase database; 
	ThermodynamicsDbHelper helper;
	Context context;
	
	public DutchCalculatorQuery(Context c) {
		context = c;		
	}
	
	/**
	 * _id is required by CursorAdapter. NOCASE folds only ASCII, so ë and é compare by code point
	 * after every plain letter.
	 */
	public Cursor queryNames() {
		//The query function will retrieve the items in Calculator_NL table and sort it in ascending order
        return database.query("Calculator_NL", new String[] { "_id", "tnlcalcname" }, null, null, null, null,
                "tnlcalcname COLLATE NOCASE ASC");

    }

}
