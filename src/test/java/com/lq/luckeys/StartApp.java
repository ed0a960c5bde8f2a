/*
 * Each pass builds the Activity named by the current Intent through Robolectric's full setup,
 * draws its decor view into an ARGB bitmap and writes it as its simple class name plus .png. It
 * then moves the main looper's clock forward so that delayed starts fire. The next Intent comes
 * from the Activity's own shadow first and from the application's otherwise, because a start made
 * through the application context is recorded only there. The walk ends when neither shadow holds
 * a started Intent or after 20 screens, and a screen reached twice overwrites its earlier picture.
 */
package com.lq.luckeys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher does, against the backend replacement: the manifest's launcher
 * Activity first, then each Activity the app starts, created from the Intent it started. Prints
 * each screen's name and saves a picture of it under target/screens/.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// With no launcher Activity in the manifest, info is null and the next line throws.
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		Intent next = launcher.setClassName(app, info.activityInfo.name);
		File dir = new File("target/screens");
		dir.mkdirs();
		for (int i = 0; next != null && i < 20; i++) {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, next).setup().get();
			String name = type.getSimpleName();
			System.out.println((i == 0 ? "" : "→ ") + name);
			View decor = activity.getWindow().getDecorView();
			// createBitmap rejects a zero width or height, so this relies on setup() having laid
			// out the window.
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// Runs out the screen's timers (the splash's two seconds) on Robolectric's clock.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			next = shadowOf(activity).getNextStartedActivity();
			if (next == null) {
				next = shadowOf(app).getNextStartedActivity();
			}
		}
	}
}
