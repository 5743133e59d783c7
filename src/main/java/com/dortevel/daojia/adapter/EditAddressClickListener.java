/*
 * Handles a click on an address row in one of two ways, chosen by the adapter's hideCheckbox flag.
 * It either posts the address to the adapter's handler or opens the add-address screen in edit
 * mode with the address attached.
 */
package com.dortevel.daojia.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dortevel.daojia.R;
import com.dortevel.daojia.activity.AddAddressActivity;
import com.dortevel.daojia.base.AddressBean;
import com.dortevel.daojia.utils.ActivityNavigator;

class EditAddressClickListener implements android.view.View.OnClickListener {
    final CheckableListAdapter adapter;
    private final AddressBean address;

    EditAddressClickListener(CheckableListAdapter checkablelistadapter, AddressBean addressbean) {
        adapter = checkablelistadapter;
        address = addressbean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.hideCheckbox) {
            // With the checkbox hidden, the address travels as the message object, and what is
            // left at 0.
            Message message = new Message();
            message.obj = address;
            adapter.handler.sendMessage(message);
        } else {
            // Otherwise the address and an is-edit flag of true go into a bundle under keys read
            // from string resources.
            Bundle bundle = new Bundle();
            bundle.putSerializable(adapter.context.getString(R.string.intent_key_serializable), address);
            bundle.putBoolean(adapter.context.getString(R.string.intent_key_is_edit), true);
            ActivityNavigator.startActivityWithBundle(adapter.context, AddAddressActivity.class, bundle);
        }
    }
}
