/*
 * Transparent overlay surface that draws a shrinking countdown number, 3, 2, 1, on a background
 * thread, with an optional tick sound for each number. surfaceCreated resets the counters and
 * starts run. The loop redraws about every 100 ms until the count reaches zero or surfaceDestroyed
 * clears running. At zero it posts a ReadyStopTask to the UI thread. The view starts as GONE, so
 * the countdown begins only after it is shown and its surface is created.
 */
package flc.ast.view;

import readyview.ReadyDelegate;
import readyview.ReadyStopTask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import flc.ast.R;

public class ReadyView extends SurfaceView implements SurfaceHolder.Callback, Runnable, MediaPlayer.OnCompletionListener {
    public final Context context;
    public final SurfaceHolder holder;
    public final Paint paint;
    /**
     * Set to three quarters of the screen height, and the text is drawn at half of that; on a 1920
     * px screen centerY is 1440 and the digit's baseline sits at y 720.
     */
    public final int centerY;
    public final int screenWidth;
    public final float density;
    public int startCount = 3;
    public int count;
    public int progress;
    public final int maxProgress = 100;
    public ReadyDelegate delegate;
    public boolean running;
    public MediaPlayer player;
    /**
     * Static, so the setting applies to every ReadyView and carries over between instances.
     */
    public static boolean hasSound;

    public static void setHasSound(boolean hasSound) {
        ReadyView.hasSound = hasSound;
    }

    public ReadyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.paint = new Paint();
        paint.setColor(Color.WHITE);
        //当前的屏幕宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        //当前屏幕的高度
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        //中心点的y坐标
        centerY = (screenHeight / 2) + (screenHeight / 4);
        //当前的mdpi的密度
        density = getResources().getDisplayMetrics().density;
        //获取holder保持器
        holder = getHolder();
        //通过holder添加回调
        holder.addCallback(this);
        //设置透明度
        holder.setFormat(PixelFormat.TRANSPARENT);

        // Drawing on top with a transparent format lets the digits float over the views beneath,
        // including other surfaces.
        setZOrderOnTop(true);
        setVisibility(View.GONE);
    }

    public void setDelegate(ReadyDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // These are reset here so that a recreated surface runs a full countdown again.
        count = startCount;
        progress = maxProgress;
        running = true;
        // Drawing happens off the UI thread, and running is the flag that surfaceDestroyed uses to
        // end the loop.
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }

    @Override
    public void run() {
        if (hasSound) {
            // The first tick plays as soon as the thread starts; later ticks start in the loop
            // each time the count drops.
            player = MediaPlayer.create(context, R.raw.countdown_tick);
            player.setOnCompletionListener(this);
            player.start();
        }
        Canvas canvas = null;
        while (running) {
            try {
                //得到当前执行的画板
                canvas = holder.lockCanvas();
                //清屏
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                //设置文字的大小
                paint.setTextSize(progress * density);
                //设置文字居中
                paint.setTextAlign(Paint.Align.CENTER);
                //绘制文字(第一个参数是绘制的文字，第二个是距离绘制文字矩形左侧的距离，第三个参数是距离绘制文字矩形顶部的距离，第四个是画笔对象)
                canvas.drawText(count + "", screenWidth / 2, centerY / 2, paint);
            } catch (Exception e) {
                // If lockCanvas returns null, drawColor throws here, and the loop keeps going
                // until running turns false.
                e.printStackTrace();
            } finally {
                //如果得到当前执行的画板不为空则执行
                if (canvas != null) {
                    //解锁并且提交处理，并且释放当前执行的画板
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            //延时线程
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //重新赋予长度
            progress -= maxProgress / 20;
            // Progress falls by 5 every 100 ms, so each digit is drawn at sizes 100 down to 55
            // times density, about ten frames, before it reaches 50 and moves on to the next
            // number.
            if (progress <= (maxProgress / 2)) {
                count--;
                if (count == 0) {
                    // Stopping is handed to the UI thread through post, and the zero itself is
                    // never drawn.
                    post(new ReadyStopTask(this, 1));
                    running = false;
                } else if (hasSound) {
                    player = MediaPlayer.create(context, R.raw.countdown_tick);
                    player.setOnCompletionListener(this);
                    player.start();
                }
                progress = maxProgress;
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Frees the tick's native resources once it finishes and clears the field so that the next
        // tick creates a fresh player.
        player.release();
        player = null;
    }
}
