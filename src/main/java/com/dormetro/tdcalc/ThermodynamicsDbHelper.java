/*
 * Creates and fills a SQLite database holding one table of calculator names per language. Seven
 * parallel name arrays supply the rows. onCreate first creates the seven tables and then inserts
 * each array into its own table, the English one inline and the others through one private helper
 * per language. SQLiteOpenHelper calls onCreate when the database file is first created, and calls
 * onUpgrade when the version passed to the constructor is higher than the stored one; onUpgrade
 * drops every table and reruns onCreate. The per-language query classes read these same tables and
 * columns, sorted by name without regard to case.
 */
package com.dormetro.tdcalc;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * ThermodynamicsDbHelper creates the Calculators database and fills its tables with the Calculator names in each language
 */
public final class ThermodynamicsDbHelper extends
		SQLiteOpenHelper {

	/**
	 * Names are matched across languages only by position, so every array must list the
	 * calculators in the same order: index 12, for example, is Eckert Number here, Eckert-Zahl in
	 * German and Nombre d'Eckert in French. The inserts read indexes 0 to 31, and this list holds
	 * exactly 32 names.
	 */
	private String[] englishNames = new String[] { "Energy Efficiency",
			"Radiation Heat Transfer", "Specific Heat Capacity",
			"Thermal Conductivity", "Thermal Diffusivity",
			"Thermal Linear Expansion",
			"Thermal Linear & Volumetric Expansion Relationship",
			"Heat Flow", "Heat Transfer Rate", "Fourier Number",
			"Nusselt Number", "Prandtl Number", "Eckert Number",
			"Lewis Number", "Liquid Phase Diffusion Coefficient",
			"Peclet Number", "Sherwood Number", "Fouling Factor",
			"Heat Storage", "Work",
			"Potential Energy", "Kinetic Energy", "Rankine Efficiency",
			"Thermal Resistivity", "Thermal Transmittance", "Enthalpy",
			"Entropy", "Thermal Volumetric Expansion", "Carnot Efficiency (Carnot Cycle)",
			"Stefan-Boltzmann Law", "Thermal Area Expansion", "Fick's Law of Diffusion" };
	
	
	/**
	 * Adding a calculator means putting it at the same index in all seven arrays and raising the
	 * bound in every insert loop, because each loop stops at 31 rather than at the array length.
	 */
	private String[] germanNames = new String[] { "Energieeffizienz",
			"Wärmeübertragung durch Strahlung", "Spezifische Wärmekapazität",
			"Wärmeleitfähigkeit", "Temperaturleitfähigkeit",
			"Wärmeausdehnung - Lineare",
			"Wärmeausdehnung - Lineare und Volumetrische Beziehung",
			"Wärmestrom", "Wärmeübertragung Geschwindigkeit",
			"Fourier-Zahl", "Nusselt-Zahl", "Prandtl-Zahl", "Eckert-Zahl",
			"Lewis-Zahl", "Flüssigphasen Diffusionskoeffizient",
			"Peclet-Zahl", "Sherwood-Zahl", "Fouling Faktor",
			"Wärmespeicher", "Arbeit",
			"Potentielle Energie", "Kinetische Energie",
			"Clausius-Rankine-Kreisprozess", "Wärmewiderstand",
			"Wärmedurchgangskoeffizient", "Enthalpie", "Entropie",
			"Wärmeausdehnung - Volumetrische", "Carnot Wirkungsgrad (Carnot-Kreisprozess)",
			"Stefan-Boltzmann-Gesetz", "Wärmeausdehnung - Flächeninhalt", "Fickschen Diffusionsgesetze" };

	private String[] frenchNames = new String[] { "Efficacité énergétique",
			"Transfert de chaleur par radiation",
			"Capacité thermique spécifique", "Conductivité thermique",
			"Diffusivité thermique", "Dilatation thermique - Linéaire",
			"Dilatation thermique - Linéaire et Volumétrique Relation",
			"Flux de chaleur", "Taux de transfert de chaleur",
			"Nombre de Fourier", "Nombre de Nusselt", "Nombre de Prandtl",
			"Nombre d'Eckert", "Nombre de Lewis",
			"Coefficient de diffusion - Phase liquide", "Nombre de Peclet",
			"Nombre de Sherwood", "Facteur d'encrassement", "Stockage de chaleur", "Travail",
			"Énergie potentielle", "Énergie cinétique", "Efficacité rankine",
			"Résistance thermique", "Coefficient de transmission thermique",
			"Enthalpie", "Entropie", "Dilatation thermique - Volumétrique", "Carnot efficacité (Cycle de Carnot)",
			"Loi de Stefan-Boltzmann", "Dilatation thermique - Aire", "Loi de diffusion de Fick" };

	private String[] spanishNames = new String[] { "Eficiencia Energética",
			"Transferencia de Calor por Radiación",
			"Capacidad de calor específico", "Conductividad térmica",
			"Difusividad Térmica", "Dilatación térmica - Lineal",
			"Dilatación térmica - Relación lineal y volumétrica",
			"Flujo de calor", "Velocidad de transferencia de calor",
			"Número de Fourier", "Número de Nusselt", "Número de Prandtl",
			"Número de Eckert", "Número de Lewis",
			"Coeficiente de Difusión - Fase Líquida", "Número de Peclet",
			"Número de Sherwood", "Factor de ensuciamiento", "Almacenamiento de calor", "Trabajo",
			"Energía potencial", "Energía cinética", "Eficiencia Rankine",
			"Resistividad térmica", "Transmitancia térmica", "Entalpía",
			"Entropía", "Dilatación térmica - Volumétrica", "Eficiencia de Carnot (Ciclo de Carnot)",
			"Ley de Stefan-Boltzmann", "Dilatación térmica - Área", "Ley de difusión de Fick" };

	private String[] portugueseNames = new String[] { "Eficiência Energética",
			"Transferência de Calor por Radiação", "Calor específico",
			"Condutividade Térmica", "Difusividade térmica",
			"Dilatação térmica - Linear",
			"Dilatação térmica - Relação linear e volumétrica",
			"Fluxo de calor", "Taxa de Transferência de Calor",
			"Número de Fourier", "Número de Nusselt", "Número de Prandtl",
			"Número de Eckert", "Número de Lewis",
			"Coeficiente de Difusão - Fase Líquida", "Número de Peclet",
			"Número de Sherwood", "Fator de incrustação", "Armazenamento de calor", "Trabalho",
			"Energia Potencial", "Energia Cinética", "Eficiência rankine",
			"Resistividade térmica", "Transmitância térmica",
			"Entalpia", "Entropia", "Dilatação térmica - Volumétrica", "Eficiência Carnot (Ciclo de Carnot)",
			"Lei de Stefan-Boltzmann", "Dilatação térmica - Área", "Lei de Difusão de Fick" };

	private String[] italianNames = new String[] { "Efficienza energetica",
			"Trasmissione del calore per radiazione", "Calore specifico",
			"Conducibilità termica", "Diffusività termica",
			"Dilatazione termica - Lineare",
			"Dilatazione termica - Relazione lineare e volumetrico",
			"Flusso di calore", "Tasso di trasferimento di calore",
			"Numero di Fourier", "Numero di Nusselt", "Numero di Prandtl",
			"Numero di Eckert", "Numero di Lewis",
			"Coefficiente di diffusione - Fase liquida", "Numero di Peclet",
			"Numero di Sherwood", "Fattore di sporcamento", "Stoccaggio del calore", "Lavoro",
			"Energia potenziale", "Energia cinetica", "Efficienza Rankine",
			"Resistività termica", "Trasmittanza termica",
			"Entalpia", "Entropia", "Dilatazione termica - Volumetrico",
			"Rendimento di Carnot (Ciclo di Carnot)",
			"Legge di Stefan-Boltzmann", "Dilatazione termica - Area", "Legge di diffusione di Fick" };

	/**
	 * Accented letters here are written as Java Unicode escapes, which the compiler turns into the
	 * characters themselves, so the stored names hold the accented letters just as the other
	 * arrays do.
	 */
	private String[] dutchNames = new String[] { "Energie-effici\u00ebntie",
			"Straling warmteoverdracht", "Specifieke warmtecapaciteit",
			"Thermische geleidbaarheid", "Thermische diffusiviteit",
			"Thermische lineaire expansie",
			"Thermische lineaire en volumetrische expansie relatie",
			"Warmtestroom", "Warmteoverdrachtssnelheid", "Getal van Fourier",
			"Getal van Nusselt", "Getal van Prandtl", "Getal van Eckert",
			"Getal van Lewis", "Vloeistoffase diffusieco\u00ebffici\u00ebnt",
			"Getal van P\u00e9clet", "Getal van Sherwood",
			"Vervuilingsfactor", "Warmteopslag", "Arbeid",
			"Potenti\u00eble energie", "Kinetische energie",
			"Rankine effici\u00ebntie", "Thermische resistiviteit",
			"Thermische transmissie", "Enthalpie", "Entropie",
			"Thermische volumetrische expansie", "Carnot effici\u00ebntie (Carnotproces)",
			"Wet van Stefan-Boltzmann", "Thermische oppervlak expansie", "Wet van Fick" };

	public ThermodynamicsDbHelper(Context context) {
		// Opens or creates ThermodynamicsCalc.db with the default cursor factory (null) at schema
		// version 1; raising this number makes SQLiteOpenHelper call onUpgrade on devices holding
		// an older version, which rebuilds all tables.
		super(context, "ThermodynamicsCalc.db", null, 1);
	}

	/**
	 * One ContentValues is reused for every row: each put replaces the single tdecalcname value,
	 * so each insert writes one new row holding only the current name while SQLite assigns _id
	 * itself. On a fresh table the names get _id 1 to 32 in array order.
	 */
	private void insertGermanCalculators(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		// The bound is fixed at 31, so 32 names are inserted; an array shorter than 32 throws
		// ArrayIndexOutOfBoundsException part way, and names beyond index 31 are never stored.
		for (int i = 0; i <= 31; i++) {
			values.put("tdecalcname", germanNames[i]);
			db.insert("Calculator_DE", null, values);
		}
	} 

	private void insertFrenchCalculators(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		for (int i = 0; i <= 31; i++) {
			values.put("tfrcalcname", frenchNames[i]);
			db.insert("Calculator_FR", null, values);
		}
	}

	private void insertSpanishCalculators(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		for (int i = 0; i <= 31; i++) {
			values.put("tescalcname", spanishNames[i]);
			db.insert("Calculator_ES", null, values);
		}
	}

	private void insertPortugueseCalculators(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		for (int i = 0; i <= 31; i++) {
			values.put("tptcalcname", portugueseNames[i]);
			db.insert("Calculator_PT", null, values);
		}
	}

	private void insertItalianCalculators(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		for (int i = 0; i <= 31; i++) {
			values.put("titcalcname", italianNames[i]);
			db.insert("Calculator_IT", null, values);
		}
	}

	private void insertDutchCalculators(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		for (int i = 0; i <= 31; i++) {
			values.put("tnlcalcname", dutchNames[i]);
			db.insert("Calculator_NL", null, values);
		}
	}

	/**
	 * SQLiteOpenHelper runs this inside a transaction when the database file does not yet exist,
	 * so a failure part way leaves no half-filled database. The tables must be created before the
	 * inserts below.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		//Create the tables for various languages to be used in the Calculators database
		db.execSQL("CREATE TABLE Calculator_EN (_id integer primary key autoincrement, tcalcname TEXT)");
		// Each table pairs an autoincrement _id, which SimpleCursorAdapter-based lists such as
		// CalculatorCursorAdapter require, with a language-specific name column that the matching
		// query class reads.
		db.execSQL("CREATE TABLE Calculator_DE (_id integer primary key autoincrement, tdecalcname TEXT)");
		db.execSQL("CREATE TABLE Calculator_FR (_id integer primary key autoincrement, tfrcalcname TEXT)");
		db.execSQL("CREATE TABLE Calculator_ES (_id integer primary key autoincrement, tescalcname TEXT)");
		db.execSQL("CREATE TABLE Calculator_PT (_id integer primary key autoincrement, tptcalcname TEXT)");
		db.execSQL("CREATE TABLE Calculator_IT (_id integer primary key autoincrement, titcalcname TEXT)");
		db.execSQL("CREATE TABLE Calculator_NL (_id integer primary key autoincrement, tnlcalcname TEXT)");

		// The English rows reuse one ContentValues just as the helper methods do, so Calculator_EN
		// receives the 32 names in array order.
		ContentValues cvalues = new ContentValues();
		for (int y = 0; y <= 31; y++) {
			cvalues.put("tcalcname", englishNames[y]);
			db.insert("Calculator_EN", null, cvalues);
		}

		//load Calculator names into SQLite database tables
		insertGermanCalculators(db);
		insertFrenchCalculators(db);
		insertSpanishCalculators(db);
		insertPortugueseCalculators(db);
		insertItalianCalculators(db);
		insertDutchCalculators(db);

	}

	/**
	 * Every stored row is discarded rather than migrated, which loses nothing because all rows are
	 * rebuilt from the arrays; IF EXISTS keeps a drop from failing when a table is absent.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldv, int newv) {
		//re-creates the database tables
		db.execSQL("DROP TABLE IF EXISTS Calculator_EN");
		db.execSQL("DROP TABLE IF EXISTS Calculator_DE");
		db.execSQL("DROP TABLE IF EXISTS Calculator_FR");
		db.execSQL("DROP TABLE IF EXISTS Calculator_ES");
		db.execSQL("DROP TABLE IF EXISTS Calculator_PT");
		db.execSQL("DROP TABLE IF EXISTS Calculator_IT");
		db.execSQL("DROP TABLE IF EXISTS Calculator_NL");
		// Rebuilding through onCreate keeps schema and contents in one place, so changes to the
		// tables or arrays reach both fresh installs and upgrades.
		onCreate(db);
	}

}
