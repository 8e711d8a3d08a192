/*
 * Reads and edits the ad placement ids, ad times, app title and description stored in SettingSp.
 * Each onResume shows the stored values as field hints and checks the radio button that matches
 * hot_splash. The confirm button checks that both time fields are integers first. Only then does
 * it save each non-empty field and clear the ad SDK's own preferences file. The restore button
 * writes fixed defaults to every key, clears the same file, and refreshes the hints. The radio
 * group saves hot_splash as soon as the choice changes, independent of either button.
 */
package demo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.qmdj.zdwjbmn.vivo.R;

import demo.util.SettingSp;

/**
 * <p>用来配置动态id的界面</p>
 */

public class ConfigurationActivity extends BaseActivity {
    private EditText mEtMedia;
    private EditText mEtSplashId;
    private EditText mEtBannerId;
    private EditText mEtInterstitialId;
    private EditText mEtNativeStreamId;
    private EditText mEtSplashAdTime;
    private EditText mEtBannerAdTime;
    private EditText mEtAppTitle;
    private EditText mEtAppDesc;
    private EditText mEtVideoInterstitialId;
    private EditText mEtIcon;
    private EditText mEtVideoId;
    private Button mBtnSure;
    private Button mBtnRecover;
    private RadioGroup mRgpHot;
    private RadioButton mRbtOpenPortrait;
    private RadioButton mRbtOpenLandscape;
    private RadioButton mRbtClose;


    /**
     * Called from BaseActivity.onCreate, so every view field is bound before the first onResume
     * reads them in refreshConfigInfo.
     */
    @Override
    protected void doInit() {
        setContentView(R.layout.activity_config);
        initView();
    }

