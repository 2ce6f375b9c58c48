/*
 * Feedback form that sends a problem type, a message, a contact and the uploaded screenshot URLs.
 * A picked image goes from pickImage through onActivityResult to importImage, which on a
 * background copy thread resolves the file, rejects duplicates, recompresses it to JPEG, rejects
 * copies of 2 MB or more, records it in screenshotPaths, posts it to the list and starts
 * uploadScreenshot. The upload callback swaps the map value to the returned URL or drops the
 * entry, and deletes the local copy either way. submitFeedback validates the form and joins the
 * map values into the request. copyExecutor and mainHandler serve all these steps and are torn
 * down in onDestroy.
 */
package com.lanlevio.camera.view.activity.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.adapter.ScreenshotAdapter;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.lib.common.utils.DurationFormatter;
import com.lib.common.utils.MachineUtils;
import com.lib.common.utils.StatusBarUtils;
import com.lib.common.utils.SubmitLimiter;
import com.lib.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.network2.RequestCallback;
import com.to.tosdk.FeedbackApi;
import com.to.withdraw.helper.ImageUploadHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 设置-意见反馈页面
 */
public class FeedbackActivity extends BaseActivity implements ScreenshotAdapter.ScreenshotListener {

    @BindView(R.id.header_view)
    CommonHeaderView mHeaderView;

    @BindView(R.id.et_problem)
    TextView mEtProblem;

    @BindView(R.id.et_contact_details)
    TextView mEtContactDetails;

    @BindView(R.id.tv_screenshot)
    TextView mTvScreenshot;

    @BindView(R.id.spinner)
    Spinner mSpinner;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Keys are local copy paths and are also used for duplicate checks. Each value starts as the
     * path and becomes the returned picture URL once the upload succeeds. Failed or removed
     * screenshots are dropped. Concurrent, as the copy thread and the main thread both change it.
     */
    private Map<String, String> screenshotPaths = new ConcurrentHashMap<>();
    private ScreenshotAdapter screenshotAdapter;
    /**
     * Zero-based spinner position of the chosen problem type; it is 0 until a selection arrives
     * and is sent one-based.
     */
    private int problemTypeIndex;

    /**
     * Created by the first importImage, then shut down and nulled in onDestroy; deleteFileAsync
     * queues nothing while it is null.
     */
    private ExecutorService copyExecutor;
    /**
     * Bound to the main looper, so the copy thread and the upload callbacks can update the adapter
     * and label on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isAdEnabled() {
        return false;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.fitStatusBar(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });

        String[] problems = getResources().getStringArray(R.array.problem_array);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.simple_spinner_item, problems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                problemTypeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mSpinner.setPopupBackgroundResource(R.drawable.shape_spinner_dropdown);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts empty; items are added only through addScreenshotToList and removed on upload
        // failure, while removals made in the adapter report back through onScreenshotRemoved.
        screenshotAdapter = new ScreenshotAdapter(this, new ArrayList<String>());
        screenshotAdapter.setListener(this);
        mRecyclerView.setAdapter(screenshotAdapter);
    }

    @OnClick({R.id.btn_upload})
    public void onClick(View v) {
        submitFeedback();
    }

    private void submitFeedback() {
        // When SubmitLimiter refuses, the click returns with no message.
        SubmitLimiter limiter = SubmitLimiter.getInstance();
        if (!limiter.canSubmit()) {
            return;
        }

        String feedback = mEtProblem.getText().toString();
        String contact = mEtContactDetails.getText().toString();

        // Whitespace-only text counts as empty, both for the message here and for the contact
        // below.
        if (TextUtils.isEmpty(feedback) || TextUtils.isEmpty(feedback.trim())) {
            ToastUtils.show(R.string.feedback_empty_tip);
            return;
        }

        // The limit applies to the untrimmed text: 500 characters pass and 501 are rejected.
        if (feedback.length() > 500) {
            ToastUtils.show(R.string.feedback_too_much_tip);
            return;
        }

        if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(contact.trim())) {
            ToastUtils.show(R.string.contact_empty_tip);
            return;
        }

        // The network is checked last, so form errors are still reported while offline.
        if (!MachineUtils.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.net_err);
            return;
        }

        // The problem type goes out one-based: the first spinner entry, position 0, is sent as
        // "1".
        FeedbackApi.submit(String.valueOf(problemTypeIndex + 1),
                contact, feedback,
                joinScreenshotPaths(),
                new RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, Object o) {
                        // The response body is cast to String for onSubmitSuccess, which closes
                        // the page before it shows the success toast.
                        onSubmitSuccess(statusCode, (String) o);
                    }

                    public void onSubmitSuccess(int i, String s) {
                        finish();
                        ToastUtils.show(R.string.upload_success_tip);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        ToastUtils.show(s);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999 is the request code pickImage uses for the gallery Intent; a cancelled pick or
        // missing data does nothing.
        if (Activity.RESULT_OK == resultCode && 999 == requestCode && data != null) {
            Uri uri = data.getData();
            importImage(uri);
        }
    }

    /**
     * 上传截图
     */
    private void uploadScreenshot(final String path) {
        ImageUploadHelper.uploadImage(this, path, new ImageUploadHelper.UploadCallback() {
            @Override
            public void onSuccess(String picUrl) {
                // A screenshot removed from the list while it uploads is no longer in the map, so
                // this check keeps its URL from being added back.
                if (screenshotPaths.containsKey(path)) {
                    screenshotPaths.put(path, picUrl);
                }
                // The local copy only serves the upload, so it is deleted after success as well as
                // after failure.
                deleteFileAsync(path);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                if (screenshotPaths.containsKey(path)) {
                    screenshotPaths.remove(path);
                }
                // A screenshot that is not uploaded leaves the list too, so the list shows what is sent.
                mainHandler.post(() -> {
                    screenshotAdapter.removeItem(path);
                    updateScreenshotCount();
                });
                ToastUtils.show(msg);
                deleteFileAsync(path);
            }
        });
    }

