/*
 * Feeds a ListView from a list of string maps, one row per map. getView inflates the row layout
 * and reads the name, link and icon values under the keys DynamicAppWall defines. It decodes the
 * Base64 icon through StringToBitMap and binds all three values to the row's views. The decoded
 * image reaches the row through the bitmap field and not through the return value, so decoding
 * must come before setImageBitmap in the same call.
 */
package com.welleno.entertainment.sextips;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class DisplayAdapter extends BaseAdapter {

    private  Activity activity;
    private  ArrayList<HashMap<String, String>> data;
    /**
     * Static, so every adapter shares one inflater, and each new adapter replaces it.
     */
    private static LayoutInflater inflater=null;
    /**
     * These static fields point at the views of the last row bound, not at any particular row.
     */
    public static  TextView app_name;
    public static  TextView app_link;
    int pic;
    public DisplayAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        // The list is stored by reference, so rows added by the owner appear once the list view
        // refreshes.
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position itself, not the row's map.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    Bitmap bitmap;
    @SuppressLint("ViewHolder")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HashMap<String, String> message = data.get(position);

        // A new view is inflated for every row.
        View vi;
        vi = inflater.inflate(R.layout.dynamic_list, null);
        String image = message.get(DynamicAppWall.TAG_APP_ICON);
        // Decoding updates the bitmap field; on failure the previous one is kept.
        this.StringToBitMap(image);
        app_name = vi.findViewById(R.id.App_Name);
        app_name.setText(message.get(DynamicAppWall.TAG_APP_NAME));
        app_link=vi.findViewById(R.id.App_link);
        app_link.setText(message.get(DynamicAppWall.TAG_APP_LINK));
        ImageView icon = vi.findViewById(R.id.App_Icon);
        icon.setImageBitmap(bitmap);
        return vi;
    }
    public  Bitmap StringToBitMap(String encodedString)
    {
        try
        {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and that null is
            // stored, so such a row shows no icon.
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        }
        catch (Exception e)
        {
            e.getMessage();
            return null;
        }
    }
}
