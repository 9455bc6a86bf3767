/*
 * Holds the shadow settings as a mutable builder: each setter returns the same object so calls
 * chain, and ShadowViewDrawable reads them back through the getters. The side flags start with all
 * four sides set, so the shadow shows everywhere unless setShadowSide narrows it.
 */
package disk.micro.view.shadowviewhelper;

/**
 * What a ShadowViewDrawable draws: the shadow's colour, blur radius and vertical offset (px),
 * and the sides it shows on (LEFT | TOP | RIGHT | BOTTOM).
 */
public class ShadowProperty {
    /**
     * Each side is its own hex digit, so flags combine with | and are tested with & without
     * overlapping; LEFT | BOTTOM is 0x1001.
     */
    public static final int LEFT = 0x0001;
    public static final int TOP = 0x0010;
    public static final int RIGHT = 0x0100;
    public static final int BOTTOM = 0x1000;

    private int shadowColor;
    /**
     * Also used by ShadowViewDrawable as the margin it leaves on each shadowed side.
     */
    private float shadowRadius;
    private float shadowDy;
    private int shadowSide = LEFT | TOP | RIGHT | BOTTOM;

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowProperty setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public ShadowProperty setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
        return this;
    }

    public ShadowProperty setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
        return this;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public int getShadowSide() {
        return shadowSide;
    }
}