    /**
     * 删除缓存文件
     */
    private void deleteFileAsync(final String path) {
        // Once onDestroy has nulled copyExecutor, the file is left in place instead of being
        // queued for deletion.
        if (copyExecutor != null) {
            copyExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    DurationFormatter.deleteFile(new File(path));
                }
            });
        }
    }

    /**
     * 导入图片
     */
    private void importImage(final Uri uri) {
        if (copyExecutor == null) {
            // 核心线程数为0, 最大线程数不限制(Integer.MAX_VALUE), 闲置60秒才被回收, SynchronousQueue的效率较高
            ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
            // Threads are named copy-pool-0, copy-pool-1 and so on.
            builder.setNameFormat("copy-pool-%d");
            copyExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    builder.build());
        }

        copyExecutor.execute(() -> {
            try {
                // Runs on a copy-pool thread, so resolving, decoding, compressing and
                // size-checking the file all stay off the main thread.
                String originalPath = DurationFormatter.getPathFromUri(FeedbackActivity.this, uri);
                // An unresolved URI ends the import with the failure message.
                if (TextUtils.isEmpty(originalPath)) {
                    ToastUtils.show(R.string.import_image_failed);
                    return;
                }

                File originalFile = new File(originalPath);
                // The copy goes to the obb directory when getObbDir returns one, else to the
                // external storage root.
                String directory = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (getObbDir() != null) {
                    directory = getObbDir().getAbsolutePath();
                }
                // Only the file name is kept, so two different images sharing a name map to the
                // same destination and the second is rejected as a duplicate.
                String destPath = directory + File.separator + originalFile.getName();
                if (screenshotPaths.containsKey(destPath)) {
                    ToastUtils.show(R.string.import_duplicate_image);
                    return;
                }

                Bitmap bitmap = DurationFormatter.decodeBitmap(originalPath);
                if (bitmap == null) {
                    ToastUtils.show(R.string.import_image_failed);
                    return;
                }

                // 图片压缩保存
                DurationFormatter.saveBitmap(bitmap, destPath, 80, Bitmap.CompressFormat.JPEG);

                // 检查文件大小是否超出2 M，超出则删除并提示
                File file = new File(destPath);
                // 1024*1024*2 is 2097152 bytes, and a copy of exactly that size is already
                // rejected.
                if (file.length() >= 1024*1024*2) {
                    DurationFormatter.deleteFile(file);
                    ToastUtils.show(R.string.screenshot_too_much_tip);
                    return;
                }

                // The entry is written on the copy thread before the list item is posted, so a
                // later import of the same name sees it as a duplicate at once.
                screenshotPaths.put(destPath, destPath);
                addScreenshotToList(destPath);
                // The upload receives the path of the compressed copy, not of the original file.
                uploadScreenshot(destPath);

            } catch (Exception e) {
                // Any exception during import is logged and reported with the same message as an
                // unreadable file.
                e.printStackTrace();
                ToastUtils.show(R.string.import_image_failed);
            }
        });
    }

    private void addScreenshotToList(final String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screenshotAdapter.addItem(path);
                updateScreenshotCount();
            }
        });
    }

    /**
     * 更新截图数量描述
     */
    private void updateScreenshotCount() {
        // The count comes from the adapter, not from screenshotPaths, so the label follows what
        // the list shows.
        int count = screenshotAdapter.getCount();
        mTvScreenshot.setText(getString(R.string.feedback_screenshot_tip, count,
                ScreenshotAdapter.MAX_COUNT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (copyExecutor != null) {
            // shutdown lets queued copy and delete tasks finish but accepts no new ones.
            copyExecutor.shutdown();
            copyExecutor = null;
        }

        // Drops pending posts so no adapter or label update runs after the page is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 删除截图
     */
    @Override
    public void onScreenshotRemoved(String path) {
        // The local copy is not deleted here; the upload callback deletes it when its result
        // arrives.
        screenshotPaths.remove(path);
        updateScreenshotCount();
    }

    /**
     * 添加截图
     */
    @Override
    public void onAddClick() {
        pickImage();
    }

    /**
     * 获取截图地址字符串
     */
    private String joinScreenshotPaths() {
        // The map iterates in its own internal order, not necessarily import order. Two values a
        // and b give "a,b", and an empty map gives "".
        Iterator<String> iterator = screenshotPaths.values().iterator();
        StringBuilder sb = new StringBuilder();
        while (iterator.hasNext()) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * 拉起系统图库
     */
    private void pickImage() {
        RxPermissions permissions = new RxPermissions(this);
        // The subscription is kept through addDisposable; a denied permission opens nothing.
        addDisposable(permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    //设置Intent类型为图像选择
                    intent.setType("image/*");
                    // Must match the request code that onActivityResult checks.
                    startActivityForResult(intent, 999);
                }
            }
        }));
    }
}
