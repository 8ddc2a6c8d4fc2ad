/*
 * Common base for the Robolectric tests. Before each class it makes sure the stub server answers.
 * After each test it drains OkGo's dispatcher and the main looper, so no reply spills into the
 * next test. It also offers helpers: one polls the looper until a condition holds, one sends calls
 * to a refusing port, one opens activities, and one lists the visible texts of a view tree.
 * Replies only run when the looper is idled, so subclasses call waitFor or settle between a step
 * and its check.
 */
package com.teldalia.play0974;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubs.server.Server;

/**
 * Shared steps of the tests: the server of stubs/ is started when nothing answers on its port, and
 * replies that reach the main looper are run while a test waits for their result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.ensureRunning();
    }

    /**
     * Waits until the app's requests are answered and their replies have run, so none runs in the
     * next test. ButterKnife's clicks are off until a message on the main looper turns them on
     * again; running it here keeps them on for the next test too.
     */
    @After
    public void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Idling can run a reply that starts another request. The loop therefore repeats until the
        // dispatcher is still empty after the looper has run.
        do {
            waitFor(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() > 0);
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds in nanoseconds. nanoTime is used because it only moves forward, unlike
        // wall-clock time.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Idling before the first check lets a reply that is already queued satisfy the
            // condition without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.nanoTime() < end);
            try {
                // The short pause gives OkHttp's worker threads time to deliver replies before the
                // looper is idled again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Plays a server that is down: the app's calls go to a port that refuses them. Answers the client before. */
    public static OkHttpClient refuseCalls() throws IOException {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        int port;
        // Binding to port 0 gets a free port. Closing the socket at once leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // Sending every request through a proxy at that port makes each call fail to connect,
        // while the client keeps all its other settings. Callers pass the returned client back to
        // setOkHttpClient to undo this.
        OkGo.getInstance().setOkHttpClient(client.newBuilder()
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port))).build());
        return client;
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start, resume and becoming visible before it
        // is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Every text of the visible TextViews under root, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with its whole subtree, even if children
        // inside it are marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so labels that show nothing don't pad the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
