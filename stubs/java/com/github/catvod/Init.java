// Stand-in for catvod (not served by any registry): holds the application context that the other
// catvod stand-ins (Path, Prefers) work with.
package com.github.catvod;

import android.content.Context;

public class Init {

    private static volatile Context context;

    public static void set(Context context) {
        Init.context = context;
    }

    public static Context context() {
        return context;
    }
}
