// Stand-in for the LayaAir engine's ConchJNI (the engine is not part of this project): RunJS only
// logs the line of the game's script that it is handed, where the engine would run it.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String js) {
        Log.i("ConchJNI", js);
    }
}
