/*
 * Converts one typed value into every unit of a quantity. chooseUnits fills position, names,
 * factors and offsets; onCreate titles the screen from position and binds the spinner and the
 * list; convert runs on each edit and each spinner choice. convert takes the value to the row's
 * first unit with (value + offset) × factor, then back to each unit with first / factor − offset.
 * TemperatureActivity overrides chooseUnits to supply nonzero offsets; for every other quantity
 * the offsets are zero and conversion is a pure ratio.
 */
package com.dormetro.tdcalc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Converter screen for the quantity that the int extra UNIT names: a typed value in the unit chosen
 * in the spinner is listed in every unit of that quantity, recomputed on every edit or choice.
 */
public class UnitActivity extends AppCompatActivity {

    private static final double CALORIE = 4.1868;          // J, International Table
    private static final double BTU = 1055.05585262;       // J, International Table
    private static final double POUND = 0.45359237;        // kg
    private static final double FOOT = 0.3048;             // m
    private static final double INCH = 0.0254;             // m
    private static final double GALLON = 0.003785411784;   // m³, US liquid
    /**
     * Newtons per pound-force: a pound of mass times standard gravity.
     */
    private static final double POUND_FORCE = POUND * 9.80665;

    /**
     * One row per UNIT value, in the order of combolist_array without Temperature. Names and
     * factors pair up by index; each factor takes a value in its unit to the row's first unit.
     */
    private static final String[][] UNIT_NAMES = {
            {"m²", "cm²", "mm²", "km²", "in²", "ft²", "yd²", "acre", "hectare"},
            {"kg/m³", "g/cm³", "kg/L", "lb/ft³", "lb/in³"},
            {"J", "kJ", "cal", "kcal", "Btu", "kWh", "ft·lbf"},
            {"N", "kN", "dyn", "kgf", "lbf"},
            {"W/m²", "kW/m²", "W/cm²", "Btu/(h·ft²)", "kcal/(h·m²)"},
            {"W/(m²·K)", "kW/(m²·K)", "kcal/(h·m²·°C)", "Btu/(h·ft²·°F)"},
            {"m", "cm", "mm", "km", "in", "ft", "yd", "mi"},
            {"kg", "g", "mg", "t", "lb", "oz"},
            {"W", "kW", "MW", "hp", "Btu/h", "kcal/h"},
            {"Pa", "kPa", "MPa", "bar", "atm", "psi", "mmHg"},
            {"J/(kg·K)", "kJ/(kg·K)", "cal/(g·°C)", "Btu/(lb·°F)"},
            {"W/(m·K)", "kW/(m·K)", "cal/(s·cm·°C)", "Btu/(h·ft·°F)"},
            {"1/K", "1/°C", "1/°F", "1/°R"},
            {"m²·K/W", "ft²·h·°F/Btu"},
            {"s", "min", "h", "day", "week"},
            {"m/s", "km/h", "ft/s", "mph", "knot"},
            {"Pa·s", "mPa·s", "cP", "P", "lb/(ft·s)"},
            {"m³", "L", "mL", "cm³", "ft³", "in³", "US gal"},
            {"m³/s", "L/s", "L/min", "m³/h", "ft³/min", "US gal/min"}};

