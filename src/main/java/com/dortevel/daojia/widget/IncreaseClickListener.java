/*
 * Plus-button handler for QuantityEditText: reads the number shown, raises it by one without
 * exceeding maxNumber, writes it back and reports it with the plus button.
 */
package com.dortevel.daojia.widget;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
    final QuantityEditText editor;

    IncreaseClickListener(QuantityEditText editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        String text = this.editor.numberText.getText().toString();
        int number = Integer.valueOf(text).intValue();
        ++number;
        // Clamps at the ceiling: with maxNumber 5 and text "5", the result stays 5 and is still
        // reported.
        if(number > this.editor.maxNumber) {
            number = this.editor.maxNumber;
        }

        this.editor.numberText.setText(Integer.toString(number));
        if(this.editor.quantityListener != null) {
            this.editor.quantityListener.onQuantityChanged(this.editor.plusButton, Integer.toString(number));
        }

    }
}
