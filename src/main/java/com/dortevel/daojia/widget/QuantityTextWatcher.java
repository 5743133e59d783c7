/*
 * Only afterTextChanged acts: it reads the editor's bounds and, when out of range, writes the
 * bound back into the editor's numberText.
 */
package com.dortevel.daojia.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the shown number between minNumber and maxNumber; an empty text is left as it is.
 */
class QuantityTextWatcher implements TextWatcher {
    final QuantityEditText editor;

    QuantityTextWatcher(QuantityEditText editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Integer.valueOf throws NumberFormatException on text that is not a whole int, such as a
        // lone minus sign or a value beyond int range.
        int number = Integer.valueOf(s.toString()).intValue();
        if (number < this.editor.minNumber) {
            // If this watcher is on numberText, this write triggers it again, but the new value is
            // in range, so the second pass changes nothing; with minNumber 1, typing 0 shows 1.
            this.editor.numberText.setText(Integer.toString(this.editor.minNumber));
        } else if (number > this.editor.maxNumber) {
            this.editor.numberText.setText(Integer.toString(this.editor.maxNumber));
        }
    }
}
