package flc.ast.fragment.video;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the file at path in doBackground and always emits TRUE. accept ignores the value.
 */
public final class FileDeleteCallback implements RxUtil.Callback {
    public final String path;

    public FileDeleteCallback(String path) {
        this.path = path;
    }

    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileUtils.delete(this.path);
        observableEmitter.onNext(Boolean.TRUE);
    }
}
