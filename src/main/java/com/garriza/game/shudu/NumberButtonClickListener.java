/*
 * Handles a tap on a digit button in the number dialog. It reads the digit stored in the button's
 * tag and passes it to the dialog's select listener if one is set. It then closes the dialog.
 */
package com.garriza.game.shudu;

import android.view.View;

class NumberButtonClickListener implements View.OnClickListener {

  final SudokuNumberDialog dialog;

  NumberButtonClickListener(SudokuNumberDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    Integer number = (Integer) view.getTag();
    if (dialog.selectListener != null) {
      dialog.selectListener.onNumberSelected(number);
    }
    dialog.dismiss();
  }
}
