/*
 * Implements ButterKnife's ViewBinder for ImgBigActivity: bind looks up the views with ids bg, img
 * and parent in the source and stores them in the activity's fields, and unbind sets the same
 * three fields back to null.
 */
package disk.micro.ui.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;

import disk.micro.ui.microdisk.R;

public class ImgBigActivity$$ViewBinder<T extends ImgBigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the description "field 'bg'" when the id is
    // absent, so a layout without bg stops binding here.
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  @Override public void unbind(T target) {
    target.bg = null;
    target.img = null;
    target.parent = null;
  }
}
