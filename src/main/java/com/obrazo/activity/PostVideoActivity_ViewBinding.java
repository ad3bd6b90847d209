/*
 * Connects PostVideoActivity's five annotated view fields to its layout: the back icon, the
 * header, the two text fields and the submit button. Lookup uses the activity's decor view unless
 * a root is passed in, and fails on a missing id or a wrong view type. unbind nulls every field
 * and the target, and a second call throws IllegalStateException.
 */
package com.obrazo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.R;

public class PostVideoActivity_ViewBinding implements Unbinder {
  private PostVideoActivity target;

  /**
   * This form searches the whole activity window for the views.
   */
  public PostVideoActivity_ViewBinding(PostVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostVideoActivity_ViewBinding(PostVideoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.etLink, "field 'etLink'", EditText.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    PostVideoActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeader = null;
    target.etTitle = null;
    target.etLink = null;
    target.btnUpdate = null;
  }
}
