/*
 * An abstract base that wraps a platform MediaBrowser built in its constructor. The constructor
 * keeps the context and builds a hints Bundle holding client version 1 and this process's pid. It
 * then links the callback back to this object and connects through callback.a_2.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

public abstract class d_2 implements j_2 {

    public final MediaBrowser b;
    public Messenger g;
    public l6.c_2 f;
    public MediaSessionCompat$Token h;
    public final b_2 d = new b_2(this);
    public final Context a;
    public final s0.b_2 e = new s0.b_2();
    public final Bundle c;

    public d_2(Context context, ComponentName componentName, qd.b_2 callback) {
        this.a = context;
        c = new Bundle();
        c.putInt("extra_client_version", 1);
        c.putInt("extra_calling_pid", android.os.Process.myPid());
        // callback.b is set before the MediaBrowser is created, so it already points here when
        // callback.a_2 is handed over.
        callback.b = this;
        b = new MediaBrowser(context, componentName, (MediaBrowser.ConnectionCallback) callback.a_2, c);
    }
}
