/*
 * Runs the app's main activity under Robolectric with native graphics and replays taps given as a
 * system property. Before each tap it looks for the latest dialog if one is still showing, or else
 * uses the activity window, because a tap may open or close a dialog. A normal tap clicks a text
 * view in that window. After each tap it idles the main looper so that posted work runs. At the
 * end it prints the visible texts and paints each window into one 480 by 800 bitmap.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test: starts MainActivity under Robolectric, taps in turn each
 * text that -Dtaps lists (comma separated; "back" presses back), then prints what the screen shows
 * and saves it as target/screen.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) continue;
			// This root is used only for text taps; "back" goes to the dialog if one shows.
			View root = dialog() != null ? dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
			if (tap.equals("back")) {
				if (dialog() != null) dialog().onBackPressed();
				else activity.onBackPressed();
			} else {
				ArrayList<TextView> texts = new ArrayList<>();
				collect(root, texts);
				for (TextView text : texts) {
					// This is a prefix match, and the first hit in depth-first order wins:
					// "Personal" clicks "Personalized ads". A tap that matches nothing is skipped
					// silently.
					if (text.getText().toString().startsWith(tap)) {
						text.performClick();
						break;
					}
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		print("Screen: " + activity.getTitle(), activity.getWindow().getDecorView());
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		canvas.drawColor(Color.WHITE);
		draw(activity.getWindow().getDecorView(), canvas, 0);
		if (dialog() != null) {
			print("Dialog:", dialog().getWindow().getDecorView());
			// Half-transparent black dims the activity under the dialog.
			canvas.drawColor(0x80000000);
			draw(dialog().getWindow().getDecorView(), canvas, 200);
		}
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}

	private static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog counts as no dialog.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static void collect(View view, ArrayList<TextView> texts) {
		// A hidden view's children are skipped too.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add((TextView) view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	private static void print(String heading, View root) {
		System.out.println(heading);
		ArrayList<TextView> texts = new ArrayList<>();
		collect(root, texts);
		for (TextView text : texts) System.out.println("  " + text.getText());
	}

	private static void draw(View view, Canvas canvas, int top) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800 - top, top == 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
		view.layout(0, 0, 480, view.getMeasuredHeight());
		canvas.save();
		canvas.translate(0, top);
		view.draw(canvas);
		canvas.restore();
	}
}
