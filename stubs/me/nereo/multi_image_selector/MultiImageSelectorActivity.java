// Stand-in for me.nereo.multi_image_selector.MultiImageSelectorActivity (MultiImageSelector library,
// not served): picks no image; it finishes at once with RESULT_CANCELED.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.os.Bundle;

public class MultiImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
