/*
 * Registers the routes of the "app" group with ARouter by filling a map, supplied by the caller,
 * that goes from route path to RouteMeta. Each entry marks its destination as an activity class,
 * so a navigation request for one of these paths can be resolved to the class to start. The class
 * keeps no state of its own, and its single method only writes into the map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanberix.assistant.cloudphone.ui.activity.MessageCenterActivity;
import com.lanberix.assistant.cloudphone.ui.activity.payorder.MyOrderActivity;
import com.lanberix.assistant.ui.activity.AloneBuyScriptActivity;
import com.lanberix.assistant.ui.activity.GameScriptListActivity;
import com.lanberix.assistant.ui.activity.HelpActivity;
import com.lanberix.assistant.ui.activity.JoinGroupActivity;
import com.lanberix.assistant.ui.activity.JoinGroupOtherActivity;
import com.lanberix.assistant.ui.activity.MainActivity;
import com.lanberix.assistant.ui.activity.MyScriptActivity;
import com.lanberix.assistant.ui.activity.OneStartUpActivity;
import com.lanberix.assistant.ui.activity.UserPageActivity;
import com.lanberix.assistant.ui.activity.appdetail.BmAppDetailActivity;
import com.lanberix.assistant.ui.activity.rebate.RebateActivity;
import com.zaldetec.kaifaban.guagua.activity.CheckRunActivity;
import com.zaldetec.kaifaban.guagua.activity.ReleaseRecordActivity;
import com.zaldetec.kaifaban.guagua.activity.ReleaseScriptActivity;
import com.zaldetec.kaifaban.guagua.activity.ScriptMarketActivity;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.BmMoreActivity;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.CouponPackageActivity;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.GameModActivity;
import com.zaldetec.kaifaban.guagua.activity.bt.activity.ThreeLevelClassificationActivity;
import com.zaldetec.kaifaban.guagua.activity.developer_release;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can load this group's routes into its own table through
 * loadInto.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Adds 22 entries to atlas with Map.put, so any existing entry under the same key is replaced,
   * and atlas must be non-null or the first put throws NullPointerException. The order of the
   * calls has no effect because every key here is distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, destination class, path, group name,
    // parameter-type map, priority and extra value. Here null means no declared parameters, and -1
    // and Integer.MIN_VALUE are repeated unchanged in every entry. The key keeps its capitals
    // while the stored path is lowercase, e.g. "/app/AloneBuyScriptActivity" against
    // "/app/alonebuyscriptactivity".
    atlas.put("/app/AloneBuyScriptActivity", RouteMeta.build(RouteType.ACTIVITY, AloneBuyScriptActivity.class, "/app/alonebuyscriptactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/BmAppDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BmAppDetailActivity.class, "/app/bmappdetailactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/BmMoreActivity", RouteMeta.build(RouteType.ACTIVITY, BmMoreActivity.class, "/app/bmmoreactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CouponPackageActivity", RouteMeta.build(RouteType.ACTIVITY, CouponPackageActivity.class, "/app/couponpackageactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GameModActivity", RouteMeta.build(RouteType.ACTIVITY, GameModActivity.class, "/app/gamemodactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GameScriptListActivity", RouteMeta.build(RouteType.ACTIVITY, GameScriptListActivity.class, "/app/gamescriptlistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HelpActivity", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/app/helpactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/JoinGroupActivity", RouteMeta.build(RouteType.ACTIVITY, JoinGroupActivity.class, "/app/joingroupactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/JoinGroupOtherActivity", RouteMeta.build(RouteType.ACTIVITY, JoinGroupOtherActivity.class, "/app/joingroupotheractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/app/messagecenteractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/app/myorderactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/OneStartUpActivity", RouteMeta.build(RouteType.ACTIVITY, OneStartUpActivity.class, "/app/onestartupactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RebateActivity", RouteMeta.build(RouteType.ACTIVITY, RebateActivity.class, "/app/rebateactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ReleaseRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseRecordActivity.class, "/app/releaserecordactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ReleaseScriptActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseScriptActivity.class, "/app/releasescriptactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ScriptMarketActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptMarketActivity.class, "/app/scriptmarketactivity", "app", null, -1, Integer.MIN_VALUE));
    // The key and path name ScriptRecentListActivity but the destination is MyScriptActivity, so
    // looking up this path starts MyScriptActivity.
    atlas.put("/app/ScriptRecentListActivity", RouteMeta.build(RouteType.ACTIVITY, MyScriptActivity.class, "/app/scriptrecentlistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ThreeLevelClassificationActivity", RouteMeta.build(RouteType.ACTIVITY, ThreeLevelClassificationActivity.class, "/app/threelevelclassificationactivity", "app", null, -1, Integer.MIN_VALUE));
    // The only entry with declared parameters uses an anonymous HashMap subclass, filled in its
    // instance initializer, to map the userId parameter to type code 4.
    atlas.put("/app/UserPageActivity", RouteMeta.build(RouteType.ACTIVITY, UserPageActivity.class, "/app/userpageactivity", "app", new java.util.HashMap<String, Integer>(){{put("userId", 4); }}, -1, Integer.MIN_VALUE));
    // Snake-case keys such as this one and developer_release are already lowercase, so the key and
    // the stored path are identical.
    atlas.put("/app/check_run_activity", RouteMeta.build(RouteType.ACTIVITY, CheckRunActivity.class, "/app/check_run_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/developer_release", RouteMeta.build(RouteType.ACTIVITY, developer_release.class, "/app/developer_release", "app", null, -1, Integer.MIN_VALUE));
  }
}
