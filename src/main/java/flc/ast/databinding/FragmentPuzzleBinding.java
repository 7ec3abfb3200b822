/*
 * Base binding that exposes a layout's PuzzleView and recycler list as final fields, assigned from
 * the constructor. Passing 0 to ViewDataBinding declares no observed local fields, which is why
 * the subclass's onFieldChange can always return false.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPuzzleBinding extends ViewDataBinding {
    @NonNull
    public final PuzzleView puzzleView;
    @NonNull
    public final StkRecycleView recycleView;

    public FragmentPuzzleBinding(DataBindingComponent _bindingComponent, View _root
        , PuzzleView puzzleView
        , StkRecycleView recycleView) {
        super((Object) _bindingComponent, _root, 0);
        this.puzzleView = puzzleView;
        this.recycleView = recycleView;
    }
}
