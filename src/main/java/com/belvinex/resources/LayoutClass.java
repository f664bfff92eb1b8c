/*
 * Builds the views of a screen in code: a full-size vertical root with a bitmap background, a
 * centred title, a small close button, a horizontal strip with a background, an image view and a
 * label sized for that strip, a progress spinner and a centred horizontal row. Each method creates
 * one new view from the context it is given and returns it without a parent, so the caller must
 * add it to a container. layout and layout_strip also store their context in the static mContext,
 * and each later call to either one overwrites it.
 */
package com.belvinex.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvinex.utilities.BitmapCreater;

public class LayoutClass {
	/**
	 * Static, so it is shared by every instance and holds whichever context layout or layout_strip
	 * received most recently.
	 */
	public static Context mContext;
	@SuppressLint("NewApi")
	public LinearLayout layout(Context nContext)
	{
		mContext = nContext;
		LinearLayout layout;
		layout = new LinearLayout(mContext);
		// FILL_PARENT in both directions makes the root take all the space its parent offers.
		LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.FILL_PARENT);

		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The bitmap is built from Pictures.appWall_bg with the 480 by 800 size passed here, then
		// wrapped with the context's resources so that it can serve as a background.
		BitmapDrawable d = new BitmapDrawable(mContext.getResources(),BitmapCreater.ChangeToBitmap(Pictures.appWall_bg,480,800));

		// setBackground only exists from JELLY_BEAN (API 16), so older devices take
		// setBackgroundDrawable instead; the NewApi suppression on the method covers the newer
		// call.
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN){
			layout.setBackgroundDrawable(d);
		} else{
			layout.setBackground(d);
		}
		return layout;
	}
	public TextView TopTextView(Context textContext)
	{
		TextView tv;
		tv = new TextView(textContext);
		LinearLayout.LayoutParams paramTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, in the order left, top, right, bottom.
		paramTextView.setMargins(20,20,0,5);
		tv.setLayoutParams(paramTextView);
		tv.setGravity(Gravity.CENTER);
		tv.setText("Top Apps Of The Day");
		// The one-argument setTextSize uses sp, so this size follows the user's font scale.
		tv.setTextSize(25);
		tv.setTextColor(Color.parseColor("#E5DBCF"));
		tv.setTypeface(Typeface.SANS_SERIF);
		return tv;
	}
	@SuppressLint("NewApi")
	public Button CloseButton(Context buttonContext){
		Button buttonCloseApp;
		buttonCloseApp = new Button(buttonContext);
		// A fixed 30 by 30 pixel size; the background drawable is stretched to these bounds
		// whatever size the bitmap has.
		LinearLayout.LayoutParams pc = new LinearLayout.LayoutParams(30,30);
		pc.setMargins(20,25,0,0);
		buttonCloseApp.setLayoutParams(pc);
		buttonCloseApp.setGravity(Gravity.END);
		buttonCloseApp.setText("Close");
		// An explicit pixel unit, unlike the sp sizes of the text views, so these 7 pixels do not
		// change with font settings.
		buttonCloseApp.setTextSize(TypedValue.COMPLEX_UNIT_PX, 7);
		buttonCloseApp.setPadding(0, 0, 0, 0);
		BitmapDrawable d1 = new BitmapDrawable(null,BitmapCreater.ChangeToBitmap(Pictures.close_symbol,40,40));
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
			buttonCloseApp.setBackgroundDrawable(d1);
		else
			buttonCloseApp.setBackground(d1);
		return buttonCloseApp;
	}

	@SuppressLint("NewApi")
	public LinearLayout layout_strip(Context nContext)
	{
		mContext = nContext;
		Log.d("TAG","entered layout code");
		//declaring linear layout
		LinearLayout layout_strip;
		layout_strip = new LinearLayout(mContext);
		//assigning layout params
		LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 5-pixel top and bottom margins keep stacked strips apart.
		params.setMargins(0,5, 0,5);
		layout_strip.setLayoutParams(params);
		//setting linear layout orientation
		layout_strip.setOrientation(LinearLayout.HORIZONTAL);
		//setting linear layout background
		BitmapDrawable d1 = new BitmapDrawable(mContext.getResources(),BitmapCreater.ChangeToBitmap(Pictures.addwall_strip,480,100));
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
			layout_strip.setBackgroundDrawable(d1);
		else
			layout_strip.setBackground(d1);
		return layout_strip;
	}
	public ImageView image_strip(Context imageLayoutContext)
	{
		ImageView iv2;
		iv2 = new ImageView(imageLayoutContext);

		// A fixed 90 by 90 pixel square with extra left margin, so the image sits inside the
		// strip's left side.
		LinearLayout.LayoutParams imagep= new LinearLayout.LayoutParams(90,90);
		imagep.setMargins(30,12,10,10);
		iv2.setLayoutParams(imagep);
		return iv2;
	}
	public TextView textView_Strip(Context textlayoutContext)
	{
		TextView tv2;
		tv2 = new TextView(textlayoutContext);

		// The width wraps the text while the height fills the strip, which lets CENTER_VERTICAL
		// centre the text within the strip's full height.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.FILL_PARENT);

		p.setMargins(10,0,20,0);
		tv2.setLayoutParams(p);
		tv2.setText("Sam is great");
		tv2.setTextSize(20);
		tv2.setTypeface(Typeface.SERIF);
		tv2.setGravity(Gravity.CENTER_VERTICAL);
		tv2.setTextColor(Color.BLACK);

		return tv2;
	}
	public ProgressBar bar(Context barContext)
	{
		// A ProgressBar built with only a context uses the default indeterminate spinner, so it
		// shows activity without a percentage.
		ProgressBar progress = new ProgressBar(barContext);
		LinearLayout.LayoutParams paramsd = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsd.setMargins(30,30,0,0);
		progress.setLayoutParams(paramsd);
		return progress;
	}
	public LinearLayout secondaryLayout(Context secondaryContext)
	{
		LinearLayout layout1 = new LinearLayout(secondaryContext);
		LinearLayout.LayoutParams params_layout1 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// This gravity belongs to the layout params, so it centres the row within its parent and
		// not the children within the row.
		params_layout1.gravity = Gravity.CENTER;
		params_layout1.setMargins(0,0,0,15);

		layout1.setLayoutParams(params_layout1);
		layout1.setOrientation(LinearLayout.HORIZONTAL);
		return layout1;

	}
}
