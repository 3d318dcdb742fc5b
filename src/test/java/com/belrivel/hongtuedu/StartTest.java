/*
 * Follows a first launch with a new StubServer. After 3 s of looper clock, the welcome screen
 * finishes and starts the guide. The guide's pager has three pages; left on its last page for 2 s,
 * it starts the main screen and clears the first-run flag.
 */
package com.belrivel.hongtuedu;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.belrivel.hongtuedu.activity.GuideActivity;
import com.belrivel.hongtuedu.activity.WelcomeActivity;
import com.belrivel.hongtuedu.view.GuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstRunGoesFromWelcomeThroughGuideToMain() throws Exception {
		Robo.start();
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		Robo.later(3000);
		Robo.waitFor(welcome::isFinishing);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		// The guide view's first child is its pager.
		ViewPager pager = (ViewPager) ((GuideView) guide.findViewById(R.id.guide)).getChildAt(0);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		Robo.later(2000);
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The first-run flag is already false once the guide has started the main screen.
		assertFalse(MyApplication.UserPreferences.getIsFirst());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(main.findViewById(R.id.ll_bnv_03));
	}
}
