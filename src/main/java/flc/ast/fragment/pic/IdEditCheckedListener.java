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

    public IdEditCheckedListener(IdEditFragment idEditFragment, int i) {
        this.checkMode = i;
        this.fragment = idEditFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Every value other than 0 falls into the clothes branch.
        switch (this.checkMode) {
            case 0:
                IdEditFragment idEditFragment = this.fragment;
                // Set to -1 so that no colour appears selected when the other colour list is
                // shown.
                IdEditFragment.getBgColorAdapter(idEditFragment).selectedPosition = -1;
                // Any other id shows the gradients, as clickColor reads this group.
                if (i == R.id.purRadio) {
                    IdEditFragment.accessShowPurList(idEditFragment);
                    return;
                } else {
                    IdEditFragment.accessShowGradientList(idEditFragment);
                    return;
                }
            default:
                IdEditFragment idEditFragment2 = this.fragment;
                if (i == R.id.manRadio) {
                    IdEditFragment.accessShowManList(idEditFragment2);
                    return;
                } else {
                    IdEditFragment.accessShowWomanList(idEditFragment2);
                    return;
                }
        }
    }
}
