/*
 * Shows an image with a caption inside a container and lets the user save that container as a PNG
 * under the device's DCIM folder. setDialog loads the image with Glide and sets the caption. The
 * save button renders the container to a bitmap, halves its size and writes it with a timestamp
 * name, then asks the media scanner to index the file. After each save attempt a toast reports the
 * result and the dialog closes either way. The close icon only dismisses.
 */
package com.solvivo.shopping.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solvivo.shopping.R;
import com.solvivo.shopping.utils.SizeUtils;
import com.solvivo.shopping.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RQCodeDialog extends AppCompatDialog {

    private View contentView;
    OnConfirmClickListener listener;
    private ImageView im_close;
    private ImageView rq_logo;
    private TextView rq_save_btn;
    private Context mContext;
    private RelativeLayout rq_ll;
    private TextView rq_item_CodeName;
    public RQCodeDialog(Context context) {

        // mContext is already set by the two-argument constructor, and theme 0 lets
        // AppCompatDialog resolve the context's default dialog theme.
        this(context, 0);
        this.mContext = context;
    }

    public RQCodeDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rq_code, null);
        im_close = (ImageView) contentView.findViewById(R.id.im_close);
        rq_save_btn = (TextView) contentView.findViewById(R.id.rq_save_btn);
        rq_ll = (RelativeLayout) contentView.findViewById(R.id.rq_ll);
        rq_item_CodeName = (TextView)contentView.findViewById(R.id.rq_item_CodeName);

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Saves rq_ll, the container with the image and caption, rather than the whole content
        // view.
        rq_save_btn.setOnClickListener(v->SaveBitmapFromView(rq_ll));

    }


    //传递参数
    public void setDialog(OnConfirmClickListener listener, String url,final String rqCodeName) {

        this.listener = listener;

        // The image view is looked up and loaded only when a URL is given. Center-crop runs before
        // 6dp rounded corners on all sides, and the placeholder shows until the load finishes.
        if(url != null){
            rq_logo = (ImageView)contentView.findViewById(R.id.rq_logo);
            Glide.with(mContext)
                    .load(url)
                    .apply(
                            RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCornersTransformation(SizeUtils.dp2px(mContext,6), 0,
                                        RoundedCornersTransformation.CornerType.ALL))
                            ).placeholder(R.mipmap.ic_placeholder_default))
                    .into(rq_logo);
        }

        rq_item_CodeName.setText(rqCodeName);
    }


    public void SaveBitmapFromView(View view) {

        // The view must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw. It is drawn onto a transparent ARGB_8888 bitmap so that areas
        // it leaves unpainted stay transparent in the PNG.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.TRANSPARENT);
        view.draw(c);

        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        // Makes a filtered half-size copy. For example, a 560x800 px container is saved as
        // 280x400.
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        // The timestamp has one-second resolution, so two saves in the same second share a file
        // name and the later one replaces the earlier.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String bitName = format.format(new Date()) + ".PNG";
        saveBitmap(bmp, bitName);

    }

    private void saveBitmap(Bitmap bitmap, String bitName) {
        String fileName ;
        // One device brand saves into DCIM/Camera, and every other brand saves directly into DCIM
        // on external storage.
        if(Build.BRAND.equals("Xiaomi") ){ // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+bitName ;
        }else{
            fileName = Environment.getExternalStorageDirectory().getPath()+"/DCIM/"+bitName ;
        }

        File file = new File(fileName) ;
        // An existing file with the same name is removed before writing.
        if(file.exists()){
            file.delete() ;
        }
        boolean isSuccess = false;
        // isSuccess becomes true only when compress reports success. PNG is lossless, so the
        // quality argument 0 is ignored. Try-with-resources closes the stream on every path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if(bitmap.compress(Bitmap.CompressFormat.PNG, 0 , out)){
                isSuccess = true ;
                out.flush();
            }else{
                isSuccess = false ;
            }

        }catch (FileNotFoundException e){
            e.printStackTrace() ;
        }catch (Exception e){
            e.printStackTrace() ;
        }
        // The scan broadcast is sent whether or not the write worked, so the gallery can pick up
        // the new file.
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));

                // The dialog closes after both outcomes, so the user sees only the toast.
                if(isSuccess){
            ToastUtils.showShort("保存成功");
            dismiss();
        }else{
            ToastUtils.showShort("保存失败");
            dismiss();
        }

    }


    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // 280dp wide with height following the content, on the QR background drawable.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_qrcode_dialog));
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm();
    }


    /**
     * Overwrites every pixel with color using one setPixel call per pixel, so the cost grows with
     * width times height. The bitmap must be mutable, because setPixel throws on an immutable one.
     */
    public  void setBitmapBGColor(Bitmap bitmap, int color){

        for(int i =0; i < bitmap.getWidth() ; i++ ){
            for(int j = 0; j < bitmap.getHeight(); j++ ){
                bitmap.setPixel(i , j ,color);
            }
        }
    }

}
