package com.lorvadex.cybermall.bean;

/** Reply of the file upload: data.remoteName is the stored path. */
public class UploadBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String remoteName;

        public String getRemoteName() {
            return remoteName;
        }
    }
}
