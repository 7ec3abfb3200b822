/*
 * A bare holder for one Handler; the field starts as null until whoever builds the poster assigns
 * it.
 */
package video;

import android.os.Handler;

/**
 * The main-thread poster MainThreadHolder builds once: the editor's result holders post through
 * its handler, since the editor calls them back from its worker thread.
 */
public class MainThreadPoster {
    public Handler handler;
}
