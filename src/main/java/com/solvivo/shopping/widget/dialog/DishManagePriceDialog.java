/*
 * Shows a dialog for entering a new dish price, optionally under a struck-through original price,
 * and hands an accepted price to a listener as a two-decimal string. setDialog supplies the
 * listener, the original price and the prefilled price; show then attaches the view and sizes the
 * window. While the user types, the input is cut to at most two decimals. On submit the text must
 * parse as a number from 0.1 to 9999.99 and, when an original price is set, must not exceed it;
 * otherwise a toast appears and the listener is not called.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.shopping.R;
import com.solvivo.shopping.comm.Constant;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.utils.StringUtils;
import com.solvivo.shopping.utils.ToastUtils;

import java.text.DecimalFormat;

public class DishManagePriceDialog extends AppCompatDialog {

    private View contentView;
    private TextView priceInput;
    private TextView originalPrice;
    private LinearLayout dishPriceLL;
    private TextView submit;
    private ImageView close;
    OnConfirmClickListener listener;
    /**
     * Original price as passed to setDialog; null or empty means submit applies no upper bound
     * beyond 9999.99.
     */
    private String oriPrice;
    /**
     * Formats accepted prices with exactly two decimals, so 12.5 is sent as "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public DishManagePriceDialog(Context context) {
        // Theme 0 lets AppCompatDialog fall back to the default dialog theme of the context.
        this(context, 0);
    }
    public DishManagePriceDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_change_dish_price, null);
        priceInput = contentView.findViewById(R.id.table_number);
        originalPrice = contentView.findViewById(R.id.original_price);
        dishPriceLL = contentView.findViewById(R.id.dish_price_ll);
        // Draws the original price with a strike-through line.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit gives the submit button its blue background.
                submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                String temp = s.toString().trim();
                //如果包含小数点
                int posDot = temp.indexOf(".");
                // Without a dot there are no decimals to limit.
                if (posDot < 0) {
                    return;
                }
                // More than two decimals drops the third one: "12.345" has posDot 2 and three
                // digits after it, so index 5 is removed, giving "12.34". The deletion fires this
                // watcher again, so a longer tail is cut one digit per pass until two remain.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        // submit is assigned after the watcher above that uses it; this works because that watcher
        // runs only on later text changes.
        submit = contentView.findViewById(R.id.submit);
        close = contentView.findViewById(R.id.im_close);
        // Closing does not dismiss the dialog here; it only reports ADD_TABLE_CLOSE to the
        // listener.
        close.setOnClickListener(v -> {
            listener.onConfirm(Constant.ADD_TABLE_CLOSE);
        });
        submit.addTextChangedListener(textWatcher);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmptyOrNull(priceInput.getText().toString().trim())){
                    ToastUtils.showShort("请输入正确的价格");
                }else {
                    Double price;
                    try {
                        price = Double.valueOf(priceInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // A lone "." or other text that is no number is refused like a wrong price.
                        ToastUtils.showShort("请输入正确的价格");
                        return;
                    }
                    // Bounds are inclusive, so 0.1 and 9999.99 pass while 0.05 or 10000 get the
                    // toast.
                    if (price>=0.1&&price<=9999.99){
                        //原价不为空
                        if(oriPrice != null && !oriPrice.equals("")){
                            Double priValue=Double.valueOf(oriPrice);
                            //现价<=原价
                            if (price<=priValue){
                                String newPrice = String.valueOf(df.format(price));
                                listener.onSubmitConfirm(newPrice);
                            }else {
                                ToastUtils.showShort("请输入正确的价格");
                            }
                        }else {
                            //没有原价
                            String newPrice = String.valueOf(df.format(price));
                            listener.onSubmitConfirm(newPrice);
                        }
                    }else {
                        ToastUtils.showShort("请输入正确的价格");
                    }
                }


            }
        });
    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * Strips trailing zeros after a decimal point and then a dangling dot: "12.500" gives "12.5"
     * and "12.00" gives "12". A string with no dot, or whose first dot is its first character,
     * comes back unchanged, so "100" keeps its zeros.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }

        return s;
    }
    /**
     * oriPrice is the original price and price prefills the input. A null or empty oriPrice hides
     * the original-price row and drops the upper-bound check on submit.
     */
    public void setDialog(OnConfirmClickListener listener, String oriPrice,String price) {
        this.listener = listener;
        priceInput.setText(price);
        this.oriPrice=oriPrice;
        if (oriPrice!=null && !oriPrice.equals("")){
            originalPrice.setText("¥" + oriPrice);
        }else {
            dishPriceLL.setVisibility(View.GONE);
        }
    }

    /**
     * Content is set after super.show(), then the window is 280dp wide and as tall as its content,
     * on the common dialog background.
     */
    public void show() {
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    /**
     * onSubmitConfirm receives the two-decimal price; onConfirm receives ADD_TABLE_CLOSE from the
     * close icon.
     */
    public interface OnConfirmClickListener {
        void onSubmitConfirm(String price);
        void onConfirm(Integer code);
    }
    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
