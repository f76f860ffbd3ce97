/*
 * Backs a ListView with the caller's own list, held by reference, so edits to that list show after
 * notifyDataSetChanged. A row's position also serves as its id.
 */
package com.elsatec.mobokey.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsatec.mobokey.R;
import com.elsatec.mobokey.models.ContactsModel;

import java.util.List;

/**
 * ListView adapter for the saved contacts; each row shows the contact's e-mail.
 */
public class ContactsListAdapter extends BaseAdapter {
    private List<ContactsModel> contactsList;
    private Context context;

    public ContactsListAdapter(List<ContactsModel> contactsList, Context context) {
        this.contactsList = contactsList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return contactsList.size();
    }

    @Override
    public Object getItem(int position) {
        return contactsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when the ListView supplies one and inflates only when it is
        // null. Passing false leaves attaching the row to the ListView.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.simple_list_item, viewGroup, false);
        }
        TextView contactsListEmail = view.findViewById(R.id.contactsListEmail);
        contactsListEmail.setText(contactsList.get(position).getEmail());
        return view;
    }
}
