// Stand-in for BlurView 2.0.x (eightbitlab.com.blurview), written from this app's calls.
package eightbitlab.com.blurview;

import android.content.Context;

/** The RenderScript blur choice (before API 31). */
public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
