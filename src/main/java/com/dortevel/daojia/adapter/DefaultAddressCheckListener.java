/*
 * Reacts to a row's default-address checkbox. Checking an address that is not the default clears
 * the flag on the other items, marks this one and asks the adapter to save it. Any other change
 * rebuilds the list from the adapter's current items.
 */
package com.dortevel.daojia.adapter;

import android.widget.CompoundButton;

import com.dortevel.daojia.base.AddressBean;

import java.util.ArrayList;

class DefaultAddressCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckableListAdapter adapter;
    private final AddressBean address;

    DefaultAddressCheckListener(CheckableListAdapter checkablelistadapter, AddressBean addressbean) {
        adapter = checkablelistadapter;
        address = addressbean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // The flag is a string, "1" for default and "0" otherwise, and a null flag would throw
        // here.
        if (flag && address.getIsDefault().equals("0")) {
            // only one address may stay the default
            for (AddressBean addressbean1 : (ArrayList<AddressBean>) adapter.items)
                if (addressbean1.getIsDefault().equals("1")) {
                    addressbean1.setIsDefault("0");
                }

            address.setIsDefault("1");
            adapter.saveDefaultAddress(address);
        } else {
            // Unchecking, or checking the address that is already default, hands the unchanged
            // items back to setItems.
            adapter.setItems(adapter.items);
        }
    }
}
