// Stand-in for BlurView 2.0.x (eightbitlab.com.blurview), written from this app's calls.
package eightbitlab.com.blurview;

/** The RenderEffect blur choice (API 31 and later). */
public class RenderEffectBlur implements BlurAlgorithm {
}
