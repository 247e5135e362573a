package com.dormetro.tdcalc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * SpanishCalculatorQuery retrieves the Spanish names of the Calculators and sorted them alphabetically
 */
public final class SpanishCalculatorQuery {
  
	SQLiteDatabase database; 
	ThermodynamicsDbHelper helper;
	Context context;
	
	public SpanishCalculatorQuery(Context c) {
		context = c;		
	}
	
	/**
	 * _id is required by CursorAdapter. NOCASE folds only ASCII, so accented letters such as í
	 * compare by code point after every plain letter.
	 */
	public Cursor queryNames() {
		//The query function will retrieve the items in Calculator_ES table and sort it in ascending order
        return database.query("Calculator_ES", new String[] { "_id", "tescalcname" }, null, null, null, null,
                "tescalcname COLLATE NOCASE ASC");
    }

}
