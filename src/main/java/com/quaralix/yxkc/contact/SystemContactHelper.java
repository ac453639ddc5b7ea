/*
 * Reads a contact picked from the system contacts app by querying the intent's data URI. For each
 * returned row, the contact's phone numbers are looked up by its _ID. Any exception is printed and
 * yields null.
 */
package com.quaralix.yxkc.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.quaralix.yxkc.main.bean.SystemContact;
import com.zalnonix.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class SystemContactHelper {
    public static SystemContact getContact(Context activity, Intent data) {
        // With no context or no intent, null is returned before any query.
        if (activity == null || data == null) {
            return null;
        }
        SystemContact systemContact = null;
        Cursor cursor = null;
        try {
            Uri uri = data.getData();
            ContentResolver cr = activity.getContentResolver();
            cursor = cr.query(uri, null, null, null, null);
            if (cursor == null) {
                return null;
            }
            // name and phone are reassigned on each row, so with several rows the result holds
            // only the last row's name and numbers. nameL collects every name but is not returned.
            String name = null;
            List<String> phone = null;
            LogUtils2.i("backContact: " + cursor.getCount());
            List<String> nameL = new ArrayList<>();
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                nameL.add(name);
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phones = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        "contact_id=" + contactId, null, null);
                phone = new ArrayList<>();
                if (phones == null) {
                    // Returns null here if the phone query gives no cursor, and the finally block
                    // still closes the main cursor.
                    return null;
                }
                while (phones.moveToNext()) {
                    phone.add(phones.getString(phones
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                }
                phones.close();
            }
            // With zero rows, the contact is built with a null name and a null phone list.
            systemContact = new SystemContact(name, phone);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the outer cursor on every path, including the early returns and exceptions.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return systemContact;
    }
}
