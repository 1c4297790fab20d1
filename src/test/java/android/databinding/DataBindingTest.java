/*
 * Tests the main layout's generated binding and its mapper under Robolectric. One test inflates
 * the main layout, reads the binding back from its root view, and checks that binding a view
 * tagged for another layout fails. The other test asks DataBinderMapperImpl directly about layout
 * ids, view tags and BR ids, and finds that only the main layout and BR id 0 are known.
 */
package android.databinding;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.jalrevex.internetguard.R;
import eu.jalrevex.internetguard.databinding.MainBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void inflateBindsMainAndBindRejectsOtherViews() {
        MainBinding binding = MainBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(app, R.style.Theme_AppCompat_Light_DarkActionBar)));
        assertNotNull(binding.rvApplication);
        assertNotNull(binding.mainTabPager);
        // getBinding on the root returns this same object, which shows that inflate attached the
        // binding to its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        View other = new RelativeLayout(app);
        other.setTag("layout/other_0");
        assertThrows(RuntimeException.class, () -> MainBinding.bind(other));
    }

    @Test
    public void mapperKnowsOnlyTheMainLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(app);
        // toolbar_title has no binding, so the mapper returns null rather than throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.toolbar_title));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.main));
        view.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.main));
        assertEquals(R.layout.main, mapper.getLayoutId("layout/main_0"));
        // Unknown and null tags both map to 0, not to an exception.
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("_all", mapper.convertBrIdToString(0));
        // Only BR id 0 has a name ("_all"), so both neighbours give null.
        assertNull(mapper.convertBrIdToString(1));
        assertNull(mapper.convertBrIdToString(-1));
    }
}
