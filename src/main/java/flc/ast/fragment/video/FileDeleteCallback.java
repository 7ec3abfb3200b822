package flc.ast.fragment.video;

import com.blankj.utilcode.util.j_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Passes the path to j_2.f in doBackground and always emits TRUE. accept ignores the value.
 */
public final class FileDeleteCallback implements RxUtil.Callback {
    public final String path;

    public FileDeleteCallback(String str) {
        this.path = str;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        j_2.f(this.path);
        observableEmitter.onNext(Boolean.TRUE);
    }
}
