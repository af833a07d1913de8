package com.zenritra.kamikazerace;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenritra.InfinitAPI;

/**
 * The outside services that the renderer's void calls open.
 */
public class AllService
{
	/** Opens the store's page of the maker's apps. */
	public static void openMoreApps(Context context)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Zenritra")));
	}

	/** Starts the score service that the renderer sends scores to. */
	public static void initOpenFeint(Context context)
	{
		InfinitAPI.init(context);
	}
}
