// Stand-in for the ImagePicker library's ImageItem: one chosen picture.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** The picture's file path. */
    public String path;
}
