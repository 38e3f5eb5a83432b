/*
 * Runs the live wallpaper service's engine under Robolectric with native graphics, so drawn pixels
 * are real. One test gives the engine a mocked surface, checks the frames it draws, and checks
 * that drawing stops when the wallpaper is hidden. The other sends double taps and checks when the
 * splash screen opens. Frames are driven by idling the main looper in 10 ms steps, so timing
 * follows the looper's clock, not real time.
 */
package com.telravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest
{
    private final LiveWallPaperFunctionality service = Robolectric.setupService(LiveWallPaperFunctionality.class);

    @Test
    public void engineDrawsTheSixImagesOverTheWholeCanvasInItsNineTickCycleWhileVisible()
    {
        // A 40 by 60 bitmap acts as the screen. Every lockCanvas call returns the same canvas on
        // it, so each frame draws into the same pixels.
        Bitmap screen = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        final SurfaceHolder holder = mock(SurfaceHolder.class);
        when(holder.lockCanvas()).thenReturn(new Canvas(screen));
        // The system hands the engine its surface; here the test does.
        LiveWallPaperFunctionality.MyWallpaperEngine engine = service.new MyWallpaperEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return holder;
            }
        };

        // Becoming visible starts drawing, and the idle runs the frame that is due now.
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // One frame every 10 ms: ticks 1 to 9 show these images, the last one wrapping round.
        for (int image : new int[] {1, 2, 3, 3, 4, 5, 5, 6, 1}) {
            int color = colorOf(image);
            // Opposite corners (0,0) and (39,59) must both match the image, so each picture has to
            // cover the whole canvas.
            assertEquals(color, screen.getPixel(0, 0));
            assertEquals(color, screen.getPixel(39, 59));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        engine.onVisibilityChanged(false);
        // Earlier calls are cleared so the check covers only the second after hiding. At one frame
        // per 10 ms, that second would otherwise hold about 100 frames.
        clearInvocations(holder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        verify(holder, never()).lockCanvas();
    }

    @Test
    public void doubleTapOpensSplashScreenOnlyWhileRandomColorIsOn()
    {
        doubleTap(service.onCreateEngine());
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity_Splash_Screen.class.getName(), splash.getComponent().getClassName());
        // Only the NEW_TASK bit is checked, which a start from a service's context requires. The
        // key was unset for this first tap.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // With randomcolor stored as false, a fresh engine is made and its double tap starts
        // nothing.
        service.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("randomcolor", false).commit();
        doubleTap(service.onCreateEngine());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static int colorOf(int image)
    {
        // Resolves drawable image<n> by name and returns its top-left pixel as the expected
        // colour.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier("image" + image, "drawable", "com.telravik");
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getPixel(0, 0);
    }

    private static void doubleTap(android.service.wallpaper.WallpaperService.Engine engine)
    {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // This makes two taps at (10,10). For i = 0 to 3, the down times are 0, 0, 100 and 100
            // ms and the event times are 0, 50, 100 and 150 ms. Each tap therefore lasts 50 ms,
            // and the second starts 100 ms after the first.
            engine.onTouchEvent(MotionEvent.obtain(100 * (i / 2), 100 * (i / 2) + 50 * (i % 2), actions[i], 10, 10, 0));
        }
    }
}
