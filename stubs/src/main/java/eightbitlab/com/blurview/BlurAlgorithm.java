// Stand-in for BlurView 2.0.x (eightbitlab.com.blurview), written from this app's calls.
package eightbitlab.com.blurview;

/** How a BlurView would blur (the stand-in blurs nothing: it keeps the choice). */
public interface BlurAlgorithm {
}
