package com.dormetro.tdcalc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * PortugueseCalculatorQuery retrieves the Portuguese names of the Calculators and sorted them alphabetically
 */
public final class PortugueseCalculatorQuery {
  
	SQLiteDatabase database; 
	ThermodynamicsDbHelper helper;
	Context context;
	
	public PortugueseCalculatorQuery(Context c) {
		context = c;		
	}
	
	/**
	 * _id is required by CursorAdapter. NOCASE folds only ASCII, so accented letters such as ê and
	 * ã sort after every plain letter.
	 */
	public Cursor queryNames() {
		//The query function will retrieve the items in Calculator_PT table and sort it in ascending order
        return database.query("Calculator_PT", new String[] { "_id", "tptcalcname" }, null, null, null, null,
                "tptcalcname COLLATE NOCASE ASC");
    }

}
