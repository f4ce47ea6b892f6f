/*
 * Obtains one image from the camera or through ACTION_GET_CONTENT, after asking PermissionUtils
 * for the matching permission. init reads intent extras that set the target size, the optional
 * system crop with its aspect ratio, and a byte limit. onActivityResult either starts the crop and
 * waits for it to come back, or loads the image, scales it with ThumbnailUtils and corrects the
 * rotation of camera shots. The result is handed back through the static fields
 * PhotoUtils.temporaryImageBitmap and temporaryImageBytes, while the caller gets RESULT_OK with an
 * empty intent. imageUri and cropUri must be set before their results arrive.
 */
package com.braviro.study.util.picture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.util.PermissionUtils;
import com.braviro.study.util.ToastUtils;
import com.luck.picture.lib.tools.MediaUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PhotoSelect extends BaseActivity implements View.OnClickListener {

    /**
     * These request codes route each result in onActivityResult to its branch.
     */
    private static final int REQUEST_CODE_SELECT_PICTURE = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQEST_CODE_CROP_IMAGE = 3;


    @BindView(R.id.take_photo) Button takePhoto;
    @BindView(R.id.select_photo) Button selectPhoto;
    @BindView(R.id.cancel_btn) Button cancelBtn;
    @BindView(R.id.phototitle) LinearLayout photoTitle;

    private File outputImage;
    /**
     * Set by getCamera before the camera starts, then read when REQUEST_CODE_TAKE_PHOTO returns.
     * The camera writes to it, so the result's data may be null.
     */
    private Uri imageUri;
    // 是否选取高清照片
    private boolean isHighDifinition;
    // 是否需要裁剪
    private boolean isCrop;
    //裁剪宽高
    private int photoWidth = 1080;
    /**
     * These defaults are replaced in init. photoHeight is rewritten again by keepOriginScale and
     * by cropImage.
     */
    private int photoHeight = 1920;
    private boolean isCropWithAspectXY;
    private int aspectX = 15;
    private int aspectY = 11;

    // 指定文件夹储存
    private static String PATH = Environment.getExternalStorageDirectory() + "/pictures";
    /**
     * Byte limits for the compressed JPEG: 25 000, 10 000 and 1 000 000 bytes.
     */
    public static final long MAX_IMAGE_SIZE = 25 * 1000;
    public static final long MAX_HEAD_PHOTO_SIZE = 10 * 1000;
    public static final long MAX_BIG_IMAGE_SIZE = 1000 * 1000;
    /**
     * compressImage divides by this value, so it must be greater than zero.
     */
    private long maxImageSize = 0;
    private final static int MAX_PHOTO_WIDTH = 1080;
    private final static int MAX_PHOTO_HEIGHT = 1920;

    /**
     * Set by cropImage, then read back when REQEST_CODE_CROP_IMAGE returns.
     */
    private Uri cropUri;

    private boolean keepOriginScale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        super.setContentView(R.layout.activity_photoselect);
        ButterKnife.bind(this);
        setlistener();
        init();
    }


    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.take_photo:
                getPhotoClick();
                break;
            case R.id.select_photo:
                selectPhotoClick();
                break;
            case R.id.cancel_btn:
                onBackPressed();
                break;
            case R.id.phototitle:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera, gallery or crop result leaves this sheet open with nothing returned.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent intent = null;
        Bitmap bitmap = null;
        try {
            // imageUri lets a camera result through even when data is null.
            if (data != null || imageUri != null) {
                intent = new Intent();
                // 保持原比例时，宽度不足则使用选项1
                int options = 0;
                if (requestCode == REQUEST_CODE_SELECT_PICTURE && data != null) {
                    // 获取图片路径
                    Uri uri = data.getData();
                    if (isCrop) {
                        // 从相册选取图片
                        cropImage(uri);
                        // Returns without a result; the cropped image arrives later under
                        // REQEST_CODE_CROP_IMAGE.
                        return;
                    } else {
                        String path = PhotoUtils.getStringPath(uri, this);
                        bitmap = BitmapFactory.decodeFile(path);
                        // 动态修改图片大小
                        if (keepOriginScale) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            options = width >= photoWidth ? 0 : 1;
                            //原比例裁剪
                            photoHeight = height * photoWidth / width;
                        }
                        bitmap = ThumbnailUtils.extractThumbnail(bitmap, photoWidth, photoHeight, options);
                    }
                } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && imageUri != null) {
                    if (isCrop) {
                        cropImage(imageUri);
                        return;
                    } else {
                        // Below Android N a file Uri is loaded by path; otherwise the image is
                        // read through the Uri itself.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !imageUri.toString().contains("content")) {
                            bitmap = PhotoUtils.loadLargeImage(imageUri.getPath(), photoWidth, photoHeight);
                        } else {
                            bitmap = PhotoUtils.loadLargeImage(imageUri, photoWidth, photoHeight, this);
                        }
                        if (bitmap == null) {
                            // A failed load returns without a result and leaves the sheet open.
                            return;
                        }
                        // 动态修改图片大小
                        if (keepOriginScale) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            options = width >= photoWidth ? 0 : 1;
                            //原比例裁剪
                            photoHeight = height * photoWidth / width;
                        }
                        bitmap = ThumbnailUtils.extractThumbnail(bitmap, photoWidth, photoHeight, options);
                        // Uses the same split as the load above to find the path whose orientation
                        // is read. If no real path is found, no rotation is applied.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !imageUri.toString().contains("content")) {
                            // 获取翻转旋转过的图片
                            bitmap = RotatePicture.toturn(bitmap, imageUri.getPath());
                        } else {
                            // 获取翻转旋转过的图片: the orientation is read from the file the camera wrote
                            String photoPath = PhotoUtils.getTruePath(imageUri, this);
                            outputImage = photoPath == null ? null : new File(photoPath);
                            if (outputImage != null) {
                                bitmap = RotatePicture.toturn(bitmap, outputImage.getPath());
                            }
                        }
                    }
                } else if (requestCode == REQEST_CODE_CROP_IMAGE) {
                    // Above N the crop output is loaded through PhotoUtils.loadLargeImage with the
                    // target size; at N and below the file behind cropUri is decoded directly. The
                    // crop result skips extractThumbnail.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N ) {
                        bitmap = PhotoUtils.loadLargeImage(cropUri, photoWidth, photoHeight, mContext);
                    } else {
                        bitmap = BitmapFactory.decodeFile(PhotoUtils.getTruePath(cropUri, this));
                    }
                }
                if (bitmap != null) {
                    // The bitmap and its compressed bytes travel through static fields, so the
                    // returned intent carries no data.
                    PhotoUtils.temporaryImageBitmap = bitmap;
                    PhotoUtils.temporaryImageBytes = compressImage(bitmap, maxImageSize);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            // Any exception while loading shows a toast and closes the sheet without setting a
            // result.
            ToastUtils.showToast(mContext, "获取图片失败");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no view handled closes the sheet without a result.
        finish();
        return true;
    }

    private void init() {
        Intent intent = getIntent();
        isHighDifinition = intent.getBooleanExtra("isHighDifinition", false);
        isCrop = intent.getBooleanExtra("isCrop", false);
        keepOriginScale = intent.getBooleanExtra("keepOriginScale", false);

        // Unlike the other flags, this one defaults to true.
        isCropWithAspectXY = intent.getBooleanExtra("isCropWithAspectXY", true);
        aspectX = intent.getIntExtra("aspectX", 15);
        aspectY = intent.getIntExtra("aspectY", 11);
        // Clamps both ratio values to at least 1, so the division in cropImage never uses zero.
        aspectX = aspectX < 1 ? 1 : aspectX;
        aspectY = aspectY < 1 ? 1 : aspectY;

        // High definition selects 1080x1920 and 1 000 000 bytes; otherwise the target is 540x540
        // and 25 000 bytes.
        if (isHighDifinition) {
            photoWidth = MAX_PHOTO_WIDTH;
            photoHeight = MAX_PHOTO_HEIGHT;
            maxImageSize = MAX_BIG_IMAGE_SIZE;
        } else {
            photoWidth = 540;
            photoHeight = 540;
            maxImageSize = MAX_IMAGE_SIZE;
        }
        // An explicit "maxImageSize" extra overrides whichever default was chosen.
        maxImageSize = intent.getLongExtra("maxImageSize", maxImageSize);
    }

    private void setlistener() {
        takePhoto.setOnClickListener(this);
        selectPhoto.setOnClickListener(this);
        photoTitle.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    private void getCamera() {
        // If no Uri is created, the sheet closes without a result.
        imageUri = com.luck.picture.lib.tools.CameraFileUtils.createImageUri(getApplicationContext(), "", "");
        if (imageUri != null) {
            Intent intent = new Intent();
            // From Android N the camera app is granted read access to the content Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            //调用MediaStore.ACTION_IMAGE_CAPTURE,希望用户拍照后返回
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定了照片的存储路径是imageUri,并执行拍照程序
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } else {
            finish();
        }
    }


    private void getPhotoFromGalley() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);
    }


    private void getPhotoClick() {
        PermissionUtils.getInstance().permission("", "", new String[]{Manifest.permission.CAMERA}, new PermissionUtils.CallBack() {
            @Override
            public void onSuccess() {
                getCamera();
            }

            @Override
            public void onFail() {

            }
        });


    }

    private void selectPhotoClick() {

        PermissionUtils.getInstance().permission("", "", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionUtils.CallBack() {
            @Override
            public void onSuccess() {
                getPhotoFromGalley();
            }

            @Override
            public void onFail() {

            }
        });

    }

    private byte[] compressImage(Bitmap image, long size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts from how many times larger the raw bitmap is than the limit. For a 540x540 bitmap
        // at 4 bytes per pixel and a 25 000 byte limit, 1 166 400 / 25 000 = 46 gives quality 54.
        int quality = (int) (100 - image.getByteCount() / size);
        // Any value below 50, including a negative one, drops straight to 25.
        quality = quality < 50 ? 25 : quality;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);//表示把压缩后的数据存放到baos中
        int step = 10;
        while (baos.toByteArray().length > size) { // 循环判断如果压缩后图片是否大于size,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 按quality压缩，把压缩后的数据存放到baos中
            // Subtracts step and then decrements it. From 54, the loop encodes at 54 (again), 44,
            // 35, 27 and 20, then stops when quality falls to 14. The returned bytes can still
            // exceed size.
            quality -= step--;
            if (quality < 20) {
                break;
            }
        }
        return baos.toByteArray();
    }


    private Uri getCropUri() {
        // Always the same file in the external storage root: an existing file is deleted and a
        // fresh one created. On failure a toast is shown but the Uri is still returned.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "braviro_outputImage_crop.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (Exception e) {
            ToastUtils.showToast(mContext, "裁剪图片失败");
        }
        return Uri.fromFile(outputImage);
    }


    private void cropImage(Uri uri) {
        cropUri = getCropUri();
        // Derives the output height from the ratio even when the ratio is not sent to the cropper.
        // For example, width 540 with ratio 15:11 gives 540*11/15 = 396.
        photoHeight = photoWidth * aspectY /aspectX ;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 可缩放
        intent.putExtra("scale", true);
        // 不启用人脸识别
        intent.putExtra("FaceDetection", false);
        if (isCropWithAspectXY) {
            // 宽高之比
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        // 输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // With return-data false the cropper writes to cropUri instead of putting the image in the
        // result, which is why the crop branch reads cropUri.
        intent.putExtra("return-data", false);
        // 输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQEST_CODE_CROP_IMAGE);
    }


}
