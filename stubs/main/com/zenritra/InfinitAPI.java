package com.zenritra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's score service SDK, which no registry serves. It keeps the scores sent
 * on this device and lists them, best first, as the leaderboard. Only the members the game calls.
 */
public class InfinitAPI
{
	/** Every score sent, in the order sent. */
	public static final List<Integer> scores = Collections.synchronizedList(new ArrayList<Integer>());

	/** The context the service was started for, null until init. */
	public static Context context;

	public static void init(Context context)
	{
		InfinitAPI.context = context;
	}

	public static void sendScore(int score)
	{
		scores.add(score);
	}

	/** Called from the GL thread, so the view is shown on the UI thread. */
	public static void launchLeaderboardView(final Activity activity)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				List<Integer> best = new ArrayList<Integer>(scores);
				Collections.sort(best, Collections.reverseOrder());
				String[] rows = new String[best.size()];
				for(int i = 0; i < rows.length; i++)
				{
					rows[i] = (i + 1) + ".  " + best.get(i);
				}
				new AlertDialog.Builder(activity).setTitle("Leaderboard").setItems(rows, null).show();
			}
		});
	}
}
