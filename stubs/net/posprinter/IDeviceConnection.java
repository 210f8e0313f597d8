// Replaces the printer SDK net.posprinter, which no registry serves: own code written from this project's calls.
package net.posprinter;

public interface IDeviceConnection {
    /** Opens the link off the caller's thread and reports afterwards through the listener. */
    void connect(String address, IPOSListener listener);

    /** True from the connect report until close() or until the link is lost. */
    boolean isConnect();

    /** Sends the bytes; a send that fails marks the link lost and reports nothing. */
    void sendData(byte[] data);

    /** Closes the link and reports nothing. */
    void close();
}
