package app.databinding;

import video.MainThreadPoster;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * 持有一个绑定到主线程 Looper 的 Handler 的实例。
 */
public abstract class MainThreadHolder {

    /**
     * 其 Handler 使用主线程消息队列的实例
     */
    public final static MainThreadPoster mainPoster;

    // 静态初始化块：在类加载时执行
    static {
        // 获取应用上下文（Context）
        Context context = Utils.getApp();
        // 创建一个 MainThreadPoster 实例
        MainThreadPoster poster = new MainThreadPoster();
        // 设置使用主线程的消息队列
        poster.handler = new Handler(Looper.getMainLooper());
        // 获取应用级别的上下文
        context = context.getApplicationContext();
        // 将创建好的实例赋值给静态变量
        mainPoster = poster;
    }
}
