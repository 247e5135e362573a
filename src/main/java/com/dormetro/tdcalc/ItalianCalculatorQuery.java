package com.dormetro.tdcalc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * ItalianCalculatorQuery retrieves the Italian names of the Calculators and sorted them alphabetically
 */
public final class ItalianCalculatorQuery {
  
	SQLiteDatabase database; 
	ThermodynamicsDbHelper helper;
	Context context;
	
	public ItalianCalculatorQuery(Context c) {
		context = c;		
	}
	
	/**
	 * _id is required by CursorAdapter. NOCASE folds only ASCII, so accented letters such as à
	 * compare by code point after every plain letter.
	 */
	public Cursor queryNames() {
		//The query function will retrieve the items in Calculator_IT table and sort it in ascending order
        return database.query("Calculator_IT", new String[] { "_id", "titcalcname" }, null, null, null, null,
                "titcalcname COLLATE NOCASE ASC");
    }

}