    private void initView() {
        mEtMedia = findViewById(R.id.et_media_id);
        mEtSplashId = findViewById(R.id.et_splash_id);
        mEtBannerId = findViewById(R.id.et_banner_id);
        mEtInterstitialId = findViewById(R.id.et_interstitial_id);
        mEtVideoInterstitialId = findViewById(R.id.et_video_interstitial_id);
        mEtNativeStreamId = findViewById(R.id.et_native_stream_id);
        mEtVideoId = findViewById(R.id.et_video_id);
        mEtSplashAdTime = findViewById(R.id.et_splash_ad_time);
        mEtBannerAdTime = findViewById(R.id.et_banner_ad_time);
        mEtAppTitle = findViewById(R.id.et_app_title);
        mEtAppDesc = findViewById(R.id.et_app_desc);
        mEtIcon = findViewById(R.id.et_icon_id);
        mBtnSure = findViewById(R.id.btn_sure);
        mBtnRecover = findViewById(R.id.btn_recover);
        mRgpHot = findViewById(R.id.rgp_hot);
        mRbtOpenPortrait = findViewById(R.id.rbt_openPortrait);
        mRbtOpenLandscape = findViewById(R.id.rbt_openLandscape);
        mRbtClose = findViewById(R.id.rbt_close);
        // Both buttons delegate to private methods so the listener bodies stay one line.
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
        mBtnRecover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recover();
            }
        });
        // Landscape stores 2, portrait stores 1, and any other checked id stores -1. Because
        // setChecked in refreshConfigInfo can fire this listener, opening the screen may write
        // back the value it just read.
        mRgpHot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbt_openLandscape) {
                    SettingSp.getInstance().setIntValue("hot_splash", 2);
                } else if (checkedId == R.id.rbt_openPortrait) {
                    SettingSp.getInstance().setIntValue("hot_splash", 1);
                } else {
                    SettingSp.getInstance().setIntValue("hot_splash", -1);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the hints in step with values saved on this screen or
        // elsewhere.
        refreshConfigInfo();
    }
    /**
     * Fields are filled as hints, not text, so the inputs stay empty. Submitting without typing
     * therefore changes none of the stored strings.
     */
    private void refreshConfigInfo() {
        mEtMedia.setHint("配置媒体位：" +
                SettingSp.getInstance().getStringValue("media_id"));
        mEtSplashId.setHint("配置开屏广告位：" +
                SettingSp.getInstance().getStringValue("splash_position_id"));
        mEtBannerId.setHint("配置Banner广告位：" +
                SettingSp.getInstance().getStringValue("banner_position_id"));
        mEtInterstitialId.setHint("配置插屏广告位：" +
                SettingSp.getInstance().getStringValue("interstitial_position_id"));
        mEtVideoInterstitialId.setHint("配置插屏视频广告位：" +
                SettingSp.getInstance().getStringValue("interstitial_video_position_id"));
        mEtNativeStreamId.setHint("配置原生信息流广告位：" +
                SettingSp.getInstance().getStringValue("native_stream_position_id"));
        mEtIcon.setHint("配置悬浮Icon广告位：" +
                SettingSp.getInstance().getStringValue("float_icon"));
        mEtVideoId.setHint("配置激励视频广告位：" +
                SettingSp.getInstance().getStringValue("video_position_id"));
        mEtAppTitle.setHint("配置应用标题：" +
                SettingSp.getInstance().getStringValue("app_title"));
        mEtAppDesc.setHint("配置应用内容：" +
                SettingSp.getInstance().getStringValue("app_desc"));
        // With no stored value the default 2 checks landscape. The value -1, or any other value
        // besides 1 and 2, checks the close button.
        if( SettingSp.getInstance().getInt("hot_splash", 2) == 1)
        {
            mRbtOpenPortrait.setChecked(true);
        }
        else if( SettingSp.getInstance().getInt("hot_splash", 2) == 2)
        {
            mRbtOpenLandscape.setChecked(true);
        }
        else
        {
            mRbtClose.setChecked(true);
        }
    }

    /**
     * All inputs are trimmed, so a field of only spaces counts as empty and keeps its stored
     * value; a stored value cannot be cleared from here. hot_splash is not written here because
     * the radio listener already saved it.
     */
    private void sure() {
        String media = mEtMedia.getText().toString().trim();
        String splash = mEtSplashId.getText().toString().trim();
        String banner = mEtBannerId.getText().toString().trim();
        String interstitial = mEtInterstitialId.getText().toString().trim();
        String interstitialVideo = mEtVideoInterstitialId.getText().toString().trim();
        String nativeStream = mEtNativeStreamId.getText().toString().trim();
        String video = mEtVideoId.getText().toString().trim();
        String splashAdTime = mEtSplashAdTime.getText().toString().trim();
        String bannerAdTime = mEtBannerAdTime.getText().toString().trim();
        String appTitle = mEtAppTitle.getText().toString().trim();
        String appDesc = mEtAppDesc.getText().toString().trim();
        String icon = mEtIcon.getText().toString().trim();
        // Parsing before any write means one bad number saves nothing. For example, "15s" throws
        // NumberFormatException, shows the toast and returns with every key unchanged.
        try {
            if (!TextUtils.isEmpty(splashAdTime)) {
                Integer.parseInt(splashAdTime);
            }
            if (!TextUtils.isEmpty(bannerAdTime)) {
                Integer.parseInt(bannerAdTime);
            }
        } catch (Exception e) {
            Toast.makeText(this, "请检查开屏时间或者Banner时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(media)) {
            SettingSp.getInstance().setStringValue("media_id", media);
        }
        if (!TextUtils.isEmpty(splash)) {
            SettingSp.getInstance().setStringValue("splash_position_id", splash);
        }
        if (!TextUtils.isEmpty(banner)) {
            SettingSp.getInstance().setStringValue("banner_position_id", banner);
        }
        if (!TextUtils.isEmpty(interstitial)) {
            SettingSp.getInstance().setStringValue("interstitial_position_id", interstitial);
        }
        if (!TextUtils.isEmpty(nativeStream)) {
            SettingSp.getInstance().setStringValue("native_stream_position_id", nativeStream);
        }
        if (!TextUtils.isEmpty(video)) {
            SettingSp.getInstance().setStringValue("video_position_id", video);
        }
        // These parses cannot fail here, because the same strings already parsed above.
        if (!TextUtils.isEmpty(splashAdTime)) {
            SettingSp.getInstance().setIntValue("splash_ad_time", Integer.parseInt(splashAdTime));
        }
        if (!TextUtils.isEmpty(bannerAdTime)) {
            // BannerMgr reads banner_ad_time only when its instance is created, which is why the
            // toast below asks for a restart.
            SettingSp.getInstance().setIntValue("banner_ad_time", Integer.parseInt(bannerAdTime));
        }
        if (!TextUtils.isEmpty(appTitle)) {
            SettingSp.getInstance().setStringValue("app_title", appTitle);
        }
        if (!TextUtils.isEmpty(appDesc)) {
            SettingSp.getInstance().setStringValue("app_desc", appDesc);
        }
        if (!TextUtils.isEmpty(interstitialVideo)) {
            SettingSp.getInstance().setStringValue("interstitial_video_position_id",
                    interstitialVideo);
        }
        if (!TextUtils.isEmpty(icon)) {
            SettingSp.getInstance().setStringValue("float_icon", icon);
        }
        // The SDK's preferences are cleared after the new ids are written, so the next start works
        // from the updated values.
        clearConfigSp();

        Toast.makeText(App.getInstance(), "已修改配置！重启生效", Toast.LENGTH_SHORT).show();
    }

    /**
     * Overwrites every key this screen edits, including hot_splash (2, landscape) and the splash
     * and banner times (3 and 15), whatever was stored before.
     */
    private void recover() {
        SettingSp.getInstance().setStringValue("media_id", "YOUR_MEDIA_ID");
        SettingSp.getInstance().setStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
        SettingSp.getInstance().setStringValue("banner_position_id", "YOUR_BANNER_POSITION_ID");
        SettingSp.getInstance().setStringValue("interstitial_position_id",
                "YOUR_INTERSTITIAL_POSITION_ID");
        SettingSp.getInstance().setStringValue("interstitial_video_position_id",
                "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
        SettingSp.getInstance().setStringValue("native_stream_position_id",
                "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
        SettingSp.getInstance().setStringValue("float_icon",
                "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
        SettingSp.getInstance().setStringValue("video_position_id",
                "YOUR_VIDEO_POSITION_ID");
        SettingSp.getInstance().setIntValue("splash_ad_time", 3);
        SettingSp.getInstance().setIntValue("banner_ad_time", 15);
        SettingSp.getInstance().setStringValue("app_title", "战地玩具兵吃鸡");
        SettingSp.getInstance().setStringValue("app_desc", "娱乐休闲首选游戏");
        SettingSp.getInstance().setIntValue("hot_splash", 2);

        clearConfigSp();

        Toast.makeText(App.getInstance(), "已恢复默认配置！重启生效", Toast.LENGTH_SHORT).show();
        // Unlike sure, this refreshes right away, so the hints and the landscape radio button show
        // the restored values at once.
        refreshConfigInfo();
    }

    private void clearConfigSp() {
        // clear() drops every entry in the VivoOpenAdSDK file, and apply() writes it asynchronously.
        getSharedPreferences("VivoOpenAdSDK", MODE_PRIVATE).edit().clear().apply();
    }
}
