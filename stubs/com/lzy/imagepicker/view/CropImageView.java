// Stand-in for ImagePicker's CropImageView, written from this app's calls.
package com.lzy.imagepicker.view;

/** Holds the crop frame's shape. */
public class CropImageView {
    /**
     * Only CIRCLE is here; the library's Style also has RECTANGLE.
     */
    public enum Style { CIRCLE }
}
