/*
 * Checks the game's Java side under Robolectric. start() launches DemoActivity and calls the
 * renderer's surface callbacks by hand, and frame() draws one frame and runs what it posted to the
 * UI thread. ShadowMoobRenderer answers the renderer's native calls, so each test queues ids or
 * values in its static fields and draws frames. It then checks what Java did: MediaPlayer states,
 * dialogs, started intents and the scores held by InfinitAPI.
 */
package com.zenritra.kamikazerace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenritra.InfinitAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** The game's features through DemoActivity as the launcher starts it, the GL thread played by hand. */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest
{
	/**
	 * Kept so a test can drive later lifecycle steps such as pause and resume.
	 */
	private ActivityController<DemoActivity> controller;
	private DemoActivity activity;
	/**
	 * The renderer owned by the activity's GL view; tests call its GL callbacks directly, so no GL
	 * thread runs.
	 */
	private MoobRenderer renderer;

	@Before
	public void start()
	{
		// Statics live on from one test to the next, so the shadow's records, the surface's
		// first-surface flag, queued touches and the score service are cleared first; with
		// bLoadRender false, the onSurfaceCreated call below counts as the first surface again.
		ShadowMoobRenderer.reset();
		MoobGLSurface.bLoadRender = false;
		MoobGLSurface.touch_list.clear();
		InfinitAPI.scores.clear();
		InfinitAPI.context = null;
		// Read by DemoActivity.onCreate as DeviceID and handed to nativeInit, where the first test
		// finds it as deviceId.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		// Gives every data source a 5000 ms clip with no preparation delay, so the shadow players
		// behind the renderer's sounds have media to prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));

		// setup() runs create, start and resume, so onCreate has already built mGLView and set it
		// as the content view.
		controller = Robolectric.buildActivity(DemoActivity.class).setup();
		activity = controller.get();
		renderer = DemoActivity.mGLView.mRenderer;
		// The GL arguments are null; these two calls give the native side its init and one 800x480
		// resize, as the shadow records them.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 480);
	}

	/**
	 * One frame is the renderer's draw followed by idling the main looper, so anything it posted
	 * with runOnUiThread, such as a dialog or the leaderboard, has run before a test asserts.
	 */
	private void frame()
	{
		renderer.onDrawFrame(null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static State state(int sound)
	{
		// MoobRenderer.sounds is indexed by the id native returns, so sound 2 here is the player
		// that a queued play of 2 created.
		return shadowOf(MoobRenderer.sounds[sound]).getState();
	}

	@Test
	public void startInitsNativeResizesOnceAndMirrorsNameAndScore()
	{
		assertEquals(activity.getExternalFilesDir(null).getAbsolutePath() + "/", ShadowMoobRenderer.path);
		assertEquals("device-7", ShadowMoobRenderer.deviceId);
		assertEquals(DemoActivity.mGLView, shadowOf(activity).getContentView());
		// A second change to the same 800x480 size adds no resize, so native sees that size only
		// once.
		renderer.onSurfaceChanged(null, 800, 480);
		assertEquals(1, ShadowMoobRenderer.resizes.size());
		assertArrayEquals(new int[] {800, 480}, ShadowMoobRenderer.resizes.get(0));

		// The shadow returns these on every frame; one draw copies them into DemoActivity's Name
		// and Score and counts one native render.
		ShadowMoobRenderer.name = "Ace";
		ShadowMoobRenderer.score = 42;
		frame();
		assertEquals("Ace", DemoActivity.Name);
		assertEquals(42, DemoActivity.Score);
		assertEquals(1, ShadowMoobRenderer.frames);
	}

	@Test
	public void touchesReachNativeInOrderWithEveryPointerOfAMove()
	{
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		ids[0].id = 0;
		ids[1].id = 1;
		at[0].x = 10;
		at[0].y = 20;
		at[1].x = 50;
		at[1].y = 60;
		// Pointer index 1 goes in the bits above ACTION_POINTER_INDEX_SHIFT: 6 | (1 << 8) = 262,
		// so getActionMasked gives ACTION_POINTER_UP and getActionIndex gives 1.
		int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		for(int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, pointerUp})
		{
			// The down carries only pointer 0; the move and the pointer-up carry both pointers.
			int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
			// The GL view only queues the touch here; native sees nothing until the next frame
			// drains the queue.
			DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		}
		frame();

		List<int[]> touches = ShadowMoobRenderer.touches;
		// The down gives one entry, the move one per pointer (two) and the pointer-up only its
		// acting pointer 1: four in all, in dispatch order.
		assertEquals(4, touches.size());
		assertArrayEquals(new int[] {MotionEvent.ACTION_DOWN, 10, 20, 0}, touches.get(0));
		assertArrayEquals(new int[] {MotionEvent.ACTION_MOVE, 10, 20, 0}, touches.get(1));
		assertArrayEquals(new int[] {MotionEvent.ACTION_MOVE, 50, 60, 1}, touches.get(2));
		assertArrayEquals(new int[] {MotionEvent.ACTION_POINTER_UP, 50, 60, 1}, touches.get(3));
		assertTrue(MoobGLSurface.touch_list.isEmpty());
	}

	@Test
	public void soundsPlayFromTheDataFolderRestartStopAndLoop()
	{
		ShadowMoobRenderer.playSounds.add(2);
		ShadowMoobRenderer.loopSounds.add(3);
		frame();
		MediaPlayer brake = MoobRenderer.sounds[2];
		// The sound was loaded from the Audio folder under FULL_PATH.
		assertEquals(DataSource.toDataSource(DemoActivity.FULL_PATH + "Audio/brake.wav"), shadowOf(brake).getDataSource());
		assertEquals(State.STARTED, state(2));
		assertTrue(MoobRenderer.sounds[3].isLooping());

		// Moving the clip to 1200 ms and asking native to play it again sets it back to 0, so a
		// repeated play restarts the sound from its start.
		shadowOf(brake).setCurrentPosition(1200);
		ShadowMoobRenderer.playSounds.add(2);
		frame();
		assertEquals(0, brake.getCurrentPosition());

		// A stop and a play of the same sound in one frame leave it playing.
		ShadowMoobRenderer.stopSounds.add(3);
		ShadowMoobRenderer.stopSounds.add(2);
		ShadowMoobRenderer.playSounds.add(2);
		frame();
		assertEquals(State.STARTED, state(2));
		frame();
		assertEquals(State.PAUSED, state(3));
		assertEquals(State.PAUSED, state(2));
	}

	@Test
	public void pauseStopsTheMusicAndANewSurfaceBringsTheKamikazeTrackBack()
	{
		ShadowMoobRenderer.playSounds.add(1);
		ShadowMoobRenderer.loopSounds.add(3);
		frame();
		// Pausing the activity reaches stopMusic through the GL view's onPause, which pauses both
		// the once-played sound 1 and the looping sound 3.
		controller.pause();
		assertEquals(State.PAUSED, state(1));
		assertEquals(State.PAUSED, state(3));

		controller.resume();
		// A later surface: bLoadRender is already set, so nativeInitGL is counted once for this
		// one new surface, and sound 1 plays again while the looping sound 3 stays paused.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		// The new size is the second recorded resize.
		assertArrayEquals(new int[] {480, 800}, ShadowMoobRenderer.resizes.get(1));
		assertEquals(1, ShadowMoobRenderer.initGL);
		assertEquals(State.STARTED, state(1));
		assertEquals(State.PAUSED, state(3));

		// Once native stopped the track, coming back leaves it off.
		ShadowMoobRenderer.stopSounds.add(1);
		// This frame hands native's stop of sound 1 to Java, after which another new surface does
		// not restart the track.
		frame();
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		assertEquals(State.PAUSED, state(1));
	}

	@Test
	public void voidCallOneOpensTheNameDialogWhoseOkSetsTheName()
	{
		ShadowMoobRenderer.name = "Ace";
		// Void call 1 opens the name dialog; the frame's idle runs its UI-thread runnable, which
		// fills the field from the Name that the same frame copied from native.
		ShadowMoobRenderer.voidCalls.add(1);
		frame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText username = dialog.findViewById(R.id.username_edit);
		assertEquals("Ace", username.getText().toString());

		username.setText("Zed");
		// OK writes the field's text into Name. No frame is drawn afterwards, since each frame
		// copies native's name back over Name.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Zed", DemoActivity.Name);
	}

	@Test
	public void scoresReachTheServiceAndVoidCallFiveListsThemBestFirst()
	{
		// One score sits on each of the three score queues; after two frames all three reach the
		// service in L1, L2, L3 order, unsorted.
		ShadowMoobRenderer.scoresL1.add(300);
		ShadowMoobRenderer.scoresL2.add(900);
		ShadowMoobRenderer.scoresL3.add(500);
		frame();
		frame();
		assertEquals(List.of(300, 900, 500), InfinitAPI.scores);

		// Void call 5 opens the leaderboard, which lists the scores best first, each as a rank, a
		// dot and two spaces.
		ShadowMoobRenderer.voidCalls.add(5);
		frame();
		CharSequence[] rows = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		assertArrayEquals(new CharSequence[] {"1.  900", "2.  500", "3.  300"}, rows);
	}

	@Test
	public void everyVoidCallAndAchievementQueuedInAFrameIsHandled()
	{
		// Eight void calls and two achievements are queued before a single frame; the emptied
		// queues and the one counted render show that the renderer reads every queued id within
		// that frame.
		for(int id : new int[] {2, 3, 4, 6, 7, 10, 11, 12})
		{
			ShadowMoobRenderer.voidCalls.add(id);
		}
		ShadowMoobRenderer.achievements.add(9);
		ShadowMoobRenderer.achievements.add(1);
		frame();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// One call in the batch opens this store search intent.
		assertEquals("market://search?q=pub:Zenritra", store.getDataString());
		assertEquals(activity, InfinitAPI.context);
		assertTrue(ShadowMoobRenderer.voidCalls.isEmpty());
		assertTrue(ShadowMoobRenderer.achievements.isEmpty());
		assertEquals(1, ShadowMoobRenderer.frames);

		// Cleared so the next check shows that void call 13 itself starts the score service; it
		// opens no store page.
		InfinitAPI.context = null;
		ShadowMoobRenderer.voidCalls.add(13);
		frame();
		assertEquals(activity, InfinitAPI.context);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aClipAskedForByNativeStartsVideoViewDemo()
	{
		// Native asks for clip 4: Java stores it in DemoActivity.MEDIA and starts VideoViewDemo,
		// which reads it.
		ShadowMoobRenderer.videos.add(4);
		frame();
		Intent clip = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewDemo.class.getName(), clip.getComponent().getClassName());
		assertEquals(4, DemoActivity.MEDIA);
	}
}
