/*
 * Shows a bottom-anchored, full-screen dialog where the user ticks several dish types in a
 * wrapping flex grid, then returns the chosen ids and names as comma-joined strings. The
 * constructor inflates the layout and wires the cancel and add buttons. setDialog must then supply
 * the listener, the list and a layout manager with its adapter before the add button is pressed.
 * On add, the handler scans the adapter's items, joins those flagged as selected, strips the
 * trailing comma and passes both strings to the listener.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.DishTypeBean;
import com.solvivo.shopping.ui.adapter.StallDialogAdapter;
import com.solvivo.shopping.utils.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class AddStallDialog extends AppCompatDialog {

    private View contentView;
    private RecyclerView typeRv;
    private TextView addStallType;
    private TextView cancle;
    private List<DishTypeBean> mlist;
    private StallDialogAdapter adapter;
    /**
     * Scratch accumulators for the add handler. They are cleared after every click, so a second
     * press does not append to the previous result.
     */
    private String typeStr = "";
    private String typeName = "";
    OnConfirmClickListener listener;


    public AddStallDialog(Context context) {
        this(context, R.style.TabDialog);
    }

    public AddStallDialog(Context context, int theme) {
        super(context, theme);
        // Inflated with no parent; the view is attached to the dialog later, in show().
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_stall_type, null);
        typeRv = (RecyclerView) contentView.findViewById(R.id.home_order_dialog_type_rv);
        cancle = (TextView) contentView.findViewById(R.id.printer_dialog_cancle);
        addStallType = (TextView) contentView.findViewById(R.id.add_stall_add);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        addStallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each item whose is_select is 1 adds its id and name plus a trailing comma,
                    // so items with ids 3 and 7 build typeStr as "3,7,".
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getIs_select() == 1) {
                            typeStr = typeStr + adapter.getData().get(i).getClassId() + ",";
                            typeName = typeName + adapter.getData().get(i).getClassName() + ",";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    typeStr = "";
                    typeName = "";
                }
                // An empty typeStr means nothing was selected. Otherwise the last character, which
                // is always the trailing comma, is cut from both strings, turning "3,7," into
                // "3,7".
                if (StringUtils.isEmpty(typeStr)) {
                    listener.onSubmitConfirm("", "");
                } else
                    listener.onSubmitConfirm(typeStr.substring(0, typeStr.length() - 1), typeName.substring(0, typeName.length() - 1));
                typeStr = "";
                typeName = "";
            }
        });
    }

    /**
     * Call this before the add button is used, since the click handler reads both the listener and
     * adapter set here.
     */
    public void setDialog(OnConfirmClickListener listener, List<DishTypeBean> list, String str, Context context) {
        this.listener = listener;
        this.mlist = list;

        // With vertical scrolling disabled, the row-direction flex layout wraps items onto new
        // rows rather than scrolling inside the dialog.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        typeRv.setLayoutManager(flexboxLayoutManager);

        adapter = new StallDialogAdapter(context, list,str,true);
        typeRv.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        // The content view is set after super.show(). The window is then stretched to match its
        // parent and pinned to the bottom edge, and touches outside it do not cancel it.
        setContentView(contentView);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().setGravity(Gravity.BOTTOM);

        setCanceledOnTouchOutside(false);
    }

    /**
     * Receives the joined id and name strings from the add button.
     */
    public interface OnConfirmClickListener {
        void onConfirm(Integer number);

        void onSubmitConfirm(String typeId, String typeName);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

}
