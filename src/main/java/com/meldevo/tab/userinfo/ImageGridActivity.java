/*
 * Lets the user pick images from a list passed in the intent, uploads the picked paths and returns
 * how many were sent. onCreate reads the list and works out how many slots remain before initView
 * builds the adapter, which needs both values. The adapter reports the selection count through
 * TextCallback, and that count turns the button on or off. A button click copies the adapter's map
 * values into photoList and posts them through HttpApi. mHandler then gets UPLOAD_PICS_INFO,
 * returns photoList's size with RESULT_OK and finishes, or shows a toast on failure.
 */
package com.meldevo.tab.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.UploadUserPicInfo;
import com.meldevo.item.ImageItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.userinfo.adapter.ImageGridAdapter;
import com.meldevo.utils.AlbumHelper;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 这个是显示一个文件夹里面的所有图片时的界面 在上传网络请求响应后finish当前acty, 并返回当前所选图片的数量
 * 
 */
public class ImageGridActivity extends BaseActy {
	GridView gridView;
	ImageGridAdapter adapter;
	AlbumHelper helper;
	Button bt;
	List<ImageItem> dataList;

	public static final String EXTRA_IMAGE_LIST = "imagelist";

	private TitleBar titleBar;
	private List<String> photoList;
	private HttpApi httpApi;
	private UploadUserPicInfo info;
    private int photoCount;
    /**
     * Set before initView, because the adapter is built with this value as its limit.
     */
    private int maxSendCount = 0; // 最多还能够上传多少张图片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);

		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());

		photoList = new ArrayList<String>();

		// getSerializableExtra gives null when the extra is absent, so dataList can reach the
		// adapter as null.
		dataList = (List<ImageItem>) getIntent().getSerializableExtra(
				EXTRA_IMAGE_LIST);

		if (getIntent() != null) {
			photoCount = getIntent().getIntExtra("count", 0);
		    // Example: count 7 leaves 2 slots; count 12 gives -3, which the next line clamps to 0.
		    maxSendCount = 9 - photoCount;	// 相册在原有九张图片的基础上加入图片
		    if (maxSendCount < 0) maxSendCount = 0;
		}
		
		initView();

		bt = (Button) findViewById(R.id.bt);
		bt.setEnabled(false);
		bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The map's values become the upload payload, and its size later becomes the
				// returned count.
				Collection<String> c = adapter.map.values();
				Iterator<String> it = c.iterator();
				// 重新点击时不重复添加已选图片
				photoList.clear();
				for (; it.hasNext();) {
					photoList.add(it.next());
				}

				// 发送网络请求，上传图片，然后finish当前acty
				ProgressDialogUtil.startProgressBar(mContext, "正在上传图片...");
				httpApi = HttpApi.getInstance();
				info = new UploadUserPicInfo();
				info.picFile = photoList;
				// Needs BaseInfo.mPersonalInfo to be set before the click.
				info.memberId = BaseInfo.mPersonalInfo.getId();
				httpApi.doPostWithFile(info, mHandler, UPLOAD_PICS_INFO);
			}
		});

	}

	/**
	 * @Description:初始化控件
	 */
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.aig_tb_titlebar);
		titleBar.setTitleText("选择图片");
        titleBar.back.setOnClickListener(this);
		
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter(this, dataList, maxSendCount, mHandler);
		gridView.setAdapter(adapter);
		// A count of 0 disables the button, so an upload cannot start with nothing selected.
		adapter.setTextCallback(new ImageGridAdapter.TextCallback() {
			public void onListen(int count) {
				if (count > 0) {
					bt.setEnabled(true);
					bt.setText("完成" + "(" + count + ")");
				} else {
					bt.setEnabled(false);
					bt.setText("完成");
				}
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.notifyDataSetChanged();
			}

		});

	}

	/**
	 * The same code is passed to doPostWithFile and matched in handleMessage.
	 */
	private final int UPLOAD_PICS_INFO = 20;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPLOAD_PICS_INFO:
				ProgressDialogUtil.stopProgressBar();
				// Reads the info object created by the last click; "0" is the only result treated
				// as success.
				if (info.requestResult().equals("0")) {
					// 关闭当前相册acty
					Intent data = new Intent();
					data.putExtra("count", photoList.size());
					setResult(Activity.RESULT_OK, data);
					finish();
				} else {
					CustomToast
							.showToast(mContext,
									TextUtils.isEmpty(info.message) ? "网络连接超时,请重试~"
											: info.message);
				}
				break;
			// A message with what 0 shows the current maxSendCount as the selection limit; the
			// adapter receives this handler.
			case 0:
				Toast toast = Toast.makeText(ImageGridActivity.this, "最多选择"
						+ maxSendCount + "张图片", 400);
				toast.show();
				break;
			default:
				break;
			}
		}

	};
}
