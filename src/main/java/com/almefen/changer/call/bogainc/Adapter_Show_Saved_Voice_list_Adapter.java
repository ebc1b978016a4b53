/*
 * Supplies the rows of a list of saved voice names, each showing one name in a bold asset font on
 * the simplerow2 layout. getView inflates a row only when no recycled one is given, and keeps the
 * looked-up views in a ViewHolderItem stored as the row's tag. Later calls then only reset the
 * font and text.
 */
package com.almefen.changer.call.bogainc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public class Adapter_Show_Saved_Voice_list_Adapter extends ArrayAdapter<String>{

	private Context context;

	String mUrl;
	// Names shown in the list
	ArrayList<String> voices_lst = new ArrayList<String>();
	
	SingletonClass obj = SingletonClass.getInstance();
	
	
	// The resource id handed to ArrayAdapter; getView inflates its own row layout.
	int resource = 0;
	/**
	 * voices_lst keeps the list passed to ArrayAdapter; getView reads each row's name from it by
	 * position.
	 */
	public Adapter_Show_Saved_Voice_list_Adapter(Context context,int resource,ArrayList<String> item_lst) {

		super(context, resource, item_lst);
		this.context = context;
		this.resource=resource;
		voices_lst = item_lst;
		
		
	}

	
	// Created holderClass to initialize item
	static class ViewHolderItem {
		TextView itemTV;
		RelativeLayout rel ;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Created object for holder class
		ViewHolderItem holder ;
		View rowView = convertView ;

		if (rowView==null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.simplerow2, parent, false);
			holder = new ViewHolderItem();
			holder.itemTV = rowView.findViewById(R.id.TextView01);
			
			holder.rel = rowView.findViewById(R.id.rel88);
			
			rowView.setTag(holder);
			

		
		
		
		
		
		}  else{
			// reuse the holder stored on the recycled row
			holder = (ViewHolderItem) convertView.getTag();
		}
		
		Typeface typeface = Typeface.createFromAsset(context.getAssets(),"quick_bold_style.otf");
		holder.itemTV.setTypeface(typeface);
		
		// The name is the only thing rebound here; the "" prefix makes a null entry read "null".
		holder.itemTV.setText(""+voices_lst.get(position));
		
		return rowView;
		
	}

	@Override
	public int getViewTypeCount() {

		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Alternates types 0 and 1 by position, so recycled rows only move between positions of
		// the same parity.
		return position % 2;
	}
	
	public void showtoast(String str){
		
		Toast.makeText(context,str,Toast.LENGTH_LONG).show();
	}
	
	
}
