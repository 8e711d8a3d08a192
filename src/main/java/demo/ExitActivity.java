/*
 * An exit prompt screen: the cancel button only closes it, while the exit button closes it and
 * then calls MainActivity.Instance.exitGame.
 */
package demo;

import android.util.Log;
import android.view.View;

import com.qmdj.zdwjbmn.vivo.R;

public class ExitActivity extends BaseActivity implements View.OnClickListener{

    /**
     * 初始化
     */

    @Override
    protected void doInit() {
        Log.e("1", "ExitActivity ----");
        setContentView(R.layout.activity_native_text_icon_512_512_banner);
        findViewById(R.id.btn_chanelExit).setOnClickListener(this);
        findViewById(R.id.btn_exitGame).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Both cases call finish first. finish only marks this activity to close, so exitGame
        // still runs in the same click.
        switch (view.getId()) {
            case R.id.btn_chanelExit: {
                Log.e("1", "onChanel ----");
                finish();
                break;
            }
            case R.id.btn_exitGame: {
                Log.e("1", "onExit ----");
                finish();
                MainActivity.Instance.exitGame();
                break;
            }
            default:
                break;
        }
    }
}
