/*
 * Starts background loading of wall data when built with a Context; ShowAppWall creates a
 * LoadAppWall for a context.
 */
package com.belvinex.mmappwall;

import android.content.Context;

public class MM {
	
    public MM() {
	}
    
    public MM(Context context)
    {
    	new LoadAppWallData(context);
    	
    }

	public  void ShowAppWall(Context context)
	{
		new LoadAppWall(context);
	}

}
