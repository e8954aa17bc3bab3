/*
 * Lets the user browse the device's external storage and pick one non-hidden file to send to a
 * cloud phone. initDatas reads the target phone and the cloud destination path from the Intent,
 * then lists the storage root. setEvents builds a list adapter over that same list: tapping a
 * folder descends into it, and tapping a file toggles it as the single selection. The upload
 * button turns the selection into a FileUploadEntity, stores it through the DAO and starts
 * UploadService with a matching key, then opens the upload record screen and closes this one.
 * currentSrcPath, currentFileList and currentSelectFilePosition are the state these steps share.
 */
package com.lanberix.assistant.cloudphone.ui.activity.filemanager;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenMvpActivity;
import com.lanberix.assistant.cloudphone.data.FileUploadEntity;
import com.lanberix.assistant.cloudphone.db.BamenDBManager;
import com.lanberix.assistant.cloudphone.mvp.contract.FileUploadContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.FileUploadPresenter;
import com.lanberix.assistant.cloudphone.ui.service.UploadService;
import com.lanberix.assistant.cloudphone.util.ClickFilter;
import com.lanberix.assistant.cloudphone.util.FileUtils;
import com.lanberix.assistant.cloudphone.util.MediaFileUtil;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.shehuan.statusview.StatusView;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

@Layout(R.layout.activity_file_upload)
@DarkStatusBarTheme(true)
public class FileUploadActivity extends BamenMvpActivity<FileUploadPresenter> implements FileUploadContract.View {
    @BindView(R.id.recyclerview_file)
    RecyclerView recyclerviewFile;
    @BindView(R.id.status_view_file_upload)
    StatusView statusViewFileUpload;

    /**
     * Intent extra key for the cloud-side directory the chosen file should be uploaded into; it is
     * read into cloudSrcFilePath and passed into the upload entity.
     */
    public static final String SOURCE_PATH = "source_path";
    String cloudSrcFilePath;
    String currentSrcPath;
    CloudPhoneInfo.ContentBean contentBean;
    /**
     * Index into currentFileList of the one selected file, or -1 for none. It is reset whenever
     * the listing changes, so it never points at an entry from another folder.
     */
    int currentSelectFilePosition = -1;
    /**
     * Listing of currentSrcPath shown by the adapter; on folder changes it is cleared and refilled
     * in place rather than reassigned.
     */
    List<File> currentFileList;
    BaseQuickAdapter<File, BaseViewHolder> mQuickAdapter;
    /**
     * Drops hidden entries from every listing, both at the root and after descending.
     */
    FileFilter fileFilter = file -> !file.isHidden();

    @Override
    public void initDatas(JumpParameter parameter) {
        cloudSrcFilePath = getIntent().getStringExtra(SOURCE_PATH);
        contentBean = getIntent().getParcelableExtra("contentBean");
        if (contentBean == null) {
            finish();
        }
        // Browsing always starts at the external storage root, and the path only grows as folders
        // are opened.
        currentSrcPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        currentFileList = FileUtils.getFileListByDirPath(currentSrcPath, fileFilter);

        if (currentFileList.size() == 0) {
            showEmptyView();
        } else {
            statusViewFileUpload.showContentView();
        }
    }

    @Override
    public void setEvents() {
        recyclerviewFile.setLayoutManager(new LinearLayoutManager(this));
        mQuickAdapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_local_file, currentFileList) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                ImageView imageView = helper.getView(R.id.iv_file_icon);
                CheckBox checkBox = helper.getView(R.id.cb_file_check);
                // Every branch sets each row view's visibility and content because RecyclerView
                // reuses rows. Without this, a row last used for a file could keep its checkbox or
                // size when it shows a folder.
                if (item != null && item.exists()) {
                    imageView.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_file_name, item.getName());
                    if (item.isFile()) {
                        helper.getView(R.id.tv_file_size).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_file_size, FileUtils.getReadableFileSize(FileUtils.getFileLength(item)));
                        helper.getView(R.id.iv_next_step).setVisibility(View.GONE);

