package app.nedze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each layout whose views exist today inflates with the views its binding binds; the navigation graph has what the code names. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void layoutsInflateThroughTheirBindings() {
        assertNotNull(app.nedze.databinding.DialogEnterPasswordBinding.inflate(inflater).dgEpValue);
        assertNotNull(app.nedze.databinding.DialogLegalAdviceBinding.inflate(inflater).dgLaTvMessage);
        assertNotNull(app.nedze.databinding.FragmentLiveBinding.inflate(inflater, null, false).frLiMapView);
        app.nedze.databinding.FragmentLocationSettingsBinding location = app.nedze.databinding.FragmentLocationSettingsBinding.bind(
                View.inflate(context, R.layout.fragment_location_settings, null));
        assertSame(location.frLsTvAccuracyValue, location.textView);
        app.nedze.databinding.FragmentRecordingsBinding recordings = app.nedze.databinding.FragmentRecordingsBinding.inflate(inflater, null, false);
        assertSame(recordings.frReRecyclerView, recordings.recyclerView);
        assertNotNull(app.nedze.databinding.ToolbarTrackingBinding.inflate(inflater).ttTvTimer);

        assertNotNull(databinding.ActivityGalleryBinding.inflate(inflater).viewPager);
        assertNotNull(databinding.DialogEnterPasswordBinding.bind(View.inflate(context, R.layout.dialog_edit_value, null)).dgEtValue);
        assertNotNull(databinding.DialogReportBinding.bind(View.inflate(context, R.layout.dialog_report, null)).dgReEtProblem);
        databinding.DialogSubscribeBinding subscribe = databinding.DialogSubscribeBinding.bind(View.inflate(context, R.layout.dialog_subscribe, null));
        assertEquals(View.GONE, subscribe.subscribeYearly.getVisibility());
        databinding.FragmentPasswordBinding sessions = databinding.FragmentPasswordBinding.inflate(inflater);
        assertSame(sessions.frMdRecyclerView, sessions.e);
        assertNotNull(databinding.FragmentPhotoSettingsBinding.bind(View.inflate(context, R.layout.fragment_photo_settings, null)).getRoot());
        assertNotNull(databinding.FragmentSettingsBinding.inflate(inflater).frStSwUnlockProtection);
        assertNotNull(w4.ManageDataBinding.inflate(inflater).frMdTvNoData);
        z6.LiveBinding video = z6.LiveBinding.inflate(inflater);
        assertNotNull(video.vwVpPlayer.getRoot().getClass());
        assertNotNull(View.inflate(context, R.layout.popup_tagview, null).findViewById(R.id.pp_ta_tv_title));
        assertNotNull(View.inflate(context, R.layout.sos_widget, null).findViewById(R.id.sos_widget_image));
    }

    @Test
    public void stringsFormatAsTheCodeCallsThem() {
        assertEquals("Save 33%", context.getString(R.string.popup_subscribe_save, 33));
        assertEquals("Every 5 minutes", context.getResources().getQuantityString(R.plurals.each_x_minutes, 5, 5));
        assertEquals(2, context.getResources().getStringArray(R.array.share_options).length);
        android.util.TypedValue tertiary = new android.util.TypedValue();
        assertTrue(context.getTheme().resolveAttribute(R.attr.colorTertiary, tertiary, true));
        assertEquals(context.getString(R.string.no_address), context.getString(com.dalbenix.placepicker.R.string.no_address));
    }

    @Test
    public void navigationGraphHoldsTheDestinationsAndActions() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new ActivityNavigator(activity));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), View.generateViewId()));
        NavGraph graph = new NavInflater(activity, provider).inflate(R.navigation.nav_graph);

        assertEquals(R.id.main_fragment, graph.getStartDestinationId());
        for (int id : new int[] {R.id.manage_data_fragment, R.id.settings_fragment, R.id.live_fragment,
                R.id.recordings_fragment, R.id.remote_start_history_fragment}) {
            assertNotNull(graph.findNode(id));
        }
        assertTrue(graph.findNode(R.id.live_fragment).getArguments().containsKey("argSessionId"));
        NavDestination main = graph.findNode(R.id.main_fragment);
        assertAction(main, R.id.action_mainFragment_to_remoteStartFragment, graph);
        assertAction(main, R.id.mainToUserManual, graph);
        assertAction(graph.findNode(R.id.manage_data_fragment), R.id.action_manageDataFragment_to_liveFragment, graph);
        assertAction(graph.findNode(R.id.remote_start_history_fragment), R.id.action_remoteStartHistoryFragment_to_liveFragment, graph);
        assertAction(graph, R.id.action_global_remoteStartFragment, graph);
        assertEquals("argLinkId",
                new navgraph.ActionGlobalRemoteStartFragment("c").getArguments().keySet().iterator().next());
    }

    private static void assertAction(NavDestination from, int actionId, NavGraph graph) {
        NavAction action = from.getAction(actionId);
        assertNotNull(action);
        assertNotNull(graph.findNode(action.getDestinationId()));
    }
}
