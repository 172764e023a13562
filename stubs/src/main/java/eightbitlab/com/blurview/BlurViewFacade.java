// Stand-in for BlurView 2.0.x (eightbitlab.com.blurview), written from this app's calls.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/** The settings of a BlurView, chained after setupWith. */
public interface BlurViewFacade {

    BlurViewFacade setFrameClearDrawable(Drawable drawable);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setOverlayColor(int color);

    BlurViewFacade setBlurEnabled(boolean enabled);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);
}
