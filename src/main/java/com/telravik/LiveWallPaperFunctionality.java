/*
 * Runs an Android live wallpaper that loops six drawable images across the whole screen, redrawing
 * about every 10 ms while the wallpaper is visible. The service builds one gesture detector and
 * hands out engines. Each engine drives doDraw through a handler loop, and the frame counter and
 * touch flag live in fields of the outer service, so all engines share them. Touches reach
 * onTouchEvent, which feeds the detector, reads a preference on finger lift and sets touchval. A
 * double tap opens the splash activity when the "randomcolor" preference was true as the engine
 * was built.
 */
package com.telravik;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class LiveWallPaperFunctionality extends WallpaperService implements
		GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener 
{
	private SurfaceHolder mSurfaceHolder;
	private int mCanvasWidth;
	private int mCanvasHeight;
	private boolean mRun = true;
	Bitmap beforeImage, afterImage, image1;
	Rect rect;
	/**
	 * animcount is the frame counter stepped once per doDraw, and touchval is set to 1 by a touch
	 * and cleared when the counter wraps.
	 */
	int x, y, animcount = 0, init = 0, animseq = 0, speed;
	int touchval;
	private Paint mPaint;
	AnimationDrawable glow;
	private SharedPreferences mPreferences;
	/**
	 * The canvas is kept in a field between lockCanvas and unlockCanvasAndPost, and it stays null
	 * when no surface is ready.
	 */
	Canvas c = null;
	Boolean randomColor = true;
	Paint pt = new Paint();

	@Override
	public void onCreate() {
		// The service is created before onCreateEngine runs, so mDetector exists before any engine
		// can forward a touch.
		super.onCreate();

		// Instantiate the gesture detector with the
		// application context and an implementation of
		// GestureDetector.OnGestureListener
		mDetector = new GestureDetectorCompat(this,this);
		// Set the gesture detector as the double tap
		// listener.
		mDetector.setOnDoubleTapListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public LiveWallPaperFunctionality() {
	}// Constructor of Live Wallpaper Service which is empty.

	@Override
	public Engine onCreateEngine() {
		return new MyWallpaperEngine();
	}

	// Engine that redraws the wallpaper frames and
	// handles user touches.
	class MyWallpaperEngine extends Engine {

		/**
		 * This handler posts to the looper of the thread that creates the engine, so every
		 * drawRunner call runs on that thread.
		 */
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				doDraw();
			}
		};

		private boolean visible = true;

		public MyWallpaperEngine() 
		{
			mPreferences = getApplicationContext().getSharedPreferences(
					"MyPref", MODE_PRIVATE);
			// The preference is read once here, so a later change only takes effect in a newly
			// created engine.
			randomColor = mPreferences.getBoolean("randomcolor", true);
			pt.setColor(Color.WHITE);
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// The system hands touches to onTouchEvent only once they are enabled.
			setTouchEventsEnabled(true);

		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				// A visible wallpaper starts the draw loop, and a hidden one drops the pending
				// frame so the loop stops.
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing visible keeps doDraw from scheduling another frame once the surface is
			// gone.
			this.visible = false;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Drawing at once keeps the frame in step with home-screen scrolling, and doDraw then
			// reschedules the timed loop itself.
			doDraw();
		}
		
		@Override
		public void onTouchEvent(MotionEvent event) 
		{
			// Passing touch Object to the gesture detector
			mDetector.onTouchEvent(event);
		
			if(event.getAction()==MotionEvent.ACTION_UP)
			{
				// The "prefs" file is read on every finger lift, so sss follows "enteredname": 1
				// sets it to 1, and 2 clears it only if it was 1.
				spr1 = getSharedPreferences("prefs", MODE_PRIVATE);
				int in = spr1.getInt("enteredname", 0);
				if(in==1)
				{
					sss=1;
				}
				if(in==2 && sss==1)
				{
					sss=0;
				}
		
			}
			
			
			
			
			// A touch only raises touchval from 0 to 1, and doDraw lowers it again.
			if (touchval == 0) {
				touchval = 1;		
			}
		}
		public void doDraw() 
		{
			final SurfaceHolder holder = getSurfaceHolder();

			try {
				c = holder.lockCanvas();
				// Draw the current frame only when a canvas is available.
				if (c != null) 
				{
					pt.setColor(Color.WHITE);
					mCanvasHeight = c.getHeight();
					mCanvasWidth = c.getWidth();

					// Pick a speed once, based on the canvas height.
					if (init == 0) {
						// Heights below 800 give 10, 800 to 999 give 6, and 1000 or more give 12,
						// so a 1920-pixel canvas gets 12. Because init becomes 1, later size
						// changes keep the first value.
						if (mCanvasHeight < 800) {
							speed = 10;
						} else if (mCanvasHeight >= 800 && mCanvasHeight < 1000) {
							speed = 6;
						} else if (mCanvasHeight >= 1000) {
							speed = 12;
						}
						init = 1;
					}
					
					// With a null source rectangle, each bitmap is scaled to fill this full-canvas
					// rectangle.
					rect = new Rect(0, 0, mCanvasWidth, mCanvasHeight);

					if (touchval == 0) 
					{
						animcount++;

						// The counter steps 1 to 8 and then wraps to 0, so one cycle takes nine
						// frames.
						if (animcount >= 9) {
							animcount = 0;
						}
						// animcount is an int, so the half-step bounds pick image1 for 0 and 1,
						// image2 for 2, image3 for 3 and 4, image4 for 5, image5 for 6 and 7, and
						// image6 for 8.
						if (animcount >= 0 && animcount < 1.5) {
							beforeImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image1);
							c.drawBitmap(beforeImage, null, rect, null);
							// A fresh bitmap is decoded every frame, so recycling it right after
							// drawing releases its pixel memory before the next decode.
							beforeImage.recycle();
						} else if (animcount >= 1.5 && animcount < 3) {
							beforeImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image2);
							c.drawBitmap(beforeImage, null, rect, null);
							beforeImage.recycle();
						} else if (animcount >= 3 && animcount < 4.5) {
							beforeImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image3);
							c.drawBitmap(beforeImage, null, rect, null);
							beforeImage.recycle();
						} else if (animcount >= 4.5 && animcount < 6) {
							beforeImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image4);
							c.drawBitmap(beforeImage, null, rect, null);
							beforeImage.recycle();
						} else if (animcount >= 6 && animcount < 7.5) {
							beforeImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image5);
							c.drawBitmap(beforeImage, null, rect, null);
							beforeImage.recycle();
						} else if (animcount >= 7.5 && animcount < 9) {
							beforeImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image6);
							c.drawBitmap(beforeImage, null, rect, null);
							beforeImage.recycle();
						}
						
					} 
					else if (touchval == 1) 
				    {     
						animcount++;
						pt.setColor(Color.WHITE);
						mCanvasHeight = c.getHeight();
						mCanvasWidth = c.getWidth();
						if (animcount >= 9) 
						{						
							// Used for animation frame counter
							animcount = 0;
							// Clearing touchval at the wrap means a touch lasts until the counter
							// next reaches 9, however far into the cycle it began.
							touchval = 0;
						}
						
						if (animcount >= 0 && animcount < 1.5) 
						{
						
							afterImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image1);
							c.drawBitmap(afterImage, null, rect, null);
						
							afterImage.recycle();
						} else if (animcount >= 1.5 && animcount < 3) {
							afterImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image2);
							c.drawBitmap(afterImage, null, rect, null);
						
							afterImage.recycle();
						} else if (animcount >= 3 && animcount < 4.5) {

							afterImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image3);
							c.drawBitmap(afterImage, null, rect, null);
						
							afterImage.recycle();
						} else if (animcount >= 4.5 && animcount < 6) {

							afterImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image4);
							c.drawBitmap(afterImage, null, rect, null);
						
							afterImage.recycle();
						} else if (animcount >= 6 && animcount < 7.5) {

							afterImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image5);
							c.drawBitmap(afterImage, null, rect, null);
						
							afterImage.recycle();
						} else if (animcount >= 7.5 && animcount < 9) {
							afterImage = BitmapFactory.decodeResource(
									getResources(), R.drawable.image6);
							c.drawBitmap(afterImage, null, rect, null);
						
							afterImage.recycle();
						}
					}
				}
			}
			finally
			{
				// Posting only when a canvas was locked avoids unlocking a surface that was never
				// locked, and the finally block posts even if a draw call throws.
				if (c != null)
				{
					holder.unlockCanvasAndPost(c);
				}
			}

			// Removing any pending runner before posting a new one keeps the direct calls from
			// onOffsetsChanged from starting a second draw chain.
			handler.removeCallbacks(drawRunner);

			if (visible) {
				// The loop renews itself every 10 ms only while visible.
				handler.postDelayed(drawRunner, 10);
			}
		}

	}

	SharedPreferences spr1;
	int sss;
	// Detects taps and double taps on the wallpaper.
	private GestureDetectorCompat mDetector;

	// Gesture methods
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) 
	{
		
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) 
	{
		// randomColor comes from the "randomcolor" preference, which defaults to true when unset.
		if (randomColor == true) 
		{
			Intent i = new Intent(this, Activity_Splash_Screen.class);
			// An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK because
			// there is no calling activity task.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
		// Returning true marks the double tap as handled, whether or not the activity was started.
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) 
	{
		
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) 
	{
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) 
	{
		
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) 
	{
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) 
	{
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) 
	{
		
		return false;
	}
}
