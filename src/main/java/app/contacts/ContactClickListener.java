/*
 * Handles clicks on the contact list screen, choosing behaviour by the type given at construction:
 * type 0 closes the activity, and any other type saves the list. The save path reads the stored
 * user JSON and counts the checked entries in the adapter. It then stamps every entry with the
 * user id, clears its upload mark, replaces all ContactData rows in LitePal with the adapter's
 * list and sends the checked names and phones to the device. Last it posts an update event and
 * closes the screen. The adapter must be initialised before a save click, or an exception is
 * thrown.
 */
package app.contacts;

import android.view.View;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.ContactData;
import com.velraro.watch.network.bean.User;
import com.velraro.watch.ui.device.contacts.edit.ContactListActivity;

import com.google.gson.Gson;

import app.main.UpdateFlags;
import app.util.LogUtils;
import app.util.AppPrefs;
import app.util.StringPrefDelegate;
import wearable.bean.RecordItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

import app.media.MathFunction;

public final class ContactClickListener implements View.OnClickListener {
    public final int type;
    public final ContactListActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ContactListActivity listActivity = this.activity;
                MathFunction.requireNonNullParam(listActivity, "this$0");
                listActivity.finish();
                return;
            }
            default: {
                ContactListActivity listActivity = this.activity;
                MathFunction.requireNonNullParam(listActivity, "this$0");
                // Needs both a live connection and UpdateFlags.flagOne. Otherwise only a toast
                // is shown.
                if (!(!listActivity.getAppComponent().isConnected) && UpdateFlags.flagOne) {
                    AppPrefs settings2 = AppPrefs.INSTANCE;
                    Objects.requireNonNull(settings2);
                    String str = settings2.getUserInfo();
                    User user = null;
                    // A null or empty stored string leaves user null, and then the click does
                    // nothing at all: no toast, no save, no finish.
                    boolean isEmpty = str == null || str.length() == 0;
                    if (!isEmpty) {
                        // Malformed JSON makes Gson throw, and the exception leaves the click
                        // handler uncaught.
                        user = new Gson().fromJson(str, User.class);
                    }
                    if (user != null) {
                        com.chad.library.adapter.base.BaseQuickAdapter adapter = listActivity.adapter;
                        if (adapter == null) {
                            MathFunction.throwUninitialized("adapter");
                            throw null;
                        }
                        List items = adapter.getData();
                        // Up to 10 checked entries are allowed: 10 saves, but 11 shows the limit
                        // toast and returns before anything is written.
                        int checkedCount = 0;
                        for (ContactData contactData : (List<ContactData>) items) {
                            if (contactData.isChecked()) {
                                checkedCount++;
                            }
                        }
                        if (checkedCount > 10) {
                            String string = listActivity.getString(R.string.tip_max_common_contacts);
                            MathFunction.requireNotNullWithMessage(string, "getString(R.string.tip_max_common_contacts)");
                            Toast.makeText(listActivity, string, 0).show();
                            return;
                        }
                        for (ContactData contactData : (List<ContactData>) items) {
                            // Every entry gets the id, checked or not; an id whose text is not an
                            // int makes Integer.parseInt throw NumberFormatException.
                            contactData.setUserId(Integer.parseInt(String.valueOf(user.getId())));
                            contactData.setUpload(false);
                            LogUtils.log("save userId=" + contactData.getUserId() + ",idx=" + contactData.getIdx() + ", isChecked=" + contactData.isChecked() + ", name=" + contactData.getName());
                        }
                        // The delete has no condition, so after saveAll the table holds exactly
                        // the adapter's entries, unchecked ones included.
                        LitePal.deleteAll(ContactData.class, new String[0]);
                        LitePal.saveAll(items);
                        ArrayList<RecordItem> arrayList = new ArrayList<>();
                        // Only checked entries become RecordItems, so the device gets the checked
                        // subset while the database keeps every entry.
                        for (ContactData contactData2 : (List<ContactData>) items) {
                            if (contactData2.isChecked()) {
                                String name = contactData2.getName();
                                MathFunction.requireNotNull(name);
                                String phone = contactData2.getPhone();
                                MathFunction.requireNotNull(phone);
                                arrayList.add(new RecordItem(name, phone));
                            }
                        }
                        listActivity.getAppComponent().pushRecordList(arrayList);
                        // Observers of the action_update_contact key learn that the stored
                        // contacts changed.
                        LiveEventBus.get("action_update_contact").post("contact");
                        Toast.makeText(listActivity, (int) R.string.set_success, 0).show();
                        listActivity.finish();
                        return;
                    }
                } else {
                    Toast.makeText(listActivity, (int) R.string.please_connect_device_first, 0).show();
                }
                return;
            }
        }
    }

    public ContactClickListener(ContactListActivity contactListActivity, int i) {
        this.type = i;
        this.activity = contactListActivity;
    }
}
