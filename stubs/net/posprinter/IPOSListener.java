// Replaces the printer SDK net.posprinter, which no registry serves: own code written from this project's calls.
package net.posprinter;

/** Reports on a link: 1 connected, 2 the connect failed, 4 the printer ended a link that was up. */
public interface IPOSListener {
    void onStatus(int code, String message);
}
