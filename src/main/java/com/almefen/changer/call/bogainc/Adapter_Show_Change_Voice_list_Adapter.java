/*
 * Supplies the rows of a list of voice names, each showing one name in a bold asset font over one
 * of nine background styles picked by position. getView inflates a row only when no recycled one
 * is given, and caches its views in a ViewHolderItem stored as the row's tag. Later calls then
 * only rebind the text, font and background. The two view types split rows by even and odd
 * position.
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
public class Adapter_Show_Change_Voice_list_Adapter extends ArrayAdapter<String>{

	private Context context;

	String mUrl;
	// Names shown in the list
	ArrayList<String> voices_lst = new ArrayList<String>();
	
	SingletonClass obj = SingletonClass.getInstance();
	
	
	// The resource id handed to ArrayAdapter; getView inflates its own row layout.
	int resource = 0;
	/**
	 * item_lst is passed to ArrayAdapter and also kept as voices_lst, from which getView reads the
	 * name at each position.
	 */
	public Adapter_Show_Change_Voice_list_Adapter(Context context,int resource,ArrayList<String> item_lst) {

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
			// Inflating against parent without attaching gives the row the parent's layout params;
			// the list view attaches the row itself.
			rowView = inflater.inflate(R.layout.simplerow, parent, false);
			holder = new ViewHolderItem();
			holder.itemTV = rowView.findViewById(R.id.TextView01);
			
			holder.rel = rowView.findViewById(R.id.relMainnnn22);
			
			rowView.setTag(holder);

		
		}  else{
			// reuse the holder stored on the recycled row
			holder = (ViewHolderItem) convertView.getTag();
		}
		
		// The font is loaded from assets on every bind, recycled rows included.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(),"quick_bold_style.otf");
		holder.itemTV.setTypeface(typeface);
		
		// Prefixing "" turns the element into text, so a null entry shows as "null".
		holder.itemTV.setText(""+voices_lst.get(position));
		
		// Only positions 0 to 8 get a background; styles 6 and 11 are never used. A row at position
		// 9 or beyond has none, as a new row from simplerow.
		switch (position)
		{
		case 0:
			holder.rel.setBackgroundResource(R.drawable.layout_back_style_1);
			
			break;
			case 1:
				holder.rel.setBackgroundResource(R.drawable.layout_back_style_2);
				break;
			case 2:
				holder.rel.setBackgroundResource(R.drawable.layout_back_style_3);
				break;
			case 3:
				holder.rel.setBackgroundResource(R.drawable.layout_back_style_4);
				break;
			case 4:
				holder.rel.setBackgroundResource(R.drawable.layout_back_style_5);
				break;
			case 5:
				holder.rel.setBackgroundResource(R.drawable.layout_back_style_7);
				break;
			case 6:
				holder.rel.setBackgroundResource(R.drawable.layout_back_style_8);
				break;
			case 7:
				holder.rel.setBackgroundResource(R.drawable.layout_back_style_9);
				break;
			case 8:
				holder.rel.setBackgroundResource(R.drawable.layout_back_style_10);
				break;
			
			
			default:
				// Clearing the background matters for recycled rows, which would otherwise keep
				// the style of the position they showed before.
				holder.rel.setBackgroundResource(0);
				break;	
				
		}

		return rowView;
	}

	@Override
	public int getViewTypeCount() {

		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Even positions are type 0 and odd ones type 1. A row shown at position 3 is therefore
		// only reused for another odd position, such as 5 or 7.
		return position % 2;
	}
	
	public void showtoast(String str){
		
		Toast.makeText(context,str,Toast.LENGTH_LONG).show();
	}
	
	
}
