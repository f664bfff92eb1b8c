/*
 * Robolectric tests that drive the app's screens and the app wall against a local backend fed from
 * a temporary tab-separated file. They check views, started intents, the static SavedResources
 * blocks and the backend's click counts. Each test that needs data calls serve first, then starts
 * an activity or an MM load, then calls settle so background requests finish and their results
 * reach the main looper before any assert. The blocks and the backend outlive a test, so reset
 * stops the server and nulls the blocks after every test; otherwise the next serve could not bind
 * its port and later tests would see earlier data.
 */
package com.welleno.entertainment.sextips;

import static com.welleno.entertainment.sextips.Launcher.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.BackendStandIn;

import com.belvinex.mmappwall.AppWallClassic;
import com.belvinex.mmappwall.MM;
import com.belvinex.resources.Pictures;
import com.belvinex.resources.SavedResources;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Every served row reuses this Base64 PNG, so decoding it in the app gives a drawable the
	 * tests can assert is not null.
	 */
	static final String IMAGE = Pictures.appWall_bg;
	/**
	 * The store page that the rate button and the share text are expected to carry.
	 */
	static final String PLAY = "https://play.google.com/store/apps/details?id=com.welleno.entertainment.sextips";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	BackendStandIn backend;

	@After
	public void reset() {
		// A test may fail, or need no data, before serve runs, so backend can still be null here.
		if (backend != null) {
			backend.stop();
		}
		clearBlocks();
	}

	static void clearBlocks() {
		// These are static fields, so without clearing them one test's loads would carry into the
		// next.
		SavedResources.appWall_blockOne = SavedResources.appWall_blockTwo = SavedResources.appWall_blockThree = null;
		SavedResources.appWall_blockFour = SavedResources.appWall_blockFive = SavedResources.appWall_blockSix = null;
	}

	// Serves the promoted apps Love Quotes and Couple Games, and six rows on each
	// AppWall page, "AppWall<page> app <k>"; the second row of each has no url
	void serve(boolean withRows) throws Exception {
		List<String> rows = new ArrayList<String>();
		if (withRows) {
			rows.add("get_adultapps.php\tLove Quotes\t" + IMAGE + "\thttps://example.com/love");
			rows.add("get_adultapps.php\tCouple Games\t" + IMAGE + "\thttps://example.com/games");
			for (int page = 4; page <= 6; page++) {
				for (int k = 1; k <= 6; k++) {
					rows.add("AppWall" + page + ".php\tAppWall" + page + " app " + k + "\t" + IMAGE + "\t" + url(k));
				}
			}
		}
		// With withRows false the file is empty, so every known page answers success 0.
		File data = folder.newFile();
		Files.write(data.toPath(), rows);
		backend = new BackendStandIn(data.getPath());
	}

	static String url(int k) {
		// Only k 2 maps to an empty url, so the strip tap test can check that an empty link opens
		// nothing.
		return k == 2 ? "" : "https://example.com/" + k;
	}

	static DynamicAppWall startWall() throws Exception {
		// setup runs the creation lifecycle; settle then lets the loads those callbacks began
		// finish and deliver their results.
		DynamicAppWall wall = Robolectric.buildActivity(DynamicAppWall.class).setup().get();
		settle();
		return wall;
	}

	static String[][] blocks() {
		// Ordered so that index k-1 holds block k, which the load tests compare with row k of a
		// page.
		return new String[][] { SavedResources.appWall_blockOne, SavedResources.appWall_blockTwo,
				SavedResources.appWall_blockThree, SavedResources.appWall_blockFour,
				SavedResources.appWall_blockFive, SavedResources.appWall_blockSix };
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void tap(View view) {
		// Sends a down and then an up at the origin, so the view gets a full tap through its touch
		// path rather than through performClick.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static void pressBack(Activity activity) {
		// The platform's default back handling acts on the up event after a tracked down, so both
		// events are needed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static Intent started(Activity activity) {
		// Pops the next intent the activity started, so each call consumes one; it gives null when
		// none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	// The app wall's parent layout: its top bar, then the six strips
	static ViewGroup wallParent(Activity classic) {
		ViewGroup content = classic.findViewById(android.R.id.content);
		// Goes three levels below the content frame, each time through child 0. A change to the
		// wall's nesting breaks every test that uses this.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void startShowsThePromotedAppsAsRows() throws Exception {
		serve(true);
		DynamicAppWall wall = startWall();
		ListView list = wall.findViewById(R.id.listview);
		// Two rows, because the file lists two get_adultapps.php entries; the AppWall rows belong
		// to other pages and do not appear.
		assertEquals(2, list.getCount());
		// Index 1 is the second row served, Couple Games.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Couple Games", text(row, R.id.App_Name));
		assertEquals("https://example.com/games", text(row, R.id.App_link));
		assertNotNull(((ImageView) row.findViewById(R.id.App_Icon)).getDrawable());
		assertEquals(View.GONE, wall.findViewById(R.id.pleaseconnect).getVisibility());
	}

	@Test
	public void withoutNetworkThePleaseConnectTextShowsInsteadOfTheList() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Clearing the active network makes the connectivity check report false. No backend is
		// started, so nothing could load anyway.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		DynamicAppWall wall = startWall();
		assertEquals(View.VISIBLE, wall.findViewById(R.id.pleaseconnect).getVisibility());
		assertEquals(View.GONE, wall.findViewById(R.id.listview).getVisibility());
	}

	@Test
	public void tappingARowOpensItsLinkAndCountsAClick() throws Exception {
		serve(true);
		DynamicAppWall wall = startWall();
		ListView list = wall.findViewById(R.id.listview);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent open = started(wall);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(Uri.parse("https://example.com/love"), open.getData());
		// The click is reported in the background, so the count is only visible after settle.
		settle();
		// The backend counts update_adultclicks.php only for a name listed under
		// get_adultapps.php, so a count of 1 also shows that the right name was sent.
		assertEquals(1, backend.clicks("update_adultclicks.php", "Love Quotes"));
	}

	@Test
	public void rateMoreShareAndWhatsappStartTheirIntents() throws Exception {
		// No serve is needed here, because these buttons do not call the backend.
		DynamicAppWall wall = startWall();
		tap(wall.findViewById(R.id.Rateme_new));
		assertEquals(Uri.parse(PLAY), started(wall).getData());
		tap(wall.findViewById(R.id.more_new));
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Dev++Studio"),
				started(wall).getData());

		tap(wall.findViewById(R.id.Share_new));
		// The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so the send
		// intent is read from there.
		Intent share = started(wall).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Sex Tips \nDownload this free application and enjoy\n" + PLAY,
				share.getStringExtra(Intent.EXTRA_TEXT));
		// Sharing also writes an image to external storage; only a non-empty file is checked.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "promotional_bottle_photo_frames.jpg").length() > 0);

		tap(wall.findViewById(R.id.whatsapp_button));
		Intent whatsapp = started(wall).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
		// The send intent is pinned to one package, so only that app can handle it.
		assertEquals("com.whatsapp", whatsapp.getPackage());
	}

	@Test
	public void enterOpensMainActivity() throws Exception {
		DynamicAppWall wall = startWall();
		wall.findViewById(R.id.Enter_button).performClick();
		assertEquals(MainActivity.class.getName(), started(wall).getComponent().getClassName());
	}

	@Test
	public void tipButtonsShowTheirTipsAndBackReturnsToTheAppWall() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = main.findViewById(android.R.id.content);
		// The tip buttons are the children of the first group under the content view; k 0 and 6
		// are the first and the seventh button.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		String[] tips = main.getResources().getStringArray(R.array.tips);
		for (int k : new int[] { 0, 6 }) {
			buttons.getChildAt(k).performClick();
			// Starts DisplayActivity with the intent that MainActivity started, so button index k
			// must show tips[k].
			DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, started(main)).setup().get();
			assertEquals(tips[k], text(display.getWindow().getDecorView(), R.id.tip));
		}
		// Both intents from the tip buttons were already consumed, so the next started intent is
		// the one sent by back.
		pressBack(main);
		assertTrue(main.isFinishing());
		assertEquals(DynamicAppWall.class.getName(), started(main).getComponent().getClassName());
	}

	@Test
	public void successiveLoadsFillTheSixBlocksFromTheThreePagesInTurn() throws Exception {
		serve(true);
		for (int page = 4; page <= 6; page++) {
			// Each new MM loads the next page: after serve the first load fills the blocks from
			// page 4, the second from page 5 and the third from page 6. The blocks are never
			// cleared between loads, so each pass also proves that all six were overwritten.
			new MM(RuntimeEnvironment.getApplication());
			settle();
			for (int k = 1; k <= 6; k++) {
				assertArrayEquals(new String[] { "AppWall" + page + " app " + k, IMAGE, url(k) }, blocks()[k - 1]);
			}
		}
	}

	@Test
	public void backOpensTheAppWallWhoseStripsWaitForTheirBlocks() throws Exception {
		serve(true);
		DynamicAppWall wall = startWall();
		pressBack(wall);
		Intent open = started(wall);
		assertEquals(AppWallClassic.class.getName(), open.getComponent().getClassName());
		// With the blocks cleared, every strip must start with a progress bar as child 0.
		clearBlocks();
		AppWallClassic classic = Robolectric.buildActivity(AppWallClassic.class, open).setup().get();
		for (int k = 1; k <= 6; k++) {
			assertTrue(((ViewGroup) wallParent(classic).getChildAt(k)).getChildAt(0) instanceof ProgressBar);
		}
		// Starting DynamicAppWall already ran one MM load, of page 4, so this MM is the second
		// load and the strips are expected to show page 5.
		new MM(classic);
		settle();
		// Advances the main-looper clock by two seconds so the strips waiting for their blocks can
		// pick them up; idle alone runs only the tasks due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (int k = 1; k <= 6; k++) {
			ViewGroup strip = (ViewGroup) wallParent(classic).getChildAt(k);
			assertNotNull(((ImageView) strip.getChildAt(0)).getDrawable());
			assertEquals("AppWall5 app " + k, ((TextView) strip.getChildAt(1)).getText().toString());
		}
	}

	@Test
	public void tappingAStripOpensItsUrlAndCountsAClickButAnEmptyUrlOpensNothing() throws Exception {
		serve(true);
		// The load runs before the wall is built, so the strips start with the page 4 blocks
		// already set.
		new MM(RuntimeEnvironment.getApplication());
		settle();
		AppWallClassic classic = Robolectric.buildActivity(AppWallClassic.class).setup().get();
		wallParent(classic).getChildAt(1).performClick();
		assertEquals(Uri.parse(url(1)), started(classic).getData());
		settle();
		// The strip reports the click to AppWallClicks.php, which the backend tallies by the name
		// sent.
		assertEquals(1, backend.clicks("AppWallClicks.php", "AppWall4 app 1"));
		wallParent(classic).getChildAt(2).performClick();
		// Strip 2 has the empty url, so no intent is started and started gives null.
		assertNull(started(classic));
	}

	@Test
	public void closeAndBackFinishTheAppWallAndGoHome() throws Exception {
		AppWallClassic closed = Robolectric.buildActivity(AppWallClassic.class).setup().get();
		((ViewGroup) wallParent(closed).getChildAt(0)).getChildAt(1).performClick();
		AppWallClassic backed = Robolectric.buildActivity(AppWallClassic.class).setup().get();
		pressBack(backed);
		for (Activity classic : Arrays.asList(closed, backed)) {
			assertTrue(classic.isFinishing());
			// Both routes start a home intent as well as finishing the activity.
			assertTrue(started(classic).hasCategory(Intent.CATEGORY_HOME));
		}
	}

	// A backend answering success 0, then none listening: nothing is filled, nothing crashes
	@Test
	public void failedLoadsLeaveTheListEmptyAndTheBlocksNull() throws Exception {
		serve(false);
		// In pass 0 the backend answers success 0 for every page. In pass 1 it has been stopped,
		// so the request fails to connect. The list and the blocks must stay empty either way.
		for (int i = 0; i < 2; i++) {
			DynamicAppWall wall = startWall();
			assertEquals(0, ((ListView) wall.findViewById(R.id.listview)).getCount());
			// new String[6][] is six null entries, matching six blocks that were never set.
			assertArrayEquals(new String[6][], blocks());
			backend.stop();
		}
	}
}
