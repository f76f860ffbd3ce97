/*
 * Binds the file-name text, file-size text and upload button of DfuActivity to its package-visible
 * fields, searching the window decor view when only the activity is given. unbind nulls those
 * three fields and throws IllegalStateException on a second call, because the first clears target.
 * The progress-popup views are not bound here, since DfuActivity looks them up itself.
 */
package com.elsatec.mobokey.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmevex.libs.OmegaCenterIconButton;
import com.elsatec.mobokey.R;

public class DfuActivity_ViewBinding implements Unbinder {
  private DfuActivity target;

  public DfuActivity_ViewBinding(DfuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DfuActivity_ViewBinding(DfuActivity target, View source) {
    this.target = target;

    target.txt_FileName = Utils.findRequiredViewAsType(source, R.id.txt_FileName, "field 'txt_FileName'", TextView.class);
    target.txt_FileSize = Utils.findRequiredViewAsType(source, R.id.txt_FileSize, "field 'txt_FileSize'", TextView.class);
    target.btn_ReadyToUpload = Utils.findRequiredViewAsType(source, R.id.upload_FirmwareReadyToUpload, "field 'btn_ReadyToUpload'", OmegaCenterIconButton.class);
  }

  @Override
  public void unbind() {
    DfuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_FileName = null;
    target.txt_FileSize = null;
    target.btn_ReadyToUpload = null;
  }
}
