package com.welleno.entertainment.sextips;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, with Robolectric as the host and the
 * backend stand-in serving stubs/sample.tsv, and prints what its first
 * screen shows. Run it with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		// Port 80 stays bound until stop, so stop runs in finally even if the start fails.
		BackendStandIn backend = new BackendStandIn("stubs/sample.tsv");
		try {
			DynamicAppWall wall = Robolectric.buildActivity(DynamicAppWall.class).setup().get();
			ListView list = wall.findViewById(R.id.listview);
			settle();
			System.out.println("== " + wall.getString(R.string.app_name) + " ==");
			printTexts(wall.getWindow().getDecorView());
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				System.out.println("row " + (i + 1) + ": " + ((TextView) row.findViewById(R.id.App_Name)).getText()
						+ " | " + ((TextView) row.findViewById(R.id.App_link)).getText());
			}
		} finally {
			backend.stop();
		}
	}

	// Waits, ten seconds at the most, for the background loads started so far,
	// then runs what they handed to the main looper
	public static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs its tasks one at a time in order, so countDown runs only after
		// every load queued before it. Loads queued later are not waited for.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// After ten seconds it goes on anyway; the result of await is ignored.
		done.await(10, TimeUnit.SECONDS);
		// This runs what the finished loads posted to the main looper, such as filling the list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void printTexts(View view) {
		// Hidden views are skipped, and so is the list, whose rows start prints from its adapter.
		if (view.getVisibility() != View.VISIBLE || view instanceof ListView) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("[" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
