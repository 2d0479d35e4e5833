/*
 * Shows a diagnostic screen, opened from the settings screen in debug setups. It shows the current
 * base URL in an editable field, along with the app version, the socket endpoint, a saved crash
 * report and a block of device and display facts. Each edit to the field replaces
 * Constants.BASEURL at once, so requests built afterwards use the new address. onDestroy then
 * writes the final value to preferences under base_url.
 */
package com.melmebex.pandaking.ui.selfinfo.setup;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.utils.AndroidUtils;
import com.melmebex.pandaking.utils.CrashReportHelper;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.umeng.analytics.AnalyticsConfig;

public class TestActivity extends PandaActivity {


    @Bind(R.id.et_url)
    EditText etUrl;
    @Bind(R.id.txt_version)
    TextView txtVersion;
    @Bind(R.id.txt_err)
    TextView txtErr;
    @Bind(R.id.txt_info)
    TextView txtInfo;
    @Bind(R.id.txt_socket)
    TextView txtSocket;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_test);
    }


    @Override
    public void setupView() {
        super.setupView();

        // The watcher is attached only after this call, so setting the starting text does not
        // write it back to Constants.BASEURL.
        etUrl.setText(Constants.BASEURL);
        txtVersion.setText("版本：" + getPackageInfo(TestActivity.this).versionName);
        txtSocket.setText("Socket " + PandaApplication.getInstance().accountService().socketAddress() + " port :" + PandaApplication.getInstance().accountService().socketPort());
        txtInfo.setText(screenInfo());
        txtErr.setText("err :" + CrashReportHelper.getReportBak());
        etUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the whole text rather than only the changed range, so Constants.BASEURL
                // always equals the field's contents, including an empty or partial address while
                // typing.
                Constants.BASEURL = etUrl.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving happens only on destroy, so the preference gets whatever Constants.BASEURL holds
        // at that moment.
        saveConfig(Constants.BASEURL);
    }

    public void saveConfig(String baseUrl) {
        PreferencesUtils.putString(TestActivity.this, "base_url", baseUrl);
    }

    /**
     * Builds one multi-line text of build flags, channel, memory class, version, device and
     * display metrics. Any exception while gathering discards the partial text and returns an
     * empty string.
     */
    public String screenInfo() {
        String info = "";
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            StringBuilder sb = new StringBuilder();
            // IsRelease is written as the literal true, not read from the build.
            sb.append("IsRelease=").append(true)
                    .append("\n\n");
            sb.append("source=").append(AnalyticsConfig.getChannel(TestActivity.this)).append('\n');
            // Reads the FLAG_DEBUGGABLE bit of the installed package's application flags.
            sb.append("debuggable=")
                    .append(((pi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0))
                    .append("\n\n");
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // getMemoryClass gives the per-app heap limit in megabytes, hence the M suffix.
            sb.append("activityMem=").append(am.getMemoryClass() + "M").append('\n');

            sb.append("\n");
            sb.append("versionName=").append(AndroidUtils.versionName(TestActivity.this)).append('\n');
            sb.append("versionCode=").append(AndroidUtils.versionCode(TestActivity.this)).append('\n');
            sb.append("imei=").append(AndroidUtils.imei(TestActivity.this)).append('\n');

            sb.append("android.SDK=").append(Build.VERSION.SDK).append('\n');
            sb.append("android.VERSION=").append(Build.VERSION.RELEASE).append('\n');
            sb.append("android.ID=").append(Build.ID).append('\n');
            sb.append("android.BRAND=").append(Build.BRAND).append('\n');
            sb.append("android.MODEL=").append(Build.MODEL).append('\n');

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            sb.append('\n');
            sb.append("widthPixels=" + dm.widthPixels).append('\n');
            sb.append("heightPixels=" + dm.heightPixels).append('\n');
            sb.append("density=" + dm.density).append('\n');
            sb.append("densityDpi=" + dm.densityDpi).append('\n');
            sb.append("scaledDensity=" + dm.scaledDensity).append('\n');
            sb.append("xdpi=" + dm.xdpi).append('\n');
            sb.append("ydpi=" + dm.ydpi).append('\n');
            // These density lines are fixed reference values for comparison with densityDpi. They
            // are not read from the device.
            sb.append("DENSITY_LOW=120").append('\n');
            sb.append("DENSITY_MEDIUM=160").append('\n');
            sb.append("DENSITY_TV=213").append('\n');
            sb.append("DENSITY_HIGH=240").append('\n');
            sb.append("DENSITY_XHIGH=320").append('\n');

            sb.append("dm=" + dm.toString()).append('\n');

            info = sb.toString();
        } catch (Exception e) {

        }
        return info;

    }

    /**
     * Asks PackageManager for this package with GET_CONFIGURATIONS. If the lookup fails, it prints
     * the stack trace and returns null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }
}
