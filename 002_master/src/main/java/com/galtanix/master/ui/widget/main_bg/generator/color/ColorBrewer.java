package com.galtanix.master.ui.widget.main_bg.generator.color;

/**
 * ColorBrewer palettes (five or four classes each) for the low-poly background.
 */
public enum ColorBrewer {
    Blues(0xffeff3ff, 0xffbdd7e7, 0xff6baed6, 0xff3182bd, 0xff08519c),
    YlOrRd(0xffffffb2, 0xfffecc5c, 0xfffd8d3c, 0xfff03b20, 0xffbd0026),
    PuRd(0xfff1eef6, 0xffd7b5d8, 0xffdf65b0, 0xffdd1c77, 0xff980043),
    PuOr(0xffe66101, 0xfffdb863, 0xfff7f7f7, 0xffb2abd2, 0xff5e3c99),
    Spectral(0xffd7191c, 0xfffdae61, 0xffffffbf, 0xffabdda4, 0xff2b83ba),
    Paired(0xffa6cee3, 0xff1f78b4, 0xffb2df8a, 0xff33a02c),
    Set1(0xffe41a1c, 0xff377eb8, 0xff4daf4a, 0xff984ea3, 0xffff7f00),
    RdYlBu(0xffd7191c, 0xfffdae61, 0xffffffbf, 0xffabd9e9, 0xff2c7bb6),
    RdYlGn(0xffd7191c, 0xfffdae61, 0xffffffbf, 0xffa6d96a, 0xff1a9641);

    private final int[] colors;

    ColorBrewer(int... colors) {
        this.colors = colors;
    }

    /** The palette's ARGB colours, from first to last. */
    public int[] getColors() {
        return colors.clone();
    }
}
