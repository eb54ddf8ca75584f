package com.sylario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import betapp.StandInServer;
import betapp.State;

/**
 * The app's start (left out of the normal test run): starts the stand-in server, launches the
 * launcher activity with the launcher intent, follows the screens it opens, prints the texts the
 * screen shows and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartRunner {

    @Test
    public void start() throws Exception {
        // The server is started before the launch so that requests made during setup() find it
        // running.
        StandInServer.start();
        Activity activity = launch();
        // Lets the launcher's requests and replies run out first, so the loop below sees whether
        // the launch has finished itself.
        settle();
        // A launch that routes on opens the next screen and finishes itself.
        for (Intent next; activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null; settle())
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        // The decor view is the window's root, so printTexts walks every view in the window and
        // the picture covers the whole window, not only the content view.
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(screen);
        // setup() has laid the decor view out, so its size follows the w360dp-h640dp qualifiers; a
        // zero width or height would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Holds the number of tasks handed to settle's executor that have not yet ended; it is static
     * so that one count spans every settle call and every task started in between.
     */
    static final AtomicInteger tasks = new AtomicInteger();

    /**
     * Runs the main looper until the requests on AsyncTask's pool have ended and their replies have
     * reached the main thread (tests call it after each step that talks to the stand-in server).
     */
    public static void settle() throws InterruptedException {
        // AsyncTask.THREAD_POOL_EXECUTOR is a ThreadPoolExecutor, which lets the loop below read
        // its active count and its queue.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // A task handed to an idle pool thread shows in none of the pool's counts until that thread
        // runs, so from here on (Robolectric drops the override after each test) tasks are counted
        // from their start; those started with execute() then run on the pool without waiting for
        // each other.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // The count is raised before the hand-over, so the loop already sees the task while it
            // still waits for a pool thread.
            tasks.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    // Because the decrement is in finally, the count stays balanced when a task
                    // throws, and settle doesn't wait out its cap.
                    tasks.decrementAndGet();
                }
            });
        });
        // Settle needs three quiet rounds in a row, because idling can run replies that start new
        // requests. The 600-round cap bounds a stuck wait: 600 busy rounds sleep 600 × 25 ms,
        // about 15 s, plus idling time.
        for (int quiet = 0, i = 0; quiet < 3 && i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // tasks covers work started through the override, while the active count and queue
            // also catch work put on the pool directly.
            boolean busy = tasks.get() > 0 || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(busy ? 25 : 10);
        }
        // Runs replies posted since the loop's last idle, as when the loop stopped at its cap
        // while still busy.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A test's start: the stand-in server running with its seed data, and windows opened from here
     * on in touch mode, as on a phone (Robolectric's legacy graphics leave them out of it, where a
     * list keeps a row selected and brings it back into view at each layout: that undoes a scroll,
     * or follows the footer down as the rows come in).
     */
    public static State begin() throws InterruptedException {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        StandInServer.start();
        // Requests that the last test left running (it may end without settling) end here, so
        // that their replies, a 401's log-out among them, don't land in this test.
        settle();
        // The reset comes after settle, so a late reply from an earlier request can't act on the
        // fresh seed data.
        return StandInServer.reset();
    }

    /** The launcher activity, started with the launcher intent. */
    static SplashActivity launch() {
        // getLaunchIntentForPackage gives the manifest's MAIN/LAUNCHER intent, so the splash
        // screen sees the same action and category as on a real launch.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sylario");
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** The app's start with the stored session of seed user id: the launcher routes on to home. */
    public static HomeActivity home(int id) throws Exception {
        return homeController(id).get();
    }

    /** The same start, keeping the controller that drives home's lifecycle. */
    public static ActivityController<HomeActivity> homeController(int id) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so user_id and the token ("token-" plus the seed user's
        // username) are stored before launch() below starts.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("user_id", "" + id)
                .putString("token", "token-" + StandInServer.state.user(id).username).commit();
        settle(); // counts the requests of the screens below from their start
        // The splash screen's first started intent builds home, as the app would. The splash
        // screen itself is left unfinished by this code.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launch()).getNextStartedActivity()).setup();
        settle();
        return home;
    }

    /** Opens the screen the activity started, as the app does, once its requests have ended. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity takes intents off a queue, so successive calls on one activity
        // give its started intents in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        T next = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return next;
    }

    /** The view of a list's data row, as the list builds it. */
    static View row(ListView list, int row) {
        // Header rows come first in the adapter, so with one header, data row 2 is adapter
        // position 3. A null convertView makes the adapter build a fresh view instead of reusing
        // one the list shows.
        return list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
    }

    /** The list's data rows, without header and footer rows. */
    static int rows(ListView list) {
        // For example, an adapter count of 12 with one header and one footer gives 10 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The rank text's size in that view over the rank_text_1 dimension (ranks 1-9), both in px. */
    static float rankScale(View view) {
        // A result of 1 means the ranks-1–9 size; for example, 18 px text over a 24 px dimension
        // gives 0.75.
        return ((TextView) view.findViewById(R.id.rank_txt)).getTextSize() / view.getResources().getDimension(R.dimen.rank_text_1);
    }

    /**
     * Throws NullPointerException if no view has the id, and ClassCastException if that view is
     * not a TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void printTexts(View view) {
        // Invisible and gone views are skipped together with all their children, since none of
        // their texts are on screen.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are left out; subclasses such as Button and EditText print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        // Children are walked depth-first in child order, so the texts print in the order of the
        // view tree.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
