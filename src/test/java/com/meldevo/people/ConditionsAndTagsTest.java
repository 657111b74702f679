/*
 * Tests screens started directly with Robolectric, since no other screen opens them in these
 * tests. It covers picking a dating condition and getting it back as a result and on the next
 * start. It also covers showing partner and personal tags from intent extras and moving on to the
 * matches screen. Each test signs in first, then builds the activity with the extras that its code
 * reads.
 */
package com.meldevo.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.meldevo.R;
import com.meldevo.tab.lotluck.LotLuckMorePersonActy;
import com.meldevo.tab.lotluck.LotLuckMoreTagsActy;
import com.meldevo.tab.lotluck.LotLuckTagsActy;
import com.meldevo.tab.lotluck.LotLuckWantedActy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** L14-L15: the screens nothing opens, started with what their code reads. */
public class ConditionsAndTagsTest extends PeopleTestCase {

	/** L14: a condition picked is returned to the caller and shown again next time. */
	@Test
	public void datingConditionsAreReturnedAndKept() throws Exception {
		signIn("13900000090", "pw90");
		LotLuckWantedActy wanted = Robolectric.buildActivity(LotLuckWantedActy.class).setup().get();
		wanted.findViewById(R.id.luck_want_ll_edu).performClick();
		final ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dcl_lv_select);
		waitFor(() -> choices.getChildCount() > 3);
		// The test waits until the dialog list has more than three rows, then clicks the row at
		// position 3. That choice comes back as edu "3" and is shown as "本科".
		choices.performItemClick(choices.getChildAt(3), 3, 3);
		wanted.findViewById(R.id.title_bar).findViewById(R.id.tb_btn_right).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(wanted).getResultCode());
		assertEquals("3", shadowOf(wanted).getResultIntent().getStringExtra("edu"));
		// A fresh instance shows "本科" without any extras, so the choice is kept between starts.
		LotLuckWantedActy again = Robolectric.buildActivity(LotLuckWantedActy.class).setup().get();
		assertEquals("本科", text(again, R.id.luck_want_tv_edu));
	}

	/** L15: the partner tags, then the personal tags and hobbies, then "find a match". */
	@Test
	public void tagsThenMoreTagsThenMatches() throws Exception {
		signIn("13900000091", "pw91");
		Intent intent = new Intent().putExtra("materRequirement", "age 25-30,height 165-175").putExtra("personTags", "旅行,读书")
				.putExtra("hobbys", "跑步");
		LotLuckTagsActy tags = Robolectric.buildActivity(LotLuckTagsActy.class, intent).setup().get();
		// The comma-separated requirement "age 25-30,height 165-175" is shown as one bracketed tag
		// per part, with the keys shown as 年龄 and 身高.
		assertTrue(screen(tags), screen(tags).contains("[年龄 25-30] [身高 165-175]"));

		tags.findViewById(R.id.luck_tag_ll_more).performClick();
		LotLuckMoreTagsActy more = next(tags);
		assertTrue(screen(more), screen(more).contains("[旅行] [读书]") && screen(more).contains("[跑步]"));

		more.findViewById(R.id.luck_more_tag_ib_detail).performClick();
		// The started activity is only checked by class name. The matches screen is not launched
		// here.
		assertEquals(LotLuckMorePersonActy.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
	}
}
