/*
 * Holds typed references to every view of the main layout, found in one pass over the inflated
 * hierarchy, and tracks whether a rebind is pending. The static inflate and bind methods check the
 * root tag and build the binding. The constructor then fills each public field from the array that
 * mapBindings returns, using the slot numbers set in the static table. The binding keeps no
 * variables and watches no fields, so its dirty flag only records that a rebind was requested, and
 * executeBindings just takes and clears it.
 */
package eu.jalrevex.internetguard.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MainBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are declared, so this is null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
        // root, which has no id here, so ids take slots 1 to 25; for example R.id.fab goes to slot
        // 25, read back as bindings[25].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.tvDisabled, 1);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.llUsage, 2);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.btnUsage, 3);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.swipeRefresh, 4);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.rvApplication, 5);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.llWhitelist, 6);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.btnWhitelist, 7);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.llPush, 8);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.btnPush, 9);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.llSystem, 10);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.btnSystem, 11);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.llSupport, 12);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.adView, 13);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.vwPopupAnchor, 14);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.reveal, 15);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.sheetTop, 16);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.scroll, 17);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.main_tabs, 18);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.list, 19);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.main_tab_pager, 20);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.bottom_list_background, 21);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.bottom_list, 22);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.cancel, 23);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.apply_filters, 24);
        sViewsWithIds.put(eu.jalrevex.internetguard.R.id.fab, 25);
    }
    /**
     * Every bit is set at construction, so the binding counts as pending from the start.
     * invalidateAll then narrows it to the single flag 0x1, the only one listed in the flag
     * mapping at the end.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.ImageView applyFilters;
    @NonNull
    public final android.widget.LinearLayout bottomList;
    @NonNull
    public final android.view.View bottomListBackground;
    @NonNull
    public final android.widget.Button btnPush;
    @NonNull
    public final android.widget.Button btnSystem;
    @NonNull
    public final android.widget.Button btnUsage;
    @NonNull
    public final android.widget.Button btnWhitelist;
    @NonNull
    public final android.widget.Button cancel;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fab;
    @NonNull
    public final android.widget.LinearLayout list;
    @NonNull
    public final android.widget.LinearLayout llPush;
    @NonNull
    public final android.widget.LinearLayout llSupport;
    @NonNull
    public final android.widget.LinearLayout llSystem;
    @NonNull
    public final android.widget.LinearLayout llUsage;
    @NonNull
    public final android.widget.LinearLayout llWhitelist;
    @NonNull
    public final android.support.v4.view.ViewPager mainTabPager;
    @NonNull
    public final android.support.design.widget.TabLayout mainTabs;
    /**
     * The root RelativeLayout sits at slot 0 and stays private because the layout gives it no id.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View reveal;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvApplication;
    @NonNull
    public final android.widget.HorizontalScrollView scroll;
    @NonNull
    public final android.view.View sheetTop;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.widget.TextView tvDisabled;
    @NonNull
    public final android.view.View vwPopupAnchor;

    public MainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the number of observed fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0);
        // 26 slots cover the root at index 0 plus the 25 ids in sViewsWithIds. Each cast below
        // must match the view type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[13];
        this.applyFilters = (android.widget.ImageView) bindings[24];
        this.bottomList = (android.widget.LinearLayout) bindings[22];
        this.bottomListBackground = (android.view.View) bindings[21];
        this.btnPush = (android.widget.Button) bindings[9];
        this.btnSystem = (android.widget.Button) bindings[11];
        this.btnUsage = (android.widget.Button) bindings[3];
        this.btnWhitelist = (android.widget.Button) bindings[7];
        this.cancel = (android.widget.Button) bindings[23];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[25];
        this.list = (android.widget.LinearLayout) bindings[19];
        this.llPush = (android.widget.LinearLayout) bindings[8];
        this.llSupport = (android.widget.LinearLayout) bindings[12];
        this.llSystem = (android.widget.LinearLayout) bindings[10];
        this.llUsage = (android.widget.LinearLayout) bindings[2];
        this.llWhitelist = (android.widget.LinearLayout) bindings[6];
        this.mainTabPager = (android.support.v4.view.ViewPager) bindings[20];
        this.mainTabs = (android.support.design.widget.TabLayout) bindings[18];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The "layout/main_0" tag has done its job once the view is matched. It is cleared before
        // setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.reveal = (android.view.View) bindings[15];
        this.rvApplication = (android.support.v7.widget.RecyclerView) bindings[5];
        this.scroll = (android.widget.HorizontalScrollView) bindings[17];
        this.sheetTop = (android.view.View) bindings[16];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.tvDisabled = (android.widget.TextView) bindings[1];
        this.vwPopupAnchor = (android.view.View) bindings[14];
        setRootTag(root);
        // Marks the binding dirty and asks for the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Changes to the flags take this object's lock, the same lock that hasPendingBindings and
        // executeBindings use, so a reader never sees a flag update half-done.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a later pass that runs executeBindings, which then consumes the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so any change report returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and resetting under one lock means a request made during binding sets
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through bind so
        // the root tag is checked.
        return bind(inflater.inflate(eu.jalrevex.internetguard.R.layout.main, null, false), bindingComponent);
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation and binding lookup go through DataBindingUtil, which can attach the result to
        // root when attachToRoot is true.
        return DataBindingUtil.<MainBinding>inflate(inflater, eu.jalrevex.internetguard.R.layout.main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is compared against the tag, so a null tag does not cause a
        // NullPointerException here. It fails this check, and the RuntimeException names the tag
        // that was found.
        if (!"layout/main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }
    /* flag mapping
        calculated flags: 0x1L (0b1L)
        flag mapping end*/
}
