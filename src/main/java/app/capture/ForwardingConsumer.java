/*
 * Routes one accept call to one of four unrelated targets chosen at construction. The type of
 * target must match kind because each branch casts it, and a mismatch throws ClassCastException on
 * first use.
 */
package app.capture;

import androidx.camera.video.j0_2;
import androidx.camera.video.x0_2;

import java.util.concurrent.Executor;

import dispatch.TaggedRunnable;
import quality.VideoQualitySelector;

/**
 * Consumer whose behaviour is picked by {@code kind}: 0 hands an input packet
 * to the owner's executor, 1 stores a URI, 2 sets a quality selector, and any
 * other kind handles a surface given back to a video encoder session.
 */
public final class ForwardingConsumer implements androidx.core.util.a {

    public final int kind;

    public final Object target;

    public ForwardingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: {
                PasswordSettingsHelper owner = (PasswordSettingsHelper) target;
                InputPacket photoState = (InputPacket) t;
                owner.getClass();
                // Packets whose request callback has already been aborted are dropped, and nothing
                // is queued on the executor.
                boolean aborted = ((PhotoSettingsCompanion) photoState.request.callback).aborted;
                if (!aborted) {
                    ((Executor) owner.executor).execute(new TaggedRunnable(12, owner, photoState));
                }
                return;
            }
            case 1: {
                ((j0_2) target).I = (android.net.Uri) t;
                return;
            }
            case 2: {
                androidx.camera.video.m_2 specBuilder = (androidx.camera.video.m_2) t;
                VideoQualitySelector qualitySelector = (VideoQualitySelector) target;
                // A null selector throws NullPointerException before assignment, so the builder's
                // selector field is never set to null here.
                if (qualitySelector == null) {
                    specBuilder.getClass();
                    throw new java.lang.NullPointerException("Null qualitySelector");
                }
                specBuilder.a_2 = qualitySelector;
                return;
            }
            default: {
                x0_2 encoderSession = (x0_2) target;
                androidx.camera.core.i_2 surfaceResult = (androidx.camera.core.i_2) t;
                encoderSession.getClass();
                surfaceResult.b.hashCode();
                androidx.camera.core.d_2.b0("VideoEncoderSession");
                android.view.Surface surface = encoderSession.e;
                // Only the surface the session currently holds is taken back: the field is
                // cleared, d is passed to m.b, and a() runs. Any other surface that is returned is
                // released instead.
                if (surface == surfaceResult.b) {
                    encoderSession.e = null;
                    encoderSession.m.b(encoderSession.d);
                    encoderSession.a();
                    return;
                }
                surfaceResult.b.release();
                return;
            }
        }
    }

}