                        checkBox.setVisibility(View.VISIBLE);
                        // The checkbox follows only currentSelectFilePosition, so at most one file
                        // row appears checked at a time.
                        if (currentSelectFilePosition==getItemPosition(item)) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }

                        if (MediaFileUtil.isImageFileType(item.getAbsolutePath())) {
                            imageView.setBackgroundResource(R.mipmap.ic_file_picture);
                        } else if (MediaFileUtil.isVideoFileType(item.getAbsolutePath())) {
                            imageView.setBackgroundResource(R.mipmap.ic_file_video);
                        } else if (MediaFileUtil.isAudioFileType(item.getAbsolutePath())) {
                            imageView.setBackgroundResource(R.mipmap.ic_file_music);
                        } else {
                            // Files that fail the image, video and audio checks are matched by
                            // path suffix, and anything unmatched gets the generic icon.
                            if (item.getAbsolutePath().endsWith("txt")) {
                                imageView.setBackgroundResource(R.mipmap.ic_file_txt);
                            } else if (item.getAbsolutePath().endsWith("rar") || item.getAbsolutePath().endsWith("zip") || item.getAbsolutePath().endsWith("7z")) {
                                imageView.setBackgroundResource(R.mipmap.ic_file_rar);
                            } else if (item.getAbsolutePath().endsWith("apk")) {
                                imageView.setBackgroundResource(R.mipmap.ic_file_apk);
                            } else {
                                imageView.setBackgroundResource(R.mipmap.ic_file_unknown);
                            }
                        }
                    } else {
                        helper.getView(R.id.tv_file_size).setVisibility(View.GONE);
                        helper.getView(R.id.iv_next_step).setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.GONE);
                        imageView.setBackgroundResource(R.mipmap.ic_file_dictionary);
                    }
                } else {
                    helper.setText(R.id.tv_file_name, "");
                    imageView.setVisibility(View.INVISIBLE);
                    checkBox.setVisibility(View.GONE);
                    helper.setText(R.id.tv_file_size, "");
                    helper.getView(R.id.iv_next_step).setVisibility(View.GONE);
                }
            }
        };
        mQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            File file = currentFileList.get(position);
            if (file != null && file.exists()) {
                if (file.isFile()) {
                    // Tapping the selected file again clears the selection, and tapping another
                    // file moves it. For example, with position 2 selected, tapping 5 gives 5, and
                    // tapping 5 again gives -1. The full refresh redraws both the old and the new
                    // checkbox.
                    if (currentSelectFilePosition == position) {
                        currentSelectFilePosition = -1;
                    } else {
                        currentSelectFilePosition = position;
                    }
                    mQuickAdapter.notifyDataSetChanged();
                } else {
                    // Ignores the tap when ClickFilter.filter() returns true, the same guard the
                    // upload button uses.
                    if (ClickFilter.filter()) return;
                    // Joins the folder name with exactly one slash: '/a' plus 'b' and '/a/' plus
                    // 'b' both give '/a/b'.
                    currentSrcPath = currentSrcPath.endsWith("/") ? currentSrcPath + file.getName() : currentSrcPath + "/" + file.getName();
                    List<File> newFileList = FileUtils.getFileListByDirPath(currentSrcPath, fileFilter);
                    // The list is cleared and refilled in place and the selection is reset before
                    // the redraw, so an empty folder shows no rows, only the empty view.
                    currentFileList.clear();
                    currentSelectFilePosition = -1;
                    if (newFileList.size() > 0) {
                        currentFileList.addAll(newFileList);
                        statusViewFileUpload.showContentView();
                    } else {
                        showEmptyView();
                    }
                    mQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerviewFile.setAdapter(mQuickAdapter);
    }

    /**
     * Sets the empty-state image and the fixed empty-folder text before showing the empty view. It
     * runs both at start and when an opened folder has no visible entries.
     */
    private void showEmptyView() {
        statusViewFileUpload.setOnEmptyViewConvertListener(holder -> {
            ImageView ivEmpty = holder.getView(R.id.iv_default);
            Glide.with(me).load(R.mipmap.ic_def_file).into(ivEmpty);
            ((TextView) holder.getView(R.id.tv_empty)).setText("空文件夹");
        });
        statusViewFileUpload.showEmptyView();
    }

    @Override
    public FileUploadPresenter initPresenter() {
        return new FileUploadPresenter();
    }

    @Override
    public boolean initEventBus() {
        return false;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.tv_upload)
    public void onViewClicked() {
        if (ClickFilter.filter()) return;
        // Nothing is uploaded until a file is selected; a negative position shows a prompt toast
        // instead.
        if (currentSelectFilePosition<0) {
            toast("请选择要上传的文件");
            return;
        }
        File file = currentFileList.get(currentSelectFilePosition);
        // The entity's third argument and the 'key' extra below are both built as instance ID plus
        // absolute path, so the service is handed the same string that is stored in the record.
        // Change both together.
        FileUploadEntity fileUploadBean = new FileUploadEntity(System.currentTimeMillis(), file.getAbsolutePath(), contentBean.getInstanceId() + file.getAbsolutePath(), 0L, 100L, false, file.getName(), false, false, "", contentBean.getInstanceId(), "", cloudSrcFilePath, null);
        // insertOrReplace writes the row before the service is started with its key, and
        // overwrites a conflicting row instead of failing.
        BamenDBManager.getInstance().getDaoSession().getFileUploadEntityDao().insertOrReplace(fileUploadBean);
        Intent intent = new Intent(this, UploadService.class);
        intent.putExtra("key", contentBean.getInstanceId() + file.getAbsolutePath());
        startService(intent);
        // Once the upload is queued, the user is sent to the upload record screen and this picker
        // closes.
        startActivity(new Intent(FileUploadActivity.this, FileUploadRecordActivity.class));
        finish();
    }
}
