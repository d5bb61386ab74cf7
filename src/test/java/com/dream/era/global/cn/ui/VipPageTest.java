package com.dream.era.global.cn.ui;

import static com.dream.era.global.cn.VipTestSupport.nextStarted;
import static com.dream.era.global.cn.VipTestSupport.startApp;
import static com.dream.era.global.cn.VipTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.era.global.cn.R;
import com.dream.era.global.cn.feature.CouponManager;
import com.dream.era.global.cn.network.SettingsManager;
import com.dream.era.global.cn.vip.VipBean;
import com.dream.era.global.cn.vip.VipDataManager;
import com.dream.era.global.cn.vip.VipListEvent;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.dialog.RecordCountLessActivityDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipPageTest {

    /** The plans the server serves are listed on the VIP page, the one the remote flag chooses. */
    @Test
    public void vipPageListsServedPlansOnThePageTheRemoteFlagChooses() throws Exception {
        RecorderServerStandIn server = startApp();

        VIPActivity3 page3 = openVipPageFromCountLessDialog(VIPActivity3.class);
        RecyclerView list3 = page3.findViewById(R.id.recyclerView);
        waitFor(() -> list3.getChildCount() == 3);
        assertEquals(List.of("永久会员", "年卡会员", "月卡会员"), planNames(list3, R.id.tv_msg));
        assertEquals("立即抢购68元(已优惠20元)", ((TextView) page3.findViewById(R.id.tv_ok)).getText().toString());

        // The server turns the degraded page on; the app reads it with its next settings.
        server.setConfig("red_packet_config", "{\"is_degrade_vip_page\":true}");
        SettingsManager.getInstance().fetchSettings();
        VIPActivity2 page2 = openVipPageFromCountLessDialog(VIPActivity2.class);
        RecyclerView list2 = page2.findViewById(R.id.vip_recyclerView);
        waitFor(() -> list2.getChildCount() == 3);
        assertEquals(List.of("永久会员", "年卡会员", "月卡会员"), planNames(list2, R.id.vip_date));
    }

    /** The degraded page's empty hint stays hidden while plans are listed: on opening and after a list update. */
    @Test
    public void degradedPageHidesTheEmptyHintWhilePlansAreListed() throws Exception {
        startApp();

        VIPActivity2 page = Robolectric.buildActivity(VIPActivity2.class).setup().get();
        assertEquals(View.GONE, page.emptyView.getVisibility());
        EventBus.getDefault().post(new VipListEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.emptyView.getVisibility());
    }

    /** With no plan to price, the red packet dialog is not shown at all. */
    @Test
    public void redPacketWithoutPlansIsNotShown() throws Exception {
        startApp();
        List<VipBean> plans = new ArrayList<>(VipDataManager.getInstance().vipList);
        VipDataManager.getInstance().vipList.clear();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            CouponManager.INSTANCE.showBigRedPacket(activity, "MyVideoFragment", null);
            assertFalse(CouponManager.INSTANCE.isBigRedPacketShowing());
        } finally {
            VipDataManager.getInstance().vipList.addAll(plans);
        }
    }

    private static <T extends BaseActivity> T openVipPageFromCountLessDialog(Class<T> page) {
        RecordCountLessActivityDialog dialog = Robolectric.buildActivity(RecordCountLessActivityDialog.class).setup().get();
        dialog.findViewById(com.garlerix.screen.record.R.id.tv_ok).performClick();
        return nextStarted(page);
    }

    private static List<String> planNames(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }
}
