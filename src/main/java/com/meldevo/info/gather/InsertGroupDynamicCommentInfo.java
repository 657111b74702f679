/*
 * Posts a comment on a dynamic post. While building the request it also prepares a CommentItem
 * from the signed-in user's avatar path, nickname, the comment text and the current time, so
 * getCommentItem can return a local copy of the new comment. setDynamicId and setCommentContent
 * must run before requestParams. responseData stores the result code and server message.
 */
package com.meldevo.info.gather;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.CommentItem;
import com.meldevo.utils.Util;
import com.meldevo.utils.ZYLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复动态
 * 
 */
public class InsertGroupDynamicCommentInfo implements Info {

    private String mResult;

    private String dynamicId; // --动态主键
    private String commentContent;// --评论内容
    /**
     * Default failure text that getMessage returns until a reply sets message, including when the
     * reply lacks result.
     */
    private String message = "评论失败，请稍后再试";
    private CommentItem commentItem;

    @Override
    public String requestUrl() {
        String url = ConstString.mWebAddress + "/service/1_00_1/insertGroupDynamicComment.do";
        return url;
    }

    @Override
    public JSONObject requestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", BaseInfo.mPersonalInfo.getId());
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("dynamicId", dynamicId);
            jsonObject.put("commentContent", commentContent);
            // A new item is made on each requestParams call, so getCommentItem is null before the
            // first call and reflects the latest build; getPicFile() must return non-null here.
            commentItem = new CommentItem();
            commentItem.setHeadFilePath(BaseInfo.mPersonalInfo.getPicFile().getHeadFilePath());
            commentItem.setPetName(BaseInfo.mPersonalInfo.getPetName());
            commentItem.setSubject(commentContent);
            commentItem.setCreateTime(Util.getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZYLog.i("InsertGroupDynamicCommentInfo", "jsonObject ------->" + jsonObject);

        return jsonObject;
    }

    @Override
    public void responseData(JSONObject jsonObject) {
        try {

            // result is read first; if message is then missing, the result is kept and message
            // keeps its previous text.
            mResult = jsonObject.getString("result");
            message = jsonObject.getString("message");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CommentItem getCommentItem() {
        return commentItem;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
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
        return message;
    }

}
