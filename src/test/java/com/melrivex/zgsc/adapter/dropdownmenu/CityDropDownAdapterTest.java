/*
 * Builds a CityDropDownAdapter over three labels and asks it for rows through getView with a
 * FrameLayout parent. The first call inflates a new row for position 1 after setSelectPosition(1).
 * The second call passes that same row back as convertView for position 2, so the adapter must
 * clear the selected state and the right-hand drawable it set before.
 */
package com.melrivex.zgsc.adapter.dropdownmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The market page's city drop-down: the picked city is the one row marked, also in a reused row. */
@RunWith(RobolectricTestRunner.class)
public class CityDropDownAdapterTest {

    @Test
    public void pickedCityIsTheOnlyMarkedRow() {
        Context context = RuntimeEnvironment.getApplication();
        CityDropDownAdapter adapter = new CityDropDownAdapter(context, new String[]{"不限", "武汉", "荆州"});
        FrameLayout parent = new FrameLayout(context);

        adapter.setSelectPosition(1);
        // A null convertView forces a freshly inflated row.
        View picked = adapter.getView(1, null, parent);
        TextView pickedText = picked.findViewById(R.id.text);
        assertEquals("武汉", pickedText.getText().toString());
        assertTrue(pickedText.isSelected());
        // Index 2 of getCompoundDrawables is the right-hand drawable, which marks the picked row.
        assertNotNull(pickedText.getCompoundDrawables()[2]);

        // the same row view reused for another city loses the mark
        View reused = adapter.getView(2, picked, parent);
        TextView reusedText = reused.findViewById(R.id.text);
        assertEquals("荆州", reusedText.getText().toString());
        assertFalse(reusedText.isSelected());
        assertNull(reusedText.getCompoundDrawables()[2]);
        // getCount equals the length of the array given to the constructor.
        assertEquals(3, adapter.getCount());
    }
}
