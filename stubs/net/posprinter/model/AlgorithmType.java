// Replaces the printer SDK net.posprinter, which no registry serves: own code written from this project's calls.
package net.posprinter.model;

/** How grey is turned into dots. */
public enum AlgorithmType {
    /** Error diffusion: the grey is spread over the neighbouring dots. */
    Dithering
}
