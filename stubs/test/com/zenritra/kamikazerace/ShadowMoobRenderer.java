/*
 * A test fills the public static queues before a frame and reads path, deviceId, resizes, touches
 * and the counters afterwards; each native call takes one value from its queue.
 */
package com.zenritra.kamikazerace;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Stand-in for the game's native library (the engine and GL renderer, not in the repository).
 * As a Robolectric shadow it answers MoobRenderer's native methods: it records what Java hands it
 * and hands back what a caller queued for it, 0 once a queue is empty. It plays no game.
 */
@Implements(value = MoobRenderer.class, isInAndroidSdk = false)
public class ShadowMoobRenderer
{
	private static final String TAG = "native";

	public static String path;
	public static String deviceId;
	public static final List<int[]> resizes = new ArrayList<int[]>();
	public static final List<int[]> touches = new ArrayList<int[]>();
	public static int initGL;
	public static int frames;

	public static String name = "";
	public static int score;
	public static final Queue<Integer> stopSounds = new ArrayDeque<Integer>();
	public static final Queue<Integer> playSounds = new ArrayDeque<Integer>();
	public static final Queue<Integer> loopSounds = new ArrayDeque<Integer>();
	public static final Queue<Integer> scoresL1 = new ArrayDeque<Integer>();
	public static final Queue<Integer> scoresL2 = new ArrayDeque<Integer>();
	public static final Queue<Integer> scoresL3 = new ArrayDeque<Integer>();
	public static final Queue<Integer> achievements = new ArrayDeque<Integer>();
	public static final Queue<Integer> voidCalls = new ArrayDeque<Integer>();
	public static final Queue<Integer> videos = new ArrayDeque<Integer>();

	/** Static state outlives a test in Robolectric's sandbox, so each test starts with this. */
	public static void reset()
	{
		path = null;
		deviceId = null;
		resizes.clear();
		touches.clear();
		initGL = 0;
		frames = 0;
		name = "";
		score = 0;
		for(Queue<Integer> queue : List.of(stopSounds, playSounds, loopSounds, scoresL1, scoresL2, scoresL3, achievements, voidCalls, videos))
		{
			queue.clear();
		}
	}

	private static int next(Queue<Integer> queue)
	{
		Integer id = queue.poll();
		return id == null ? 0 : id;
	}

	@Implementation
	protected static void nativeInit(String path, String DeviceID)
	{
		Log.i(TAG, "nativeInit path=" + path + " device=" + DeviceID);
		ShadowMoobRenderer.path = path;
		deviceId = DeviceID;
	}

	@Implementation
	protected static void nativeInitGL()
	{
		Log.i(TAG, "nativeInitGL");
		initGL++;
	}

	@Implementation
	protected static void nativeResize(int w, int h)
	{
		Log.i(TAG, "nativeResize " + w + "x" + h);
		resizes.add(new int[] {w, h});
	}

	@Implementation
	protected static void nativeRender()
	{
		frames++;
		Log.i(TAG, "nativeRender frame " + frames);
	}

	@Implementation
	protected static void nativeTouch(int act, int x, int y, int id)
	{
		Log.i(TAG, "nativeTouch action=" + act + " x=" + x + " y=" + y + " pointer=" + id);
		touches.add(new int[] {act, x, y, id});
	}

	@Implementation
	protected static int nativeSendScore()
	{
		return score;
	}

	@Implementation
	protected static String nativeSetName()
	{
		return name;
	}

	@Implementation
	protected static int nativeVideo()
	{
		return next(videos);
	}

	@Implementation
	protected static int nativeStopSound()
	{
		return next(stopSounds);
	}

	@Implementation
	protected static int nativePlaySound()
	{
		return next(playSounds);
	}

	@Implementation
	protected static int nativePlaySoundLoop()
	{
		return next(loopSounds);
	}

	@Implementation
	protected static int nativeScoreL1()
	{
		return next(scoresL1);
	}

	@Implementation
	protected static int nativeScoreL2()
	{
		return next(scoresL2);
	}

	@Implementation
	protected static int nativeScoreL3()
	{
		return next(scoresL3);
	}

	@Implementation
	protected static int nativeAchivments()
	{
		return next(achievements);
	}

	@Implementation
	protected static int nativeVoidCall()
	{
		return next(voidCalls);
	}
}
