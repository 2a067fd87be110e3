/*
 * Binds ModifySignatureActivity's signature input and remaining-count label to their views by id,
 * failing when either is missing from the layout. unbind nulls both so the activity drops the
 * references.
 */
package com.garriza.health.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garriza.health.R;

public class ModifySignatureActivity$$ViewBinder<T extends ModifySignatureActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_signature, "field 'signatureTxt'");
    target.signatureTxt = finder.castView(view, R.id.txt_signature, "field 'signatureTxt'");
    view = finder.findRequiredView(source, R.id.txt_signature_residue, "field 'signatureResidueTxt'");
    target.signatureResidueTxt = finder.castView(view, R.id.txt_signature_residue, "field 'signatureResidueTxt'");
  }

  @Override public void unbind(T target) {
    target.signatureTxt = null;
    target.signatureResidueTxt = null;
  }
}
