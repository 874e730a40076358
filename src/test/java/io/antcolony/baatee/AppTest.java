package io.antcolony.baatee;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.antcolony.baatee.start.Screens;
import io.antcolony.baatee.stubserver.StubServer;
import io.antcolony.baatee.ui.base.BaseActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests: each test gets the REST server's replacement afresh from its seed data, on the
 * port that the app's endpoint setting was first pointed at, and the app's process-wide state as a
 * new process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static int port;
    protected StubServer server;
    /** Where the app's requests run (its io scheduler). */
    protected final Requests io = new Requests();

    /**
     * Runs each request at once, or, while held, keeps it unstarted until released, as a request
     * whose reply has not come yet.
     */
    protected static final class Requests implements Executor {
        private final ExecutorService pool = Executors.newCachedThreadPool();
        private final List<Runnable> waiting = new ArrayList<>();
        private boolean held;

        @Override
        public synchronized void execute(Runnable request) {
            if (held) waiting.add(request);
            else pool.execute(request);
        }

        public synchronized void hold() {
            held = true;
        }

        /** Starts the requests kept, in order; later ones start at once. */
        public synchronized void release() {
            held = false;
            waiting.forEach(pool::execute);
            waiting.clear();
        }
    }

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(port);
        port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        System.setProperty("baatee.endpoint", server.url());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        MainApplication.token = null;
        MainApplication.userId = null;
        MainApplication.country = null;
        MainApplication.language = null;
        MainApplication.selectedCategory = "";
        MainApplication.mItemSelected = -1;
        BaseActivity.mLocationList = null;
        BaseActivity.mLocationLocale = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The fragments in the container. */
    protected static int fragmentsIn(Activity activity, int container) {
        int count = 0;
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == container) count++;
        }
        return count;
    }

    /** Launcher, Kuwait, then log in with the email and password, or the guest path for a null email. */
    protected static Activity home(String email, String password) {
        Activity country = Screens.next(Screens.launcher());
        Screens.click(country.findViewById(R.id.kuwait_country_button));
        Screens.click(country.findViewById(R.id.next_button));
        Activity form = Screens.next(country);
        if (email == null) {
            Screens.click(form.findViewById(R.id.browse_button));
        } else {
            Screens.click(form.findViewById(R.id.clickable_sign_in));
            ((TextView) form.findViewById(R.id.email_text)).setText(email);
            ((TextView) form.findViewById(R.id.password_text)).setText(password);
            Screens.click(form.findViewById(R.id.sign_up_button));
        }
        Activity home = Screens.next(form);
        Screens.waitUntil(() -> Screens.text(home).contains("Featured"));
        return home;
    }
}
