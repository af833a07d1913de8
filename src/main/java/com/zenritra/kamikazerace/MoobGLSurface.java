package com.zenritra.kamikazerace;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game's GL view. Touches are queued here on the UI thread and handed to native code by the
 * renderer on the GL thread.
 */
class MoobGLSurface extends GLSurfaceView
{
	/** False until the renderer's first surface, so the native side and sounds are set up once. */
	static boolean bLoadRender = false;

	static List<touch> touch_list = Collections.synchronizedList(new ArrayList<touch>());

	final MoobRenderer mRenderer;

	public MoobGLSurface(Context context)
	{
		super(context);
		mRenderer = new MoobRenderer(context);
		setRenderer(mRenderer);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getActionMasked();

		// A move carries every pointer; the other actions only the one that acts.
		int first = event.getActionIndex();
		int last = first;
		if(action == MotionEvent.ACTION_MOVE)
		{
			first = 0;
			last = event.getPointerCount() - 1;
		}
		for(int p = first; p <= last; p++)
		{
			touch_list.add(new touch(action, (int) event.getX(p), (int) event.getY(p), event.getPointerId(p)));
		}
		return true;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		mRenderer.stopMusic();
	}

	/**
	 * Called by the renderer once native GL state is rebuilt on a later surface.
	 */
	public void DidBecomeActive()
	{
		mRenderer.returnMusic();
	}
}
