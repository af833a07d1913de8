/*
 * Plays one full-screen video clip, chosen by the static DemoActivity.MEDIA code, and closes
 * itself when the clip ends. The clip's path is built from DemoActivity.FULL_PATH. A touch also
 * closes it, except while the first intro clip plays. Setup happens entirely in onCreate. The
 * other lifecycle methods only log.
 */
package com.zenritra.kamikazerace;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.VideoView;

public class VideoViewDemo extends Activity implements OnTouchListener{
    private VideoView video;
    private Uri      uri_video;

    private static final String TAG = "MediaPlayerDemo";

    /**
     * These codes are compared against DemoActivity.MEDIA to pick a clip; 0 means there is nothing
     * to play.
     */
    private int MOV_none =0;    
    private int MOV_intro = 1;
    private int MOV_intro2 = 2;
    private int MOV_new_game = 3;
    private int MOV_game_over = 4;
    private int MOV_winner = 5;

    
    
  /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        video = new MyVideoView(this);
       
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        video.setLayoutParams(params);        
        setContentView(video);
        video.setOnTouchListener(this);
        getWindow( ).setFormat(PixelFormat.TRANSLUCENT);
        // With MEDIA at 0, the view is already set up, but finish() ends the activity before any
        // playback starts.
        if (DemoActivity.MEDIA  == MOV_none ) finish();  // No sequence use this function
        else{
 					   			
        
        // Each path appends a relative file to FULL_PATH; for example, MEDIA 3 selects
        // data/Video/big.avi under that prefix.
        if (DemoActivity.MEDIA  == MOV_intro )  	uri_video = Uri.parse(DemoActivity.FULL_PATH+"data/Video/Alcomi.avi");
        if (DemoActivity.MEDIA  == MOV_intro2 )  	uri_video = Uri.parse(DemoActivity.FULL_PATH+"data/Video/Eye_interactive.avi");        
        if (DemoActivity.MEDIA  == MOV_new_game )  	uri_video = Uri.parse(DemoActivity.FULL_PATH+"data/Video/big.avi");
        if (DemoActivity.MEDIA  == MOV_game_over ) 	uri_video = Uri.parse(DemoActivity.FULL_PATH+"data/Video/dead.avi");
        if (DemoActivity.MEDIA  == MOV_winner ) 	uri_video = Uri.parse(DemoActivity.FULL_PATH+"data/Video/final.avi");

        video.setVideoURI(uri_video);
        video.requestFocus();
        video.start();
        Log.d(TAG, "start video");
        
        // When the clip ends, playback is paused and the activity finishes, so the screen that
        // started it reappears.
        video.setOnCompletionListener(new OnCompletionListener()
        { 
            @Override
            public void onCompletion(MediaPlayer mp) {
            	video.pause();
            	finish();
            	Log.d(TAG, "onCompletion called");
            	}
        		  }
        		                            );        
        }
    }
    

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
    }
    
    @Override
    public void onDestroy() {
       super.onDestroy();
    }
    
    public class MyVideoView extends VideoView {

        public MyVideoView(Context context) { super(context); }

        // Fill the whole available area regardless of the video's own size
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // getDefaultSize returns the spec size for AT_MOST and EXACTLY specs, so the view
            // fills its parent and the picture may stretch rather than keep its aspect ratio.
            int width = getDefaultSize(0, widthMeasureSpec);
            int height = getDefaultSize(0, heightMeasureSpec);

            setMeasuredDimension(width, height);
        }
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch ends playback, except during the intro clip (code 1), which cannot be skipped;
		// returning false leaves the event to the view's own handling.
		if (DemoActivity.MEDIA != MOV_intro) finish();
		return false;  
		}	

    }
