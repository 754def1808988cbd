package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for R8's name of androidx.compose.runtime.ComposerImpl in the decompiled composables: a
 * handle on the real Composer. Every Composer call is handed on to it; the members under the R8
 * names the decompiled code calls hand on to the real Composer API. (Java, since Kotlin may not
 * implement the sealed Composer outside its module.)
 */
public final class p_2 implements j_2 {
    public final Composer real;
    /** the applier, under R8's name of Applier (d_2), for the decompiled applier check */
    public final d_2 a_2;
    /** ComposerImpl.inserting, read as a field right after i0() (startReusableNode) */
    public boolean M;

    private p_2(Composer real) {
        this.real = real;
        this.a_2 = new d_2(real.getApplier());
        this.M = real.getInserting();
    }

    /** the handle for a composer handed over by the real runtime */
    public static p_2 of(Composer composer) {
        return composer instanceof p_2 ? (p_2) composer : new p_2(composer);
    }

    /** startReplaceGroup */
    public void f0(int key) { real.startReplaceGroup(key); }
    /** startRestartGroup */
    public Composer g0(int key) { Composer c = real.startRestartGroup(key); M = real.getInserting(); return c; }
    /** end(isNode): the end of a node, or of any other group */
    public void u(boolean isNode) { if (isNode) real.endNode(); else real.endReplaceGroup(); }
    /** endRestartGroup, with the scope's update block as field d */
    public s1_2 w() { ScopeUpdateScope scope = real.endRestartGroup(); return scope == null ? null : new s1_2(scope); }
    /** rememberedValue */
    public Object H() { return real.rememberedValue(); }
    /** updateRememberedValue */
    public void q0(Object value) { real.updateRememberedValue(value); }
    /** changed */
    public boolean f(Object value) { return real.changed(value); }
    /** changedInstance */
    public boolean h(Object value) { return real.changedInstance(value); }
    public boolean g(boolean value) { return real.changed(value); }
    public boolean e(long value) { return real.changed(value); }
    /** consume */
    public <T> T l(CompositionLocal<T> local) { return real.consume(local); }
    /** skipToGroupEnd */
    public void Y() { real.skipToGroupEnd(); }
    /** skipping */
    public boolean C() { return real.getSkipping(); }
    /** defaultsInvalid */
    public boolean B() { return real.getDefaultsInvalid(); }
    /** startDefaults */
    public void a0() { real.startDefaults(); }
    /** endDefaults */
    public void v() { real.endDefaults(); }
    /** currentCompositionLocalMap */
    public CompositionLocalMap o() { return real.getCurrentCompositionLocalMap(); }
    /** startReusableNode */
    public void i0() { real.startReusableNode(); M = real.getInserting(); }
    /** createNode */
    public <T> void n(Function0<? extends T> factory) { real.createNode(factory); }
    /** useNode */
    public void s0() { real.useNode(); }

    @Override public androidx.compose.runtime.Applier<?> getApplier() { return real.getApplier(); }
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public androidx.compose.runtime.RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public java.lang.Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int p0) { real.startReplaceableGroup(p0); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int p0) { real.startReplaceGroup(p0); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); }
    @Override public void startMovableGroup(int p0, java.lang.Object p1) { real.startMovableGroup(p0, p1); }
    @Override public void endMovableGroup() { real.endMovableGroup(); }
    @Override public void startDefaults() { real.startDefaults(); }
    @Override public void endDefaults() { real.endDefaults(); }
    @Override public androidx.compose.runtime.Composer startRestartGroup(int p0) { return real.startRestartGroup(p0); }
    @Override public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() { return real.endRestartGroup(); }
    @Override public void insertMovableContent(androidx.compose.runtime.MovableContent<?> p0, java.lang.Object p1) { real.insertMovableContent(p0, p1); }
    @Override public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> p0) { real.insertMovableContentReferences(p0); }
    @Override public void sourceInformation(java.lang.String p0) { real.sourceInformation(p0); }
    @Override public void sourceInformationMarkerStart(int p0, java.lang.String p1) { real.sourceInformationMarkerStart(p0, p1); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean p0) { real.deactivateToEndGroup(p0); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); }
    @Override public void startNode() { real.startNode(); }
    @Override public void startReusableNode() { real.startReusableNode(); }
    @Override public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> p0) { real.createNode(p0); }
    @Override public void useNode() { real.useNode(); }
    @Override public void endNode() { real.endNode(); }
    @Override public void startReusableGroup(int p0, java.lang.Object p1) { real.startReusableGroup(p0, p1); }
    @Override public void endReusableGroup() { real.endReusableGroup(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int p0) { real.endToMarker(p0); }
    @Override public <V, T> void apply(V p0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> p1) { real.apply(p0, p1); }
    @Override public java.lang.Object joinKey(java.lang.Object p0, java.lang.Object p1) { return real.joinKey(p0, p1); }
    @Override public java.lang.Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(java.lang.Object p0) { real.updateRememberedValue(p0); }
    @Override public boolean changed(java.lang.Object p0) { return real.changed(p0); }
    @Override public boolean changed(boolean p0) { return real.changed(p0); }
    @Override public boolean changed(char p0) { return real.changed(p0); }
    @Override public boolean changed(byte p0) { return real.changed(p0); }
    @Override public boolean changed(short p0) { return real.changed(p0); }
    @Override public boolean changed(int p0) { return real.changed(p0); }
    @Override public boolean changed(float p0) { return real.changed(p0); }
    @Override public boolean changed(long p0) { return real.changed(p0); }
    @Override public boolean changed(double p0) { return real.changed(p0); }
    @Override public boolean changedInstance(java.lang.Object p0) { return real.changedInstance(p0); }
    @Override public void recordUsed(androidx.compose.runtime.RecomposeScope p0) { real.recordUsed(p0); }
    @Override public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> p0) { real.recordSideEffect(p0); }
    @Override public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(androidx.compose.runtime.CompositionLocal<T> p0) { return real.consume(p0); }
    @Override public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] p0) { real.startProviders(p0); }
    @Override public void endProviders() { real.endProviders(); }
    @Override public void startProvider(androidx.compose.runtime.ProvidedValue<?> p0) { real.startProvider(p0); }
    @Override public void endProvider() { real.endProvider(); }
    @Override public androidx.compose.runtime.tooling.CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public androidx.compose.runtime.CompositionContext buildContext() { return real.buildContext(); }
    @Override public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public androidx.compose.runtime.ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}
