// Stand-in for the OkGo library's Progress: how far a transfer has come.
package com.lzy.okgo.model;

public class Progress {

    /** Share of the bytes transferred, 0..1. */
    public float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
