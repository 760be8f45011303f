// Stand-in for the ad SDK's holder of an ad's frame.
package ads.client;

import android.view.View;
import android.widget.FrameLayout;

public class AdFrameHolder {
    public FrameLayout frame;
    public View spacerView;
}
