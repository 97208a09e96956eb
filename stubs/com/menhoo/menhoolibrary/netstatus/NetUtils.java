// Stand-in for the menhoo library's NetUtils: the kind of network a screen is told about.
package com.menhoo.menhoolibrary.netstatus;

public class NetUtils {

    public enum NetType {
        WIFI, CMNET
    }
}
