/*
 * Plain stand-in for GSYVideoPlayer's GSYVideoView: a FrameLayout with no renderer. setUp reads the
 * video's size and length with the system's ffprobe; playing, pausing, looping, speed and seeking
 * keep state only.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class GSYVideoView extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPrepared = this::onPrepared;
    protected String mUrl;
    protected int mCurrentVideoWidth;
    protected int mCurrentVideoHeight;
    protected long mDuration;
    protected long mCurrentPosition;
    protected boolean mPlaying;
    protected boolean mLooping;
    protected float mSpeed = 1f;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the path and probes it; false when ffprobe finds no video stream in it. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay and title are ignored here; in GSYVideoPlayer the first turns on caching
        // while playing and the second is the title the player shows.
        mUrl = url;
        mPlaying = false;
        mCurrentPosition = 0;
        mCurrentVideoWidth = 0;
        mCurrentVideoHeight = 0;
        mDuration = 0;
        if (url != null) {
            probe(url);
        }
        return mCurrentVideoWidth > 0 && mCurrentVideoHeight > 0;
    }

    private void probe(String url) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height:format=duration", "-of", "default=noprint_wrappers=1", url)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("width=")) {
                    mCurrentVideoWidth = Integer.parseInt(line.substring(6));
                } else if (line.startsWith("height=")) {
                    mCurrentVideoHeight = Integer.parseInt(line.substring(7));
                } else if (line.startsWith("duration=") && !line.endsWith("N/A")) {
                    mDuration = (long) (Double.parseDouble(line.substring(9)) * 1000);
                }
            }
            process.waitFor();
        } catch (IOException e) {
            mCurrentVideoWidth = 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The outcome is posted to the main thread, as a real player prepares asynchronously, so a
     * callback set right after this call still hears it.
     */
    public void startPlayLogic() {
        // No onStartPrepared is sent before preparing, and onPrepared or onPlayError carry only
        // the url, where GSYVideoPlayer also passes the title and the player as extra objects.
        mHandler.removeCallbacks(mPrepared);
        mHandler.post(mPrepared);
    }

    private void onPrepared() {
        mPlaying = mCurrentVideoWidth > 0 && mCurrentVideoHeight > 0;
        if (mVideoAllCallBack == null) {
            return;
        }
        if (mPlaying) {
            mVideoAllCallBack.onPrepared(mUrl);
        } else {
            mVideoAllCallBack.onPlayError(mUrl);
        }
    }

    public boolean isInPlayingState() {
        return mPlaying;
    }

    public void onVideoPause() {
        mPlaying = false;
    }

    public void release() {
        mHandler.removeCallbacks(mPrepared);
        mPlaying = false;
    }

    public void seekTo(long position) {
        // The position only moves here, since nothing plays; a real player keeps advancing it
        // during playback, so getCurrentPositionWhenPlaying would not stay at the last seek.
        mCurrentPosition = Math.min(position, mDuration);
    }

    public long getCurrentPositionWhenPlaying() {
        return mCurrentPosition;
    }

    /** In milliseconds. */
    public long getDuration() {
        return mDuration;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public int getCurrentVideoWidth() {
        return mCurrentVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return mCurrentVideoHeight;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }
}
