package flc.ast.fragment.pic;

import android.widget.RadioGroup;

import flc.ast.R;

/**
 * One class serves two radio groups. Mode 0 picks pure or gradient background colours; any other
 * mode picks men's or women's clothes.
 */
public final class IdEditCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int checkMode;
    public final IdEditFragment fragment;

    public IdEditCheckedListener(IdEditFragment idEditFragment, int checkMode) {
        this.checkMode = checkMode;
        this.fragment = idEditFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every value other than 0 falls into the clothes branch.
        switch (this.checkMode) {
            case 0:
                // Set to -1 so that no colour appears selected when the other colour list is
                // shown.
                IdEditFragment.getBgColorAdapter(fragment).selectedPosition = -1;
                // Any other id shows the gradients, as clickColor reads this group.
                if (checkedId == R.id.purRadio) {
                    IdEditFragment.accessShowPurList(fragment);
                    return;
                } else {
                    IdEditFragment.accessShowGradientList(fragment);
                    return;
                }
            default:
                if (checkedId == R.id.manRadio) {
                    IdEditFragment.accessShowManList(fragment);
                    return;
                } else {
                    IdEditFragment.accessShowWomanList(fragment);
                    return;
                }
        }
    }
}
