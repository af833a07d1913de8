package com.zenritra.kamikazerace;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The device's part, standing in for a phone: starts DemoActivity as Android's launcher would,
 * plays the GL thread (surface created and sized, frames drawn), taps the GL view and prints the
 * app's log. Run by the README's start command, not by its test command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart
{
	@Test
	public void start()
	{
		ShadowLog.stream = System.out;
		// The device's own id, which DemoActivity reads as DeviceID.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c0e71b4d856");
		DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
		MoobRenderer renderer = DemoActivity.mGLView.mRenderer;
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 480);
		for(int frame = 0; frame < 3; frame++)
		{
			if(frame == 1)
			{
				long now = SystemClock.uptimeMillis();
				DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 240, 0));
				DemoActivity.mGLView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 400, 240, 0));
			}
			renderer.onDrawFrame(null);
		}
		activity.finish();
	}
}
