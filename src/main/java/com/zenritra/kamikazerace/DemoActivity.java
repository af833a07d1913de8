package com.zenritra.kamikazerace;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

/**
 * The start: loads the native game, shows its GL view and keeps the values that the renderer and
 * VideoViewDemo share with it.
 */
public class DemoActivity extends Activity
{
	static
	{
		System.loadLibrary("kamikazerace");
	}

	static int g_iScreenWidth = 0;
	static int g_iScreenHeight = 0;

	/** The game's data folder (Audio/, data/Video/), ending with a separator. */
	static String FULL_PATH;
	static String DeviceID;

	static MoobGLSurface mGLView;
	static Context context;

	/** Mirrored from the native side each frame. */
	static String Name;
	static int Score;

	/** The clip that VideoViewDemo plays. */
	static int MEDIA = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		FULL_PATH = getExternalFilesDir(null).getAbsolutePath() + "/";
		DeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		mGLView = new MoobGLSurface(this);
		setContentView(mGLView);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mGLView.onResume();
	}

	/**
	 * Called by the renderer on the GL thread, so the dialog is built on the UI thread.
	 */
	public void OpenDialogName()
	{
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				View textEntryView = LayoutInflater.from(DemoActivity.this).inflate(R.layout.alert_dialog_text_entry, null);
				final EditText username = textEntryView.findViewById(R.id.username_edit);
				username.setText(Name);

				new AlertDialog.Builder(DemoActivity.this)
					.setTitle(R.string.app_name)
					.setView(textEntryView)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							Name = username.getText().toString();
						}
					})
					.setNegativeButton(android.R.string.cancel, null)
					.show();
			}
		});
	}
}
