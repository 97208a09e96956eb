/*
 * Shows a customer profile screen and sends each change to a UserPresenter. initPresenter creates
 * the presenter and asks for the profile, and showCustInfo fills the labels from a
 * GetCustInfoBean.DataBean. Tapping a row opens an editor activity for a result, with a request
 * code that names the field. onActivityResult maps the returned code to a label and calls
 * presenter.editCustInfo with the matching field key. A picked avatar is compressed into a folder
 * on external storage, shown with Glide and passed to presenter.savePicFile. Labels use #666666
 * for a value that is set and #f26c18 for a prompt to fill it in.
 */
package com.lorvadex.cybermall.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.GetCustInfoBean;
import com.lorvadex.cybermall.pop.TakePhotoPopWin;
import com.lorvadex.cybermall.utils.MyUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 我的中点击个人资料
 */
public class UserActivity extends BaseActivity implements IUser,
        View.OnClickListener, TakePhotoPopWin.OnPopClickListener {

    /**
     * These view fields are assigned by UserActivity$$ViewInjector.inject and nulled by its reset,
     * so they must stay non-private and keep these names.
     */
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_head_pic)
    CircleImageView ivHeadPic;
    @InjectView(R.id.ll_head_pic)
    LinearLayout llHeadPic;
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    @InjectView(R.id.tv_grade)
    TextView tvGrade;
    @InjectView(R.id.ll_nickname)
    LinearLayout llNickname;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.ll_user_name)
    LinearLayout llUserName;
    @InjectView(R.id.tv_sex)
    TextView tvSex;
    @InjectView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @InjectView(R.id.tv_birthday)
    TextView tvBirthday;
    @InjectView(R.id.ll_user_birthday)
    LinearLayout llUserBirthday;
    @InjectView(R.id.tv_study)
    TextView tvStudy;
    @InjectView(R.id.ll_user_study)
    LinearLayout llUserStudy;
    @InjectView(R.id.tv_marry)
    TextView tvMarry;
    @InjectView(R.id.ll_user_marry)
    LinearLayout llUserMarry;
    @InjectView(R.id.tv_email)
    TextView tvEmail;
    @InjectView(R.id.ll_user_email)
    LinearLayout llUserEmail;
    /**
     * Created in initPresenter. onActivityResult and the birthday listener both call it, so those
     * paths depend on initPresenter having run first.
     */
    private UserPresenter presenter;
    /**
     * 修改昵称、姓名、邮箱
     */
    private int SET_STR = 1;
    /**
     * 修改性别
     */
    private int SET_SEX = 2;
    /**
     * 修改学位
     */
    private int SET_DEGREE = 3;
    /**
     * 修改婚姻状况
     */
    private int SET_mARITAL = 4;

    /**
     * 拍照弹窗
     */
    private TakePhotoPopWin takePhotoPopWin;
    /**
     * 日历控件
     */
    private TimePickerView pvTime;

    private static final int CROP_PHOTO = 102;

    private File tempFile;

    /**
     * The request code for ImageGridActivity, used by both popup callbacks. onActivityResult
     * matches it only when the result code is ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Replaced by the picker's result list each time, and only its first item is used.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user;
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before getUserMsg, because every later edit goes through the
        // same instance.
        presenter = new UserPresenter(this);
        presenter.getUserMsg();
    }

    @Override
    public void initView() {
        tvTitle.setText("个人资料");
        // Only the back row is wired here. The other rows get this listener in setClick.
        llLeft.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // The image picker singleton is configured before the head-picture popup can open the
        // grid, and seteage builds pvTime so that the birthday row has a picker to show.
        initImagePicker();
        seteage();
        setClick();

    }

    /**
     * Routes every editable row to onClick, which tells the rows apart by view id.
     */
    private void setClick() {
        llHeadPic.setOnClickListener(this);
        llNickname.setOnClickListener(this);
        llUserName.setOnClickListener(this);
        llUserSex.setOnClickListener(this);
        llUserBirthday.setOnClickListener(this);
        llUserStudy.setOnClickListener(this);
        llUserMarry.setOnClickListener(this);
        llUserEmail.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View v) {
        // Each row either opens an editor for a result or shows a picker. The result comes back
        // through onActivityResult, the time listener, or the popup callbacks.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_head_pic:
                // The popup is given this activity as its listener, so the camera and album
                // choices return through onPopCameraClick and onPopPhotoClick.
                takePhotoPopWin = new TakePhotoPopWin(UIUtils.getContext(), this);
                //showAtLocation(View parent, int gravity, int x, int y)
                takePhotoPopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_nickname:
                // Nickname, name and email share one editor and are told apart by editType "1",
                // "2" and "3".
                startUserEdit("1");
                break;
            case R.id.ll_user_name:
                startUserEdit("2");
                break;
            case R.id.ll_user_sex:
                Intent intent = new Intent(this, UserSexActivity.class);
                intent.putExtra("SexSelect", "1");
                startActivityForResult(intent, SET_SEX);
                break;
            case R.id.ll_user_birthday:
                // pvTime is built in seteage. The null check keeps a tap from failing if that
                // setup has not run.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.ll_user_study:
                Intent intent_Degree = new Intent(this, UserStudyActivity.class);
                intent_Degree.putExtra("DegreeSelect", "1");
                startActivityForResult(intent_Degree, SET_DEGREE);
                break;
            case R.id.ll_user_marry:
                Intent intent_marry = new Intent(this, UserMaritalActivity.class);
                startActivityForResult(intent_marry, SET_mARITAL);
                break;
            case R.id.ll_user_email:
                startUserEdit("3");
                break;
        }
    }

    /**
     * 修改昵称：editType = "1"
     * 修改姓名：editType = "2"
     * 修改邮箱：editType = "3"
     */
    private void startUserEdit(String editType) {
        // All three text fields use request code SET_STR. The editor has to send editType back in
        // its result so that onActivityResult knows which field changed.
        Intent intent = new Intent(this, UserEditActivity.class);
        intent.putExtra("editType", editType);
        startActivityForResult(intent, SET_STR);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode:"+requestCode);
        LogUtils.e("resultCode:"+resultCode);
        // This branch covers the four editor request codes. The picker's own result code is
        // checked separately below, so at most one of the two branches runs for a given result.
        if (resultCode == RESULT_OK) {//修改昵称、姓名、邮箱
            if (requestCode == SET_STR) {
                // editType becomes an index first. A value outside "1", "2" and "3" leaves index
                // at -1, so no label changes and no request is sent.
                int index = -1;
                String editType = data.getExtras().getString("editType", "");
                String editMsg = data.getExtras().getString("editMsg", "");
                LogUtils.e("editType:" + editType);
                LogUtils.e("editMsg:" + editMsg);

                switch (editType) {
                    case "1":
                        index = 0;
                        break;
                    case "2":
                        index = 1;
                        break;
                    case "3":
                        index = 2;
                        break;
                }
                switch (index) {
                    case 0:
                        tvNickname.setText(editMsg);
                        tvNickname.setTextColor(Color.parseColor("#666666"));
                        // The keys sent to the presenter are nickName, custName and email, one for
                        // each editType.
                        presenter.editCustInfo("nickName", editMsg);
                        break;
                    case 1:
                        presenter.editCustInfo("custName", editMsg);
                        tvName.setText(editMsg);
                        tvName.setTextColor(Color.parseColor("#666666"));
                        break;
                    case 2:
                        presenter.editCustInfo("email", editMsg);
                        tvEmail.setText(editMsg);
                        tvEmail.setTextColor(Color.parseColor("#666666"));
                        break;
                }
            } else if (requestCode == SET_SEX) {//修改性别
                // The returned code goes both to the presenter and to showSexText. Only "0" and
                // "1" produce a gender label, and anything else shows the prompt.
                String SexSelect = data.getExtras().getString("SexSelect", "");
                presenter.editCustInfo("sex", SexSelect);

                showSexText(SexSelect);
            } else if (requestCode == SET_DEGREE) {//修改学历
                // The degree code is forwarded unchanged. showDegree turns codes 2 to 6 and 9 into
                // labels.
                String degree = data.getExtras().getString("Degree", "");
                presenter.editCustInfo("degree", degree);
                showDegree(degree);
            } else if (requestCode == SET_mARITAL) {//修改婚姻状况
                // The marital code is forwarded unchanged. setMarital labels "0", "1" and "2".
                String marital = data.getExtras().getString("Marital", "");
                presenter.editCustInfo("maritalStat", marital);
                setMarital(marital);
            }
        }

        //图片选择
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            // A cancelled picker can return no intent, so data is checked before the item list is
            // read.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // The selection limit of 1 set in initImagePicker is why only the first item
                    // is read.
                    LogUtils.e("图片返回path:" + images.get(0).path);

                    ImageItem item = images.get(0);
                    LogUtils.e("相册的路径：" + item.path);

                    //吧选中的图片压缩
                    Luban.with(this)
                            .load(item.path)                                   // 传人要压缩的图片列表
                            .ignoreBy(100)                                  // 忽略不压缩图片的大小
                            .setTargetDir(getPath())                        // 压缩后的图片存放目录
                            .setCompressListener(new OnCompressListener() { //设置回调

                                @Override
                                public void onStart() {
                                    LogUtils.e("启动压缩");
                                }

                                // Called with the compressed file written under getPath. The
                                // avatar is shown from the local file and that same file is handed
                                // to the presenter for upload.
                                @Override
                                public void onSuccess(File files) {
                                    LogUtils.e("压缩之后的大小：" + files.length());
                                    LogUtils.e(files.getName());
                                    // If Glide cannot load the file, R.mipmap.loading is shown in
                                    // its place.
                                    Glide.with(UserActivity.this).load(files).error(R.mipmap.loading).into(ivHeadPic);
                                    presenter.savePicFile(files);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression failure is only logged. The avatar keeps its
                                    // old image and nothing is uploaded.
                                    LogUtils.e("错误：" + e.toString());
                                }
                            }).launch();
                }
            }
        }


    }

    /**
     * Builds the image folder path under the external storage root and creates any missing
     * directories. mkdirs returns false when the folder already exists, so its result does not
     * decide anything and the path is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/maimai/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * 修改婚姻状况
     */
    private void setMarital(String marital) {

        // The colour is set to grey first. A code other than "0", "1" or "2" then leaves the old
        // text in grey.
        tvMarry.setTextColor(Color.parseColor("#666666"));
        switch (marital) {
            case "0":
                tvMarry.setText("未婚");
                break;
            case "1":
                tvMarry.setText("已婚");
                break;
            case "2":
                tvMarry.setText("保密");
                break;

        }


    }

    /**
     * 修改学历
     */
    private void showDegree(String degree) {

        // Grey is set before the switch so that the default case can overwrite it with the prompt
        // colour. For example, "4" shows 本科 in grey, while "" shows 请选择 in orange.
        tvStudy.setTextColor(Color.parseColor("#666666"));
        switch (degree) {
            case "2":
                tvStudy.setText("高中");
                break;
            case "3":
                tvStudy.setText("大专");
                break;
            case "4":
                tvStudy.setText("本科");
                break;
            case "5":
                tvStudy.setText("硕士");
                break;
            case "6":
                tvStudy.setText("博士");
                break;
            case "9":
                tvStudy.setText("其他");
                break;
            default:
                tvStudy.setText("请选择");
                tvStudy.setTextColor(Color.parseColor("#f26c18"));
                break;
        }

    }

    /**
     * 性别
     */
    private void showSexText(String sexSelect) {
        // "0" and "1" map to the two gender labels. Any other value, including the "" default from
        // onActivityResult, shows the orange prompt.
        switch (sexSelect) {
            case "0":
                tvSex.setText("女");
                tvSex.setTextColor(Color.parseColor("#666666"));
                break;
            case "1":
                tvSex.setText("男");
                tvSex.setTextColor(Color.parseColor("#666666"));
                break;
            default:
                tvSex.setText("请选择");
                tvSex.setTextColor(Color.parseColor("#f26c18"));
                break;
        }
    }

    /**
     * 年龄输入
     */
    private void seteage() {
        // Years are limited to 1900 through the current calendar year, and the picker opens on
        // today's date.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);

        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        pvTime.setRange(1900, mYear);//要在setTime 之前才有效果哦
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime leaves a trailing space. The label shows that text, and the presenter
                // gets the trimmed string. For example, 5 March 1990 becomes "1990-03-05 " on
                // screen and "1990-03-05" in the request.
                String nowDate = getTime(date);
                LogUtils.i("nowDate= " + nowDate);
                tvBirthday.setTextColor(Color.parseColor("#666666"));
                tvBirthday.setText(nowDate);
                presenter.editCustInfo("birthday", nowDate.trim());

            }
        });

    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // The pattern ends with a space, and a new formatter is made on each call using the
        // default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    @Override
    public void showCustInfo(GetCustInfoBean.DataBean data) {

        // The avatar path goes through MyUtils.getImageUrl before Glide loads it. A null path
        // leaves the current image in place.
        if (data.getAmPath() != null) {
            Glide.with(UserActivity.this).load(MyUtils.getImageUrl(data.getAmPath())).into(ivHeadPic);
        }
        if (data.getNickName() != null) {
            tvNickname.setText(data.getNickName());
        } else {
            tvNickname.setText("尊敬的会员");
        }
        // A null level shows the basic tier label. A non-null value other than "1", "2" or "3"
        // leaves the grade label unchanged.
        if (data.getAuthLevel() != null) {
            switch (data.getAuthLevel()) {
                case "1":
                    tvGrade.setText("普通会员");
                    break;
                case "2":
                    tvGrade.setText("银卡会员");
                    break;
                case "3":
                    tvGrade.setText("金卡会员");
                    break;
            }
        } else {
            tvGrade.setText("普通会员");
        }

        if (data.getCustName() == null) {
            tvName.setText("请填写");
            tvName.setTextColor(Color.parseColor("#f26c18"));
        } else {
            tvName.setText(data.getCustName());
            tvName.setTextColor(Color.parseColor("#666666"));
        }
        // A null sex shows the prompt, "1" shows male, and any other non-null value shows female.
        if (data.getSex() == null) {
            tvSex.setText("请选择");
            tvSex.setTextColor(Color.parseColor("#f26c18"));
        } else if (data.getSex().equals("1")) {
            tvSex.setText("男");
            tvSex.setTextColor(Color.parseColor("#666666"));
        } else {
            tvSex.setText("女");
            tvSex.setTextColor(Color.parseColor("#666666"));
        }
        if (data.getDegree() == null) {
            LogUtils.e("修改个人信息：data.getDegree()=null");
            tvStudy.setText("请选择");
            tvStudy.setTextColor(Color.parseColor("#f26c18"));
        } else {
            LogUtils.e("修改个人信息：data.getDegree()=" + data.getDegree());
            tvStudy.setTextColor(Color.parseColor("#666666"));
            // Degree codes first become an index from 0 to 5, then a label. A non-null code
            // outside 2 to 6 and 9 keeps index at -1, so the colour turns grey but the text stays
            // as it was.
            int index = -1;
            switch (data.getDegree()) {
                case "2":
                    index = 0;
                    break;
                case "3":
                    index = 1;
                    break;
                case "4":
                    index = 2;
                    break;
                case "5":
                    index = 3;
                    break;
                case "6":
                    index = 4;
                    break;
                case "9":
                    index = 5;
                    break;
            }
            switch (index) {
                case 0:
                    tvStudy.setText("高中");
                    break;
                case 1:
                    tvStudy.setText("大专");
                    break;
                case 2:
                    tvStudy.setText("本科");
                    break;
                case 3:
                    tvStudy.setText("硕士");
                    break;
                case 4:
                    tvStudy.setText("博士");
                    break;
                case 5:
                    tvStudy.setText("其他");
                    break;
            }

        }
        LogUtils.e("data.getMaritalStat():" + data.getMaritalStat());
        // Only null, "0" and "1" are matched here. Any other value leaves the marital label as it
        // was.
        if (data.getMaritalStat() == null) {
            tvMarry.setText("请选择");
            tvMarry.setTextColor(Color.parseColor("#f26c18"));
        } else if (data.getMaritalStat().equals("0")) {
            tvMarry.setTextColor(Color.parseColor("#666666"));
            tvMarry.setText("未婚");
        } else if (data.getMaritalStat().equals("1")) {

            tvMarry.setTextColor(Color.parseColor("#666666"));
            tvMarry.setText("已婚");
        }
        if (data.getEmail() == null) {
            tvEmail.setText("请填写");
            tvEmail.setTextColor(Color.parseColor("#f26c18"));
        } else {
            tvEmail.setText(data.getEmail());
            tvEmail.setTextColor(Color.parseColor("#666666"));
        }

    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings are what ImageGridActivity uses when
        // either popup choice opens it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // One picture at a time with single mode matches reading images.get(0) in
        // onActivityResult.
        imagePicker.setSelectLimit(1);                       //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);     //裁剪框的形状
        // The crop circle and the saved output are both 800 by 800 pixels.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);                       //保存文件的高度。单位像素
        imagePicker.setMultiMode(false);                    //多选

    }

    @Override
    public void onPopCameraClick() {
        //拍照
        //打开选择,本次允许选择的数量
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        // The camera and album paths share REQUEST_CODE_SELECT, so one branch of onActivityResult
        // handles both.
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onPopPhotoClick() {
        //选择图片
        //打开选择,本次允许选择的数量
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Opens the grid with no extra, so the album is shown first, with a camera button because
        // setShowCamera(true) was set.
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }
}
