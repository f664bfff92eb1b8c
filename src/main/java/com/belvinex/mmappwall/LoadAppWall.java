package com.belvinex.mmappwall;

import android.content.Context;
import android.content.Intent;

public class LoadAppWall {

	// Opens the app wall screen
	public LoadAppWall(Context context) {
		context.startActivity(new Intent(context, AppWallClassic.class));
	}

}
