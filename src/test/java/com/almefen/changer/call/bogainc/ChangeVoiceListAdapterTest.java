/*
 * Builds the list adapter over four names inside a SavedVoiceList activity and inflates the row at
 * position 3 to check its text, font and background.
 */
package com.almefen.changer.call.bogainc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeVoiceListAdapterTest {

	@Test
	public void rowShowsNameInBoldFontOnItsPositionsBackground() {
		SavedVoiceList activity = Robolectric.buildActivity(SavedVoiceList.class).setup().get();
		ArrayList<String> voices = new ArrayList<String>(Arrays.asList("Baby", "Ten", "Sixteen", "Prank"));
		Adapter_Show_Change_Voice_list_Adapter adapter = new Adapter_Show_Change_Voice_list_Adapter(activity, 0, voices);

		// A null convertView makes getView inflate a new row; the ListView only serves as parent.
		View row = adapter.getView(3, null, new ListView(activity));
		TextView name = row.findViewById(R.id.TextView01);
		assertEquals("Prank", name.getText().toString());
		// Any typeface other than the default shows a custom font was set.
		assertNotEquals(Typeface.DEFAULT, name.getTypeface());
		// Position 3 is expected to get layout_back_style_4.
		assertEquals(R.drawable.layout_back_style_4, shadowOf(row.findViewById(R.id.relMainnnn22).getBackground()).getCreatedFromResId());
	}
}
