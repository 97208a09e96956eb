// Stand-in for the ImagePicker library's CropImageView: only the crop frame shapes.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        CIRCLE
    }
}