    /**
     * A factor is how many first units one of that unit holds: ft² is 0.3048² = 0.09290304 m² and
     * mi is 1609.344 m. Per-degree rows multiply by 1.8, since one per °F is 1.8 per K, and 1/°C
     * equals 1/K, hence its factor of 1.
     */
    private static final double[][] UNIT_FACTORS = {
            {1, 1e-4, 1e-6, 1e6, INCH * INCH, FOOT * FOOT, 0.9144 * 0.9144, 4046.8564224, 1e4},
            {1, 1000, 1000, POUND / (FOOT * FOOT * FOOT), POUND / (INCH * INCH * INCH)},
            {1, 1000, CALORIE, 1000 * CALORIE, BTU, 3.6e6, POUND_FORCE * FOOT},
            {1, 1000, 1e-5, 9.80665, POUND_FORCE},
            {1, 1000, 1e4, BTU / 3600 / (FOOT * FOOT), 1000 * CALORIE / 3600},
            {1, 1000, 1000 * CALORIE / 3600, BTU / 3600 / (FOOT * FOOT) * 1.8},
            {1, 0.01, 0.001, 1000, INCH, FOOT, 0.9144, 1609.344},
            {1, 0.001, 1e-6, 1000, POUND, POUND / 16},
            {1, 1000, 1e6, 550 * POUND_FORCE * FOOT, BTU / 3600, 1000 * CALORIE / 3600},
            {1, 1000, 1e6, 1e5, 101325, POUND_FORCE / (INCH * INCH), 133.322387415},
            {1, 1000, 1000 * CALORIE, BTU / POUND * 1.8},
            {1, 1000, 100 * CALORIE, BTU / 3600 / FOOT * 1.8},
            {1, 1, 1.8, 1.8},
            {1, FOOT * FOOT * 3600 / 1.8 / BTU},
            {1, 60, 3600, 86400, 604800},
            {1, 1 / 3.6, FOOT, 1609.344 / 3600, 1852.0 / 3600},
            {1, 0.001, 0.001, 0.1, POUND / FOOT},
            {1, 0.001, 1e-6, 1e-6, FOOT * FOOT * FOOT, INCH * INCH * INCH, GALLON},
            {1, 0.001, 0.001 / 60, 1.0 / 3600, FOOT * FOOT * FOOT / 60, GALLON / 60}};

    /** This converter's row in combolist_array, its units, and their factors and offsets. */
    int position;
    String[] names;
    double[] factors;
    double[] offsets;

    private EditText valueInput;
    private Spinner unitSpinner;
    private ListView resultList;

    /** Picks the quantity: UNIT counts the rows of combolist_array without Temperature at 11. */
    void chooseUnits() {
        // UNIT defaults to 0, the area row; valid values run from 0 to 18, one per UNIT_NAMES row.
        int unit = getIntent().getIntExtra("UNIT", 0);
        // Indexes at and after Temperature shift by one: UNIT 10 stays 10, and UNIT 11 becomes
        // position 12.
        position = unit < 11 ? unit : unit + 1;
        names = UNIT_NAMES[unit];
        factors = UNIT_FACTORS[unit];
        // A new double array is all zero, so these quantities convert by ratio alone.
        offsets = new double[names.length];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit);
        // Must run before setTitle and the adapter, which read position and names.
        chooseUnits();
        setTitle(getResources().getStringArray(R.array.combolist_array)[position]);

        valueInput = (EditText) findViewById(R.id.unit_value);
        unitSpinner = (Spinner) findViewById(R.id.unit_spinner);
        resultList = (ListView) findViewById(R.id.unit_result);

        // The spinner index equals the unit's index in names, factors and offsets, which convert
        // relies on.
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(unitAdapter);
        // Choosing another unit reconverts the same typed value from the newly chosen unit.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                convert();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                convert();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Lists the typed value in every unit: to the first unit, then from it to each. */
    private void convert() {
        String text = valueInput.getText().toString();
        List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        // An empty input, or a "-" or "." without digits, has no value yet and lists nothing.
        if (!text.replace("-", "").replace(".", "").isEmpty()) {
            int from = unitSpinner.getSelectedItemPosition();
            // For example, 1 with ft selected gives first = (1 + 0) × 0.3048 = 0.3048 m.
            double first = (Double.parseDouble(text) + offsets[from]) * factors[from];
            for (int i = 0; i < names.length; i++) {
                HashMap<String, String> row = new HashMap<String, String>();
                // In the ft example, the in row gets 0.3048 / 0.0254, about 12; rounding to ten
                // digits, stripping trailing zeros and toPlainString print it as 12 rather than
                // 12.00000000 or an exponent form.
                row.put("unit", names[i]);
                // Ten significant digits hide the rounding of the factors.
                row.put("value", new BigDecimal(first / factors[i] - offsets[i]).round(new MathContext(10))
                        .stripTrailingZeros().toPlainString());
                rows.add(row);
            }
        }
        // A new adapter is set on every call, so an empty rows list empties the list; the unit and
        // value keys fill the row's two views in that order.
        resultList.setAdapter(new ReferenceAdapter(this, rows, R.layout.surface_row, new String[] {"unit", "value"},
                new int[] {R.id.surface_surface, R.id.surface_absorptivity}));
    }
}
