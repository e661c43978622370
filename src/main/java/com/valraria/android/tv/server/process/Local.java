package com.valraria.android.tv.server.process;

import java.io.File;

/**
 * Local files shown by the server.
 */
public class Local {

    /**
     * Folders before files, then by name ignoring case.
     */
    public static int compareFoldersFirst(File o1, File o2) {
        if (o1.isDirectory() != o2.isDirectory()) return o1.isDirectory() ? -1 : 1;
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
