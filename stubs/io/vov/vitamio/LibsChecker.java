// Stand-in for io.vov.vitamio.LibsChecker (Vitamio SDK, not served): the libraries count as ready.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

    public static boolean checkVitamioLibs(Activity context) {
        return true;
    }
}
