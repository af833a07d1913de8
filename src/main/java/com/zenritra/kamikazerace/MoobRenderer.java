/*
 * Connects a native game engine on the GL render thread to Android Java services. Each frame,
 * onDrawFrame passes queued touch events to native code. It then polls native functions that
 * return integer request codes for sounds, leaderboard scores, achievements, platform calls and
 * video, and handles each before nativeRender draws. Sound ids and call ids are matched against
 * enum ordinals, so each enum's order must match the codes native code returns. The static flag
 * MoobGLSurface.bLoadRender records whether native init has already run, so a later renderer keeps
 * the existing sound players and only reloads GL state.
 */
package com.zenritra.kamikazerace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.zenritra.InfinitAPI;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class MoobRenderer implements GLSurfaceView.Renderer
{
	/**
	 * Ordinals are the sound ids exchanged with native code; SND_none holds ordinal 0 so a native
	 * return of 0 means no sound, and for example a return of 3 selects SND_engine.
	 */
	enum SoundList
	{
		SND_none,

		SND_kamikaze,        //1
		SND_brake,           //2
		SND_engine,          //3
		SND_FatalCrash,      //4
		SND_impacts,         //5
		SND_nearmiss_oncoming, //6
		SND_start,			//7
	};

	/**
	 * Static and indexed by sound id; slots are filled lazily by createSound and survive renderer
	 * re-creation, while ids 1 to 7 are the only ones with a file path.
	 */
	static MediaPlayer[] sounds;

	/**
	 * Holds the kamikaze id while that track is wanted and 0 otherwise; returnMusic reads it to
	 * decide whether to resume.
	 */
	private int			curMusic = 0;

	enum AchivList
	{
		ACH_Kamikazed,
		ACH_Survived_25_miles,
		ACH_Survived_100_miles,
		ACH_Vulcan,
		ACH_Banshee,
		ACH_30_seconds_on_opposite_lane,
		ACH_Milleage_1000,
		ACH_2_minutes_undamaged,
		ACH_Speed_Devil,
	};

	/**
	 * Ordinals are the request codes returned by nativeVoidCall; VCL_none keeps 0 as no request.
	 */
	enum VoidCallList
	{
		VCL_none,
		VCL_OpenDialogName,      //1
		VCL_GetScores,           //2
		VCL_SetScores,           //3
		VCL_OpenOF,              //4
		VCL_OpenLeaderboards,	 //5
		VCL_OpenAchievements,    //6
		VCL_OpenMoreApps,        //7
		VCL_Heyzap,              //8
		VCL_Buy,                 //9
		VCL_ShowAds,             //10
		VCL_HideAds,             //11
		VCL_InitJava,            //12
		VCL_InitJavaDemo,        //13
	};
	
	private static final String TAG = "Renderer";
	private Context context;

	private static boolean loadOF = false;
	public MoobRenderer(Context context)
	{
		this.context = context;
		
		// The array is allocated only before the first load, so a renderer built after bLoadRender
		// is set keeps the players already created.
		if(!MoobGLSurface.bLoadRender)
		{
			Log.i(TAG,"MoobRenderer (Context context)");
			
			sounds = new MediaPlayer[30];
			for(int _id=0; _id < 30; _id++)
			{
				sounds[_id] = null;
			}
		}
	}  
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// Zeroing the size makes the next onSurfaceChanged pass the dimensions to nativeResize.
		DemoActivity.g_iScreenWidth = 0;
		DemoActivity.g_iScreenHeight = 0;
		if(!MoobGLSurface.bLoadRender)
		{
			Log.i(TAG,"onSurfaceCreated = " + DemoActivity.FULL_PATH);
			nativeInit(DemoActivity.FULL_PATH, DemoActivity.DeviceID);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h)
	{
		// Only the first size report after onSurfaceCreated reaches nativeResize; later reports
		// are ignored until the surface is created again.
		if(DemoActivity.g_iScreenWidth == 0 && DemoActivity.g_iScreenHeight == 0)
		{
			Log.i(TAG,"onSurfaceChanged(GL10 gl, int "+w+", int "+h+")");
			DemoActivity.g_iScreenWidth = w;
			DemoActivity.g_iScreenHeight = h;
			
			nativeResize(w,h);
		}
		
		// On the first surface change this only sets the flag; on later ones GL resources are
		// reloaded through nativeInitGL and the view is told it is active again.
		if(!MoobGLSurface.bLoadRender)
		{
			MoobGLSurface.bLoadRender = true;
		}
		else
		{
			if(DemoActivity.mGLView != null)
			{
				nativeInitGL();
				DemoActivity.mGLView.DidBecomeActive();
			}
		}
	}

	private void createSound(int _id)
	{
		Log.d(TAG,"createSound");
		
		if(sounds[_id]==null)
		{
			Log.d(TAG,"sounds[_id]==null");

			// An id with no matching branch keeps this empty path, and the resulting failure in
			// setDataSource or prepare is only logged.
			String PATH_TO_FILE = "";
			
			if(_id==SoundList.SND_kamikaze.ordinal())
			{
				PATH_TO_FILE = DemoActivity.FULL_PATH + "Audio/kamikaze.mp3";
			}
			if(_id==SoundList.SND_brake.ordinal())
			{
				PATH_TO_FILE = DemoActivity.FULL_PATH + "Audio/brake.wav";
			}
			if(_id==SoundList.SND_engine.ordinal())
			{
				PATH_TO_FILE = DemoActivity.FULL_PATH + "Audio/engine.mp3";
			}
			if(_id==SoundList.SND_FatalCrash.ordinal())
			{
				PATH_TO_FILE = DemoActivity.FULL_PATH + "Audio/FatalCrash.wav";
			}
			if(_id==SoundList.SND_impacts.ordinal())
			{
				PATH_TO_FILE = DemoActivity.FULL_PATH + "Audio/impacts.wav";
			}
			if(_id==SoundList.SND_nearmiss_oncoming.ordinal())
			{
				PATH_TO_FILE = DemoActivity.FULL_PATH + "Audio/nearmiss_oncoming.wav";
			}
			if(_id==SoundList.SND_start.ordinal())
			{
				PATH_TO_FILE = DemoActivity.FULL_PATH + "Audio/start.wav";
			}
			
			// The player is stored before preparing, so after a caught failure the slot stays
			// non-null and createSound will not build it again.
			sounds[_id] = new MediaPlayer();

			try
			{
				Log.d(TAG,"setDataSource");
				sounds[_id].setDataSource(PATH_TO_FILE);
				sounds[_id].prepare();
			}
			catch (IllegalArgumentException e)
			{
				Log.d(TAG,"IllegalArgumentException = " + e);
				e.printStackTrace();
			}
			catch (IllegalStateException e)
			{
				Log.d(TAG,"IllegalStateException = " + e);
				e.printStackTrace();
			}
			catch (IOException e)
			{
				Log.d(TAG,"IOException = " + e);
				e.printStackTrace();
			}
		}
	}

	private void playSound(int _id)
	{
		Log.d(TAG,"playSound _id = "+ _id);
		
		// Only the kamikaze track is recorded as current music.
		if(_id==SoundList.SND_kamikaze.ordinal())
		{
			curMusic = _id;
		}

		createSound(_id);

		// Rewinding makes a repeated request restart the sound from its beginning rather than
		// continue from where it paused.
		sounds[_id].seekTo(0);
		sounds[_id].start();
	}

	private void stopSound(int _id)
	{
		Log.d(TAG,"stopSound _id = "+ _id);
		
		if(_id==SoundList.SND_kamikaze.ordinal())
		{
			curMusic = 0;
		}

		// Pausing keeps the prepared player, so a later playSound can seekTo and start it without
		// preparing again.
		if(sounds[_id] != null)sounds[_id].pause();
	}
	/**
	 * curMusic is left unchanged here, so returnMusic can later resume the kamikaze track.
	 */
	public void stopMusic()
	{
		int _id = SoundList.SND_kamikaze.ordinal();
		if(sounds[_id] != null)sounds[_id].pause();
		_id = SoundList.SND_engine.ordinal();
		if(sounds[_id] != null)sounds[_id].pause();
	}
	public void returnMusic()
	{
		// curMusic is nonzero only after playSound started the kamikaze track and no stopSound has
		// cleared it.
		if(curMusic > 0)
		{
			int _id = SoundList.SND_kamikaze.ordinal();
			createSound(_id);
			playSound(_id);
		}
	}

	private void saveScoresToLeaderBoard(int score, int leaderboard)
	{
		// The leaderboard index is not used; scores from all three sources go to the same
		// sendScore call.
		InfinitAPI.sendScore(score);
		Log.i(TAG,"send score "+score);
	}

	private void openAchivments(int _id)
	{
		if(_id==AchivList.ACH_Kamikazed.ordinal())
		{
			
		}
		if(_id==AchivList.ACH_Survived_25_miles.ordinal())
		{
			
		}
		if(_id==AchivList.ACH_Survived_100_miles.ordinal())
		{
			
		}
		if(_id==AchivList.ACH_Vulcan.ordinal())
		{
			
		}
		if(_id==AchivList.ACH_Banshee.ordinal())
		{
			
		}
		if(_id==AchivList.ACH_30_seconds_on_opposite_lane.ordinal())
		{
			
		}
		if(_id==AchivList.ACH_Milleage_1000.ordinal())
		{
			
		}
		if(_id==AchivList.ACH_2_minutes_undamaged.ordinal())
		{
			
		}
		if(_id==AchivList.ACH_Speed_Devil.ordinal())
		{
			
		}
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		// Touches are consumed from the front so native code sees them in the order they arrived,
		// all before this frame renders.
		while (MoobGLSurface.touch_list.size()>0)
		{
			nativeTouch(MoobGLSurface.touch_list.get(0).act, MoobGLSurface.touch_list.get(0).x, MoobGLSurface.touch_list.get(0).y,  MoobGLSurface.touch_list.get(0).id);	
		 	MoobGLSurface.touch_list.remove(0); 
		}
		
		DemoActivity.Name = nativeSetName();
		DemoActivity.Score = nativeSendScore();
		
		// Each native poll returns 0 when nothing is requested; stop is handled before play, so a
		// stop and play of the same id in one frame leaves it playing from the start.
		int sound = 0;
		{
			sound  = nativeStopSound();
			if(sound>0) {
			stopSound(sound);
			}
		}

		{
			sound  = nativePlaySound();
			if(sound>0)
			{playSound(sound);}
		}

		{
			sound  = nativePlaySoundLoop();
			if(sound>0)
			{
				playSound(sound);
				// Looping is set after start, and the player keeps it for later plays since
				// stopSound only pauses.
				sounds[sound].setLooping(true);
			}
		}

		{
			int score_l1  = nativeScoreL1();
			if(score_l1>0)saveScoresToLeaderBoard(score_l1,0);
		}
		{
			int score_l2  = nativeScoreL2();
			if(score_l2>0)saveScoresToLeaderBoard(score_l2,1);
		}
		{
			int score_l3  = nativeScoreL3();
			if(score_l3>0)saveScoresToLeaderBoard(score_l3,2);
		}
		{
			boolean exit = false;
			while(!exit)
			{
				int achivments_id  = nativeAchivments();
				// Native ids are one-based with 0 ending the loop, so a return of 1 maps to
				// ACH_Kamikazed.
				if(achivments_id>0){openAchivments(achivments_id-1);}
				if(achivments_id==0){exit = true;}
			}
		}
		{
			boolean exit = false;
			while(!exit)
			{
				// Called repeatedly within one frame, so every queued request is handled before
				// rendering.
				int void_call_id  = nativeVoidCall();
				if(void_call_id>0)
				{
					if(void_call_id==VoidCallList.VCL_OpenDialogName.ordinal())
					{
						((DemoActivity) context).OpenDialogName();
					}
					if(void_call_id==VoidCallList.VCL_GetScores.ordinal())
					{
					}
					if(void_call_id==VoidCallList.VCL_SetScores.ordinal())
					{
					}
					if(void_call_id==VoidCallList.VCL_OpenOF.ordinal())
					{
					}		
					if(void_call_id==VoidCallList.VCL_OpenLeaderboards.ordinal())
					{
						// DemoActivity.context must be an Activity here or the cast throws.
						InfinitAPI.launchLeaderboardView((Activity)DemoActivity.context);
					}
					if(void_call_id==VoidCallList.VCL_OpenAchievements.ordinal())
					{
					}		
					if(void_call_id==VoidCallList.VCL_OpenMoreApps.ordinal())
					{
						 ((DemoActivity) context).runOnUiThread(new Runnable(){
								public void run(){
						
						AllService.openMoreApps(context);  
						
								}
								});
					}	 
					if(void_call_id==VoidCallList.VCL_ShowAds.ordinal())
					{
					}		
					if(void_call_id==VoidCallList.VCL_HideAds.ordinal())
					{
					}
					if(void_call_id==VoidCallList.VCL_InitJava.ordinal())
					{ 
						InitJava(false);
					}
					if(void_call_id==VoidCallList.VCL_InitJavaDemo.ordinal())
					{ 
						InitJava(true);  
					}
				}

				// Any zero or negative code ends the polling loop.
				if(void_call_id<=0)
				{
					exit = true; 
				}
			}
		}
		
		{
			int video_id  = nativeVideo();
			if(video_id>0)
			{
				// The video id reaches VideoViewDemo through the static DemoActivity.MEDIA field,
				// which must be set before the activity starts.
				DemoActivity.MEDIA = video_id;
				context.startActivity(new Intent(context, VideoViewDemo.class));
			}
		}
		
		// Rendering comes last, after every native request for this frame has been handled.
		nativeRender();
	}
	
	/**
	 * The demo flag is not read, so both VCL_InitJava and VCL_InitJavaDemo run the same
	 * initialisation on the UI thread.
	 */
	public void InitJava(boolean demo)
	{
		((Activity) context).runOnUiThread(new Runnable(){
	public void run(){ AllService.initOpenFeint(context);
	}});
	}

	private static native void nativeInit(String path, String DeviceID);

	private static native void nativeInitGL();

	private static native void nativeResize(int w, int h);

	private static native void nativeRender();

	private static native void nativeTouch(int act, int x, int y, int id);

	private static native int nativeSendScore();

	private static native int nativeVideo();

	private static native String nativeSetName();

	private static native int nativeDaily();

	private static native int nativeOpenTwitter();

	private static native int nativeOpenFaceBook();

	private static native int nativeOpenLeaderboard();

	private static native void nativeFaceBookComplete();

	private static native int nativeBuyFeatureCoins();

	private static native int nativeGameFeed();

	private static native int nativeTellaFriend();

	private static native int nativeHeyzap();
	
	/**
	 * These poll functions are called once per frame from onDrawFrame, and a return of 0 means no
	 * request.
	 */
	private static native int nativeStopSound();

	private static native int nativePlaySound();

	private static native int nativePlaySoundLoop();
	
	private static native int nativeScoreL1();

	private static native int nativeScoreL2();
	
	private static native int nativeScoreL3();

	private static native int nativeAchivments();

	private static native int nativeVoidCall();
}
