package flc.ast.fragment.pic;

import android.widget.RadioGroup;

import flc.ast.R;

/**
 * One class serves two radio groups. Mode 0 switches between the clothes and background-colour
 * panels; any other mode picks men's or women's clothes.
 */
public final class IdEditCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int checkMode;
    public final IdEditFragment fragment;

    public IdEditCheckedListener(IdEditFragment idEditFragment, int i) {
        this.checkMode = i;
        this.fragment = idEditFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Every value other than 0 falls into the clothes branch.
        switch (this.checkMode) {
            case 0:
                IdEditFragment idEditFragment = this.fragment;
                if (i == R.id.id_clothes_radio_btn) {
                    IdEditFragment.showClothes(idEditFragment);
                    return;
                } else if (i != R.id.id_bg_color_radio_btn) {
                    return;
                } else {
                    // Set to -1 so that no colour appears selected when the background panel is
                    // shown.
                    IdEditFragment.getColorSource(idEditFragment).selectedPosition = -1;
                    IdEditFragment.showBgColor(idEditFragment);
                    return;
                }
            default:
                IdEditFragment idEditFragment2 = this.fragment;
                if (i == R.id.clothes_man_radio_btn) {
                    IdEditFragment.selectManClothes(idEditFragment2);
                    return;
                } else if (i != R.id.clothes_woman_radio_btn) {
                    return;
                } else {
                    IdEditFragment.selectWomanClothes(idEditFragment2);
                    return;
                }
        }
    }
}
