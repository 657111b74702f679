/*
 * Loads the detail of one dynamic post: the post itself, its attached files and a page of its
 * comments. setDynamicId and setPrams fill the fields requestParams sends. responseData maps
 * groupDynamic onto GroupDynamicItem, groupDynamicFiles onto GroupDynamicFilesItem objects and
 * groupDynamicCommenList onto DynamicCommentItem objects, each read back through the getters. Both
 * lists are emptied at the start of every reply, so they hold only the latest page.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.DynamicCommentItem;
import com.meldevo.item.GroupDynamicFilesItem;
import com.meldevo.item.GroupDynamicItem;

import greendroid.util.XYLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态详情
 * 
 */
public class FindGroupDynamicInfo implements Info {

    private String mResult;
    private String dynamicId;
    private ArrayList<DynamicCommentItem> dynamicCommentItemLists = new ArrayList<DynamicCommentItem>();
    private ArrayList<GroupDynamicFilesItem> groupDynamicFiles = new ArrayList<GroupDynamicFilesItem>();
    /**
     * Starts as an empty item so getGroupDynamicItem is non-null before a reply; it is replaced
     * only on result "0".
     */
    private GroupDynamicItem groupDynamicItem = new GroupDynamicItem();
    /**
     * pageNum, rowsPerPage and type keep the Java defaults 0, 0 and null until setPrams is called,
     * and requestParams sends them as they are.
     */
    private int pageNum;
    private int rowsPerPage;

    private String type;

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/findGroupDynamic.do";
        return url;
    }

    public GroupDynamicItem getGroupDynamicItem() {
        return groupDynamicItem;
    }

    public ArrayList<DynamicCommentItem> getDynamicCommentItemLists() {
        return dynamicCommentItemLists;
    }

    public ArrayList<GroupDynamicFilesItem> getGroupDynamicFiles() {
        return groupDynamicFiles;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setPrams(int pageNum, int rowsPerPage, String type) {
        this.pageNum = pageNum;
        this.rowsPerPage = rowsPerPage;
        this.type = type;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("dynamicId", dynamicId);
            jsonObject.put("rowsPerPage", rowsPerPage);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        XYLog.i("Json", jsonObject.toString());

        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {

        dynamicCommentItemLists.clear();
        groupDynamicFiles.clear();
        // The post and its files share one try: if groupDynamicFiles is missing, the post is kept
        // but the file list stays empty.
        try {
            mResult = jsonObject.getString("result");
            if (mResult.equals("0")) {
                // The nested object is read as a string and mapped with Gson rather than walked
                // key by key.
                groupDynamicItem = BaseInfo.gson.fromJson(jsonObject.getString("groupDynamic")
                        .toString(), GroupDynamicItem.class);

                JSONArray groupDynamicFile = jsonObject.getJSONArray("groupDynamicFiles");
                for (int i = 0; i < groupDynamicFile.length(); i++) {
                    String pro = groupDynamicFile.getJSONObject(i).toString();
                    GroupDynamicFilesItem groupDynamicFilesItem = BaseInfo.gson.fromJson(pro,
                            GroupDynamicFilesItem.class);
                    groupDynamicFiles.add(groupDynamicFilesItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Comments are parsed in a separate try so a missing file list does not stop them, e.g. a
        // reply with result "0", a groupDynamic object and no groupDynamicFiles key still yields
        // the post and its comments; the constant-first equals handles an mResult left null by the
        // first block.
        try {
            if ("0".equals(mResult)) {
                JSONArray alreadyReportActiveList = jsonObject
                        .getJSONArray("groupDynamicCommenList");
                for (int i = 0; i < alreadyReportActiveList.length(); i++) {
                    String pro = alreadyReportActiveList.getJSONObject(i).toString();
                    DynamicCommentItem dynamicCommentItem = BaseInfo.gson.fromJson(pro,
                            DynamicCommentItem.class);
                    dynamicCommentItemLists.add(dynamicCommentItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setRequestResult(String result) {

    }

    @Override
    public String requestResult() {
        return mResult;
    }

    @Override
    public void getFromDb(JSONArray jsonArray) {

    }

    @Override
    public String getMessage() {
        return null;
    }

}
