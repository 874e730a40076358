package io.antcolony.baatee.start;

import android.app.Activity;

import io.antcolony.baatee.R;
import io.antcolony.baatee.stubserver.StubServer;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn test -Dtest=StartApp, see the README): starts the REST server's
 * replacement on a loopback port, points the app's endpoint setting at it, launches the manifest's
 * launcher activity under Robolectric and goes where a new user goes: the country choice, a
 * country, the guest path and the home list. It prints the visible text of each screen it lands on
 * and saves a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shown;

    @Test
    public void start() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty("baatee.endpoint", server.url());
        try {
            Activity countryChoice = Screens.next(Screens.launcher());
            show(countryChoice);
            Screens.click(countryChoice.findViewById(R.id.kuwait_country_button));
            Screens.click(countryChoice.findViewById(R.id.next_button));
            Activity signUp = Screens.next(countryChoice);
            show(signUp);
            Screens.click(signUp.findViewById(R.id.browse_button));
            Activity home = Screens.next(signUp);
            Screens.waitUntil(() -> Screens.text(home).contains("Featured"));
            show(home);
        } finally {
            server.stop();
        }
    }

    private void show(Activity activity) throws IOException {
        File png = new File("target/screens/" + (++shown) + "-" + activity.getClass().getSimpleName() + ".png");
        Screens.png(activity, png);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        System.out.println(Screens.text(activity));
    }
}
