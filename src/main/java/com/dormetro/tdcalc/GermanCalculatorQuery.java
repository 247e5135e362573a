package com.dormetro.tdcalc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * GermanCalculatorQuery retrieves the German names of the Calculators and sorted them alphabetically
 */
public final class GermanCalculatorQuery {
  
	SQLiteDatabase database; 
	ThermodynamicsDbHelper helper;
	Context context;
	
	public GermanCalculatorQuery(Context c) {
		context = c;		
	}
	
	/**
	 * NOCASE folds only ASCII, so umlauts compare by code point after all plain letters, and
	 * "Wärmeübertragung" sorts after "Wärmewiderstand".
	 */
	public Cursor queryNames() {
		//The query function will retrieve the items in Calculator_DE table and sort it in ascending order
        return database.query("Calculator_DE", new String[] { "_id", "tdecalcname" }, null, null, null, null,
                "tdecalcname COLLATE NOCASE ASC");	
    }

}
