/*
 * Shows a right-side filter panel with two grids of options, dish statuses read from a bundled
 * JSON asset and dish types supplied by the caller, and reports the chosen filters to a listener.
 * The constructor inflates the view, fills the status grid and wires every button. setDialog must
 * then supply the listener and the type list, and show attaches the view and sizes the window.
 * Each option's selection lives in its is_select flag, which the reset button clears and the check
 * button reads.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.shopping.MyApplication;
import com.solvivo.shopping.R;
import com.solvivo.shopping.bean.DishTypeBean;
import com.solvivo.shopping.bean.SearchBean;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.GsonUtil;
import com.solvivo.shopping.utils.ReadAssetsFileUtil;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

public class DishManageDialog extends AppCompatDialog {

    /**
     * Inflated once in the constructor and attached only in show, so the views looked up here stay
     * the same instances across every show.
     */
    private View contentView;
    /**
     * Replaced by each setDialog call that passes a non-null list; a null list leaves any earlier
     * adapter in place.
     */
    private DishDialogAdapter typeAdapter;

    private ImageView status, type;
    private RecyclerViewFinal statusRv, typeRv;
    private TextView reset, check;
    public DishManageDialog(Context context) {
        this(context, R.style.TabDialog);
    }

    public DishManageDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_dish_manage_search, null);
        status = contentView.findViewById(R.id.dish_manage_dialog_status);
        type = contentView.findViewById(R.id.dish_manage_dialog_type);
        statusRv = contentView.findViewById(R.id.dish_manage_dialog_status_rv);
        typeRv = contentView.findViewById(R.id.dish_manage_dialog_type_rv);
        reset = contentView.findViewById(R.id.dish_manage_dialog_reset);
        check = contentView.findViewById(R.id.dish_manage_dialog_check);
        // Status options come from a bundled asset, and only the children of its first top-level
        // entry are used, so the asset must hold at least one entry.
        final String json = ReadAssetsFileUtil.getJson(context, "DishSearchJson.json");
        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);
        // Three options per row.
        GridLayoutManager statusManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(statusManager);
        DishDialogAdapters statusAdapter = new DishDialogAdapters(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(statusAdapter);//默认销售状态

        // Each arrow collapses or expands its own grid; the icon points right while the grid is
        // hidden and down while it is shown.
        status.setOnClickListener(v -> {
                if (statusRv.getVisibility() == View.VISIBLE) {
                    statusRv.setVisibility(View.GONE);
                    status.setImageResource(R.mipmap.arrow_right_gray);
                } else {
                    statusRv.setVisibility(View.VISIBLE);
                    status.setImageResource(R.mipmap.ic_arrow_bottom);
                }
        });
        type.setOnClickListener(v -> {
            if (typeRv.getVisibility() == View.VISIBLE) {
                typeRv.setVisibility(View.GONE);
                type.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                typeRv.setVisibility(View.VISIBLE);
                type.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        // Reset and check skip the types while typeAdapter is missing, i.e. until setDialog has
        // been called with a non-null list.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean childrenBean:statusAdapter.getData()){
                childrenBean.setIs_select(0);
            }
            for (int i=0;typeAdapter!=null&&i<typeAdapter.getData().size();i++){
                typeAdapter.getData().get(i).setIs_select(0);
            }
            // Redraws both grids so the cleared selections appear, then asks the listener to clear
            // the search.
            statusAdapter.notifyDataSetChanged();
            if (typeAdapter!=null) typeAdapter.notifyDataSetChanged();
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });
        // Joins the status codes and type class ids of the selected options, each followed by a
        // comma: picking statuses 1 and 3 and no type sends "1,3," and "". With nothing selected,
        // both strings are empty.
        check.setOnClickListener(v -> {
            String status="";
            String type="";
            for (int i=0;i<statusAdapter.getData().size();i++){
                if (statusAdapter.getData().get(i).getIs_select()==1){
                    status += statusAdapter.getData().get(i).getStatus()+",";
                }
            }
            for (int i=0;typeAdapter!=null&&i<typeAdapter.getData().size();i++){
                if (typeAdapter.getData().get(i).getIs_select()==1){
                    type += typeAdapter.getData().get(i).getClassId()+",";
                }
            }
            listener.onSubmitConfirm(status, type);
        });
    }

    /**
     * Sets the listener used by both buttons and, when list is non-null, builds the type grid from
     * it with three columns.
     */
    public void setDialog(OnConfirmClickListener listener,List<DishTypeBean> list,Context context){
        this.listener=listener;
        if (list!=null){
            GridLayoutManager typeManager = new GridLayoutManager(MyApplication.getContext(), 3);
            typeRv.setLayoutManager(typeManager);
            typeAdapter=new DishDialogAdapter(context,list);
            typeRv.setAdapter(typeAdapter);

        }
    }

    /**
     * The content view is set after super.show(), then the window is made 300dp wide, full height
     * and pinned to the right edge; a tap outside closes it.
     */
    public void show() {
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }
    /**
     * Set by setDialog or setListener; reset and check call it directly without a null test.
     */
    OnConfirmClickListener listener;
    public interface OnConfirmClickListener {
        void onSubmitConfirm(String status,String type);
        void onConfirm(Integer code);
    }
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

}
