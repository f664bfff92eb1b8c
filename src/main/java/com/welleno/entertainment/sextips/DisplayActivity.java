/*
 * Shows one tip from a string-array resource, picked by the launching intent's integer extra used
 * as a one-based index.
 */
package com.welleno.entertainment.sextips;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DisplayActivity extends Activity {

	// Shows tip number "valuesms", 1 to 12
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display);
		// Defaults to 1 when the extra is absent, so the first tip shows; a value of 0 gives index
		// -1 and throws.
		int value = getIntent().getIntExtra("valuesms", 1);
		((TextView) findViewById(R.id.tip)).setText(getResources().getStringArray(R.array.tips)[value - 1]);
	}

}
