// Stand-in for ImagePicker's ImageItem, written from this app's calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked image. */
public class ImageItem implements Serializable {
    /** The image file's path. */
    public String path;
}
