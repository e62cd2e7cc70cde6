// Stand-in for the Baidu location SDK's listener (see LocationClient).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
