/*
 * A base activity that records its context in onCreate and then calls doInit, where each subclass
 * sets up its own screen. It also gives subclasses helpers for starting an activity by class and
 * showing a short toast.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * <p> demo界面的基类 </p>
 */

public abstract class BaseActivity extends Activity {
    private Context ctx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        doInit();
    }

    protected abstract void doInit();

    protected void startActivity(Class<? extends Activity> target) {
        Intent intent = new Intent(ctx, target);
        startActivity(intent);
    }

    /**
     * Always returns true, whatever the argument.
     */
    public boolean needStatistics(boolean needRefresh ) {
        return  true;
    }
    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
