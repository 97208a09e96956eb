/*
 * Launches the app's first screens under Robolectric. On a first run the splash leads to the
 * three-page guide, and once the isFirst preference is true it leads straight to the main screen,
 * either by its timer or by skip. The tests also check that the timer starts the next screen only
 * once, and never after back. The main screen's radio buttons switch among five tab fragments, and
 * assertTabShown requires exactly the matching one to be visible, also after recreation.
 */
package com.lorvadex.cybermall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.splash.NavigationActivity;
import com.lorvadex.cybermall.activity.splash.SplashActivity;
import com.lorvadex.cybermall.fragment.classify.ClassifyFragment;
import com.lorvadex.cybermall.fragment.crowdFunding.CrowdFundingFragment;
import com.lorvadex.cybermall.fragment.home.HomeFragment;
import com.lorvadex.cybermall.fragment.mainShopCar.ShoppingCarFragment;
import com.lorvadex.cybermall.fragment.mine.MineFragment;
import com.menhoo.menhoolibrary.util.SharePreferHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch: splash, first-run guide, main frame and its five tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsGuideThenMain() throws Exception {
        Activity splash = launch(SplashActivity.class, new Intent());
        Activity guide = follow(NavigationActivity.class);
        assertTrue(splash.isFinishing());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last page without animation; idle lets the pager lay out its pages.
        pager.setCurrentItem(2, false);
        idle();
        View button = null;
        // The pager keeps neighbouring pages as children, so each child is searched for a visible
        // confirm button, and the last one found is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.tv_confim);
            if (b.getVisibility() == View.VISIBLE) {
                button = b;
            }
        }
        assertNotNull(button);
        button.performClick();
        MainActivity main = follow(MainActivity.class);
        assertTrue(guide.isFinishing());
        idle();
        assertTabShown(main, HomeFragment.class);
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        // With isFirst already true, the splash skips the guide.
        SharePreferHelper.setBooleanValues("isFirst", true);
        launch(SplashActivity.class, new Intent());
        follow(MainActivity.class);
    }

    @Test
    public void skipLeavesAtOnce() {
        // No idle runs, so the guide is started by the click itself and not by the timer.
        Activity splash = launch(SplashActivity.class, new Intent());
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void countdownOpensTheNextScreenOnceAndNothingAfterBack() throws Exception {
        // a main thread held up past the countdown still opens the guide only once
        launch(SplashActivity.class, new Intent());
        // Sleeps 4.5 s of real time without running the main looper, then idles once;
        // getNextStartedActivity removes what it returns, so the second call being null proves the
        // guide was started only once.
        Thread.sleep(4500);
        idle();
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A second splash, left by back and destroyed, must start nothing during 4.5 s of idling
        // in 100 ms steps.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        for (int i = 0; i < 45; i++) {
            Thread.sleep(100);
            idle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void recreatedMainShowsOnlyItsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ((RadioButton) main.get().findViewById(R.id.rb_main_monitoring)).performClick();
        idle();
        // After the Mine tab is selected, recreation restores the fragments, and MineFragment must
        // be the only visible tab.
        main.recreate();
        idle();
        assertTabShown(main.get(), MineFragment.class);
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = launch(MainActivity.class, new Intent());
        idle();
        // Clicks end on home, so each click switches away from the tab shown before; shown[i] is
        // the fragment that tabs[i] must show.
        int[] tabs = {R.id.rb_main_deal, R.id.rb_main_crowd_funding, R.id.rb_main_account_cheacking,
                R.id.rb_main_monitoring, R.id.rb_main_home};
        Class<?>[] shown = {ClassifyFragment.class, CrowdFundingFragment.class, ShoppingCarFragment.class,
                MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            idle();
            assertTabShown(main, shown[i]);
        }
    }

    /** The one tab fragment of the given class is visible, and every other tab fragment is hidden. */
    private static void assertTabShown(FragmentActivity main, Class<?> tab) {
        // Counts visible instances of the five tab classes; a visible one of another class fails
        // at once, and the final count rules out none or two.
        Class<?>[] all = {HomeFragment.class, ClassifyFragment.class, CrowdFundingFragment.class,
                ShoppingCarFragment.class, MineFragment.class};
        int visible = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Class<?> c : all) {
                if (c.isInstance(f) && f.isVisible()) {
                    assertEquals(tab, c);
                    visible++;
                }
            }
        }
        assertEquals(1, visible);
    }
}
