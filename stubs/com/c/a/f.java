// Stand-in for the unidentified SDK behind the shrunk name com.c.a.f (not served): ClientApp
// calls install(Application) first of all; this stand-in only records that it ran.
package com.c.a;

import android.app.Application;

public final class f {
    private static volatile Application installed;

    private f() {
    }

    public static void install(Application app) {
        installed = app;
    }
}
