/*
 * Builds VideoViewDemo after setting the DemoActivity statics it reads, FULL_PATH and MEDIA. It
 * checks which clip the VideoView gets, when the activity finishes, and that media 0 plays
 * nothing.
 */
package com.zenritra.kamikazerace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewDemoTest
{
	private VideoViewDemo play(int media)
	{
		// Set before setup(), since the activity reads both while it is created.
		DemoActivity.FULL_PATH = "/sdcard/game/";
		DemoActivity.MEDIA = media;
		return Robolectric.buildActivity(VideoViewDemo.class).setup().get();
	}

	private static VideoView video(VideoViewDemo activity)
	{
		// The VideoView is the first child of the activity's content frame.
		return (VideoView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void playsTheClipOfItsMediaAndClosesWhenItEnds()
	{
		VideoViewDemo activity = play(3);
		ShadowVideoView shadow = shadowOf(video(activity));
		// Media 3 gives data/Video/big.avi under FULL_PATH, and the clip starts at once.
		assertEquals("/sdcard/game/data/Video/big.avi", shadow.getVideoURIString());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		assertFalse(activity.isFinishing());

		// Calling the completion listener by hand plays out the clip's end.
		shadow.getOnCompletionListener().onCompletion(null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aTouchClosesEveryClipButTheIntro()
	{
		VideoViewDemo intro = play(1);
		// The intro, media 1, ignores the touch, while media 4 finishes on the same down.
		video(intro).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(intro.isFinishing());

		VideoViewDemo gameOver = play(4);
		video(gameOver).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(gameOver.isFinishing());
	}

	@Test
	public void mediaZeroClosesAtOnceWithoutPlaying()
	{
		VideoViewDemo activity = play(0);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(video(activity)).getVideoURIString());
	}
}
