/*
 * Minus-button handler for QuantityEditText: reads the number shown, lowers it by one without
 * going below minNumber, writes it back and reports it with the minus button.
 */
package com.dortevel.daojia.widget;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {
    final QuantityEditText editor;

    DecreaseClickListener(QuantityEditText editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        String text = this.editor.numberText.getText().toString();
        int number = Integer.valueOf(text).intValue();
        --number;
        // Clamps at the floor: with minNumber 1 and text "1", the result stays 1 and is still
        // reported.
        if(number < this.editor.minNumber) {
            number = this.editor.minNumber;
        }

        this.editor.numberText.setText(Integer.toString(number));
        if(this.editor.quantityListener != null) {
            this.editor.quantityListener.onQuantityChanged(this.editor.minusButton, Integer.toString(number));
        }

    }
}
