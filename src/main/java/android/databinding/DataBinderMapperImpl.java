/*
 * Maps the main layout to its generated binding and maps a layout tag back to that layout's id.
 * getDataBinder checks the layout id and then the root view's tag before building a MainBinding.
 * getLayoutId reverses that tag, and convertBrIdToString names binding ids from a one-entry table.
 */
package android.databinding;

import android.view.View;

import eu.jalrevex.internetguard.R;
import eu.jalrevex.internetguard.databinding.MainBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any other layout id gives null rather than an exception, so a caller can read null as a
    // layout this mapper does not handle.
    if (layoutId != R.layout.main) {
      return null;
    }
    final Object tag = view.getTag();
    if(tag == null) throw new RuntimeException("view must have a tag");
    if ("layout/main_0".equals(tag)) {
      return new MainBinding(bindingComponent, view);
    }
    throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Layouts whose root is several views are not mapped here, so this overload returns null for
    // every input.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      // The switch narrows by hash code first; the equals check below rejects a different tag that
      // happens to share that hash.
      case 547580335: {
        if(tag.equals("layout/main_0")) {
          return R.layout.main;
        }
        break;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Negative or too-large ids give null; with one key, only id 0 maps, to "_all".
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all"};
  }
}
