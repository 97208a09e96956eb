/*
 * Runs the app's launch flow twice under Robolectric and prints the name of each screen it
 * reaches; it asserts nothing itself. The first run goes from the splash screen to the navigation
 * pager, clicks its visible confirm buttons and then waits for the main screen. The second run
 * waits for the main screen straight after the splash screen.
 */
package com.lorvadex.cybermall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.splash.NavigationActivity;
import com.lorvadex.cybermall.activity.splash.SplashActivity;

import org.junit.Test;

/**
 * Starts the app (README: "Start the app"): the backend stand-in, then SplashActivity twice under
 * Robolectric, printing each screen reached. Not part of the test run: surefire picks it only by name.
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + server.baseUrl());
        for (int run = 1; run <= 2; run++) {
            System.out.println("Launch " + run + ": " + show(launch(SplashActivity.class, new Intent())));
            // Run 1 waits for the navigation pager and run 2 for the main screen, so the order of
            // the two runs matters.
            Activity next = run == 1 ? follow(NavigationActivity.class) : follow(MainActivity.class);
            System.out.println("  -> " + show(next));
            if (next instanceof NavigationActivity) {
                ViewPager pager = (ViewPager) next.findViewById(R.id.viewpager);
                // Jumps without animation to the page at index 2. The idle call then lets the
                // pager lay out that page before its children are searched.
                pager.setCurrentItem(2, false);
                idle();
                // Looks through every attached page, because pages that lack the confirm view
                // return null. Only visible buttons are clicked.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View button = pager.getChildAt(i).findViewById(R.id.tv_confim);
                    if (button != null && button.getVisibility() == View.VISIBLE) {
                        button.performClick();
                    }
                }
                System.out.println("  -> " + show(follow(MainActivity.class)));
            }
        }
    }

    /**
     * Simple class name only, e.g. "MainActivity".
     */
    private static String show(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
