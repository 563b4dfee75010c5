/*
 * A dialog that lists text-and-icon rows in a RecyclerView, placed near the top-right corner at
 * 40% of the screen width. The constructor only stores the context, the items and the host.
 * onCreate inflates the layout and hands the items to a DialogAdapter. Each bound row gets a
 * DialogItemClickListener, which reports the row's position to the host's
 * handleScanDialogItemClick and then dismisses the dialog. onStart sizes and positions the window
 * each time the dialog is shown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velraro.app.hwear.R;
import com.velraro.watch.base.VBViewHolder;

import app.binding.HomeTopItemBinding;
import base.BaseBindingAdapter;

import java.util.List;

public class HomeTopDialog extends Dialog {
    public final Context context;
    public RecyclerView recyclerView;
    public DialogAdapter adapter;
    public List<DialogItem> items;
    public Presenter host;

    public static class DialogItem {
        public String text;
        /**
         * An iconRes of 0 means the row has no icon; convert hides the image view in that case.
         */
        public int iconRes;

        public DialogItem(String text, int iconRes) {
            this.text = text;
            this.iconRes = iconRes;
        }
    }

    /**
     * The adapter is an inner class so that the click listener can reach the enclosing dialog and
     * its host through homeTopDialog.
     */
    public class DialogAdapter extends BaseBindingAdapter<DialogItem, HomeTopItemBinding> {

        // Enclosing dialog, used by the item click listeners.
        final HomeTopDialog homeTopDialog = HomeTopDialog.this;

        @Override
        public void convert(@NonNull VBViewHolder<HomeTopItemBinding> helper, DialogItem item) {
            HomeTopItemBinding binding = helper.binding;

            binding.tvText.setText(item.text);
            if (item.iconRes == 0) {
                binding.ivIcon.setVisibility(View.GONE);
            } else {
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageResource(item.iconRes);
            }
            // Rows are recycled, so a new listener is attached on every bind to tie the row to its
            // current item.
            binding.root.setOnClickListener(new DialogItemClickListener(HomeTopDialog.DialogAdapter.this, item));

            if (getItemCount() - 1 == getItemPosition(item)) {
                // INVISIBLE rather than GONE hides the last row's divider but keeps the row the
                // same height as the others.
                binding.line.setVisibility(View.INVISIBLE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public HomeTopItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            // attachToParent is false because RecyclerView attaches item views itself.
            return HomeTopItemBinding.inflate(inflater, parent, false);
        }


    }


    public HomeTopDialog(@NonNull Context context, List<DialogItem> items, Presenter host) {
        super(context, R.style.BaseDialog2);
        this.context = context;
        this.items = items;
        this.host = host;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_home_top);
        recyclerView = (RecyclerView) findViewById(R.id.rv_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DialogAdapter();
        recyclerView.setAdapter(adapter);
        // The list is given after the adapter is attached, and it is the same list object passed
        // to the constructor.
        adapter.setList(items);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager wm = window.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = window.getAttributes();
        //set width from the screen width
        lp.width = (int) (metrics.widthPixels * 0.4);
        // With RIGHT and TOP gravity, x and y are pixel offsets from the right and top edges.
        lp.y = 120; //Vertical offset.
        lp.x = 20; //Horizontal offset.
        window.setAttributes(lp);
        // A transparent window background means only the layout's own drawing shows around the
        // list.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The host(presenter) of the object.
     */
    public interface Presenter {

        /**
         * When an item is clicked, call this method to let the host do something, defined in the implementation.
         *
         * @param position All the param is result of {@link DialogAdapter#getItemPosition(Object)}.
         */
        void handleScanDialogItemClick(int position);
    }


}
