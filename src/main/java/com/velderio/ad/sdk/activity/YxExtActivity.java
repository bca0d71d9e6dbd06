/*
 * Abstract host that shows one fragment, chosen by a subclass, beneath a title bar. onCreate
 * inflates the layout and binds titleLayout before calling initWidget, where the subclass must
 * assign extFragment and may set handleBack. init then places the fragment in the container.
 * Pause, resume, destroy and activity results are forwarded to the fragment.
 */
package com.velderio.ad.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velderio.ad.sdk.sx.g.a_2;
import com.velderio.ad.sdk.tools.LogUtils;
import com.velderio.ad.sdk.widget.SSPTitleLayout;
import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.ax.e.b;
import com.velderio.ssp.ax.i.c_2;

public abstract class YxExtActivity extends YxBaseFragmentActivity {

    /** 标题头 */
    protected SSPTitleLayout titleLayout;
    /** 展示Fragment */
    protected a_2 extFragment;
    /** 是否拦截返回按键 */
    protected boolean handleBack;

    public abstract void initWidget();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssp_activity_ext);
        init();
    }

    private void init() {
        //  获取控件
        titleLayout = findViewById(R.id.sspTitleLayout);
        initWidget();

        // 添加
        if (extFragment != null) {
            // commitAllowingStateLoss commits even after state has been saved. If extFragment is
            // null, the container stays empty and only an error is logged.
            getSupportFragmentManager().beginTransaction().replace(R.id.ssp_fragment_container, extFragment).commitAllowingStateLoss();
        } else {
            LogUtils.e(c_2.a(b.T));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when handleBack is set and extFragment.a() returns true;
        // otherwise default handling runs.
        if (handleBack && keyCode == KeyEvent.KEYCODE_BACK) {
            if (extFragment != null && extFragment.a()) {
                extFragment.d();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        if (extFragment != null) {
            // This call, like those in onResume and onActivityResult, needs extFragment.c() to
            // return non-null whenever extFragment is set.
            extFragment.c().onPause();
            extFragment.c().pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (extFragment != null) {
            extFragment.c().onResume();
            extFragment.c().resumeTimers();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (extFragment != null) {
            extFragment.b();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extFragment != null) {
            extFragment.c().onActivityResultAboveL(requestCode, resultCode, data);
        }
    }
}
