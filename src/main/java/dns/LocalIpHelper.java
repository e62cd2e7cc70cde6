/*
 * Finds the local address used for outbound traffic by connecting a UDP socket, which sends no
 * packets, and reading its bound address; refreshLocalIp keeps the last result to report changes.
 */
package dns;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class LocalIpHelper {
    public static String lastLocalIp = "";

    public static String getLocalIp() {
        DatagramSocket socket = null;
        try {
            // 构造一个UDP socket
            socket = new DatagramSocket();
            // 连接公共 DNS 服务器
            socket.connect(InetAddress.getByName("114.114.114.114"), 53);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        //通过socket获得本地ip
        InetAddress localAddress = socket.getLocalAddress();
        socket.close();
        return localAddress.getHostAddress();
    }

    public static synchronized boolean refreshLocalIp(){
        String curIp = getLocalIp();
        // True, with the new address stored, only when it differs from the last one seen.
        if(curIp.equals(lastLocalIp)){
            return false;
        }else{
            lastLocalIp = curIp;
            return true;
        }
    }
}
