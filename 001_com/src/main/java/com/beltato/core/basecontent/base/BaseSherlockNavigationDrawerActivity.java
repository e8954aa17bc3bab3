/*
 * Base activity that passes the content given to its setContentView overloads through
 * createContainerView, which can place it inside a DrawerLayout whose side panel comes from the
 * subclass's createDrawerView(). Subclasses pick the layout through mShowDrawLayout and
 * mShowBackIcon, which must be set before setContentView because they are read only then. A drawer
 * toggle and NavigationDrawerListener keep the action bar title in step with the drawer, using an
 * ActionBarHelper built in onCreate. BaseHelper calls go to an HttpManager and a HandlerManager
 * created in the constructor; on destroy both are released and the activity is passed to the
 * shared AppManager.
 */
package com.beltato.core.basecontent.base;

import android.os.Bundle;
import android.os.Handler;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.beltato.core.ResourceUtil;
import com.beltato.core.basecontent.helper.AppManager;
import com.beltato.core.basecontent.helper.BaseHelper;
import com.zalrezo.gundam.core.com.beltato.core.basecontent.helper.HandlerManager;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.helper.HttpManager;
import com.sherlock.navigationdrawer.compat.SherlockActionBarDrawerToggle;

public abstract class BaseSherlockNavigationDrawerActivity extends SherlockActivity implements
		BaseHelper {
	private DrawerLayout mDrawerLayout;
	private SherlockActionBarDrawerToggle mDrawerToggle;
	/**
	 * When true, createContainerView wraps the content in the drawer container instead of
	 * returning it unchanged.
	 */
	protected boolean mShowDrawLayout = false; //default the value is false
    /**
     * When true the drawer is built with no toggle and no drawer listener, so the home button
     * falls through to onBackPressed and the title is not swapped on drawer moves.
     */
    protected boolean mShowBackIcon = false; //default the value is false
    //helper class
    private ActionBarHelper mActionBarHelper;
    //http and handler
    private HandlerManager mHandlerManager;
    private HttpManager mHttpHandlerManager;
    // activity manager
    private AppManager mAppManager;

    /**
     * Calling init() here makes the managers and the AppManager reference ready before onCreate or
     * onDestroy run.
     */
    public BaseSherlockNavigationDrawerActivity(){
        //init some element , initialize the objects
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate so the helper's field initializer can obtain the action bar;
        // the drawer listener calls into this helper.
        mActionBarHelper = createActionBarHelper(); // initialize the action bar after the Activity is created
    }

    public void setContentView(View view){
        // With the drawer enabled the view actually set is the drawer container, not the given
        // view.
        super.setContentView(createContainerView(view));
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(createContainerView(layoutResId));
    }

    /**
     * The params apply to whatever createContainerView returns, which is the drawer container when
     * the drawer is on.
     */
    public void setContentView(View view, ViewGroup.LayoutParams params){
        super.setContentView(createContainerView(view), params);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        //if the drawer toggle handles the click the event will be "true"
        if(mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        switch (item.getItemId()) {
            // Without a consuming toggle, home acts as back, and the event is still passed on to
            // super afterwards.
            case android.R.id.home:
            // App icon in action bar clicked; go back.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Subclass override to create the drawer view; may return null.
     */
    protected abstract View createDrawerView();


    /**
     * Accepts either an Integer layout resource, inflated with no parent, or a View used as is.
     * With the drawer on, it inflates the container layout, finds its parts by resource name
     * through ResourceUtil, puts the drawer view into the nav-drawer frame and the content into
     * the content frame, and returns the container.
     */
    private View createContainerView(Object view){
        View content ;
        int layout ;
        int id ;
        if(view instanceof Integer){
            layout =(Integer) view;
            content = LayoutInflater.from(this).inflate(layout, null);
        }else{
            content =(View) view;
        }

        //if need Sherlock drawer layout
        if(mShowDrawLayout){
            layout = ResourceUtil.getIdByName(this, "layout", "common_container_with_nav_drawer");
            View containerView = LayoutInflater.from(this).inflate(layout, null);
            //container
            id = ResourceUtil.getIdByName(this, "id", "common_container_content");
            FrameLayout containerContent = (FrameLayout) containerView.findViewById(id);
            FrameLayout containerNavDrawer = (FrameLayout) containerView.findViewById(ResourceUtil.getIdByName(this,"id","common_container_nav_drawer"));
            //drawer view
            View drawView = createDrawerView();
            // createDrawerView may return null, which leaves the drawer frame empty.
            if(drawView != null){
                containerNavDrawer.addView(drawView);
            }
            //add child view
            containerContent.addView(content);
            //drawLayout
            mDrawerLayout = (DrawerLayout) containerView.findViewById(ResourceUtil.getIdByName(this,"id","common_container_drawer_layout"));
            if(!mShowBackIcon){
                mDrawerToggle = new SherlockActionBarDrawerToggle(this,mDrawerLayout,
                        ResourceUtil.getIdByName(this,"drawable","common__ic_ab_back_holo_dark"),
                        ResourceUtil.getIdByName(this,"string","drawer_open"),
                        ResourceUtil.getIdByName(this,"string","drawer_close")
                );
                // The listener forwards drawer events to the toggle and the action bar helper;
                // syncState is called once both are wired up.
                mDrawerLayout.setDrawerListener(new NavigationDrawerListener());
                mDrawerToggle.syncState();
            }
            return containerView;
        }else{
            return content;
        }
    }
    private ActionBarHelper createActionBarHelper() {
        return new ActionBarHelper();
    }

    private class ActionBarHelper {
        /**
         * Read once when the helper is built, so every use null-checks it in case the activity has
         * no action bar.
         */
        private final ActionBar mActionBar = getSupportActionBar();
        private ActionBarHelper() {
            init();
        }

        public void init() {
            if(mActionBar != null){
                // Enables the home button that onOptionsItemSelected treats as the drawer toggle
                // or as back.
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setHomeButtonEnabled(true);
            }
        }

        public void onDrawerClosed() {
            if(mActionBar != null){
                // A closed drawer restores the activity title; an opened drawer shows the
                // application label instead.
                mActionBar.setTitle(getTitle());
            }
        }

        public void onDrawerOpened() {
            if(mActionBar != null){
                mActionBar.setTitle(getApplication().getApplicationInfo()
                        .loadLabel(getPackageManager()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeHttp();
        removeCallbacksAndMessages();
        // After releasing HTTP entries and handler messages, the activity passes itself to
        // AppManager.finishActivity.
        mAppManager.finishActivity(this);
    }

    @Override
    public void addHttp(HttpInfo httpInfo) {
        mHttpHandlerManager.addHttpHandler(httpInfo);
    }

    @Override
    public void removeHttp(HttpInfo httpInfo) {
        mHttpHandlerManager.removeHandler(httpInfo);
    }

    @Override
    public void closeHttp() {
        mHttpHandlerManager.close();
    }

    @Override
    public void init() {
        mHttpHandlerManager = new HttpManager();
        mHandlerManager=new HandlerManager();
        mAppManager= AppManager.getAppManager();
    }

    @Override
    public void addHandler(Handler handler) {
        mHandlerManager.addHandler(handler);
    }

    @Override
    public void removeHandler(Handler handler) {
        mHandlerManager.removeHandler(handler);
    }

    @Override
    public void removeCallbacksAndMessages() {
        mHandlerManager.removeCallbacksAndMessages();
    }

    /**
     * A class to manage drawer events, specifically to call the appropriate
     * methods on the component drawer toggle and action bar helper when the
     * drawer is moved.
     */
    private class NavigationDrawerListener implements
            DrawerLayout.DrawerListener {

        @Override
        public void onDrawerOpened(View drawerView) {
            if(mDrawerToggle != null){
                mDrawerToggle.onDrawerOpened(drawerView);
            }
            // The title swap runs whether or not the toggle is present.
            mActionBarHelper.onDrawerOpened();
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            if(mDrawerToggle != null){
                mDrawerToggle.onDrawerClosed(drawerView);
            }
            mActionBarHelper.onDrawerClosed();
            // Any tag stored on the drawer layout is cleared each time the drawer closes.
            Object tag = mDrawerLayout.getTag();
            // clear any tag left on the drawer layout
            if (tag != null) {
                mDrawerLayout.setTag(null);
            }
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            if(mDrawerToggle != null){
                mDrawerToggle.onDrawerSlide(drawerView, slideOffset);
            }
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            if (mDrawerToggle != null) {
                mDrawerToggle.onDrawerStateChanged(newState);
            }
        }

    }

}
