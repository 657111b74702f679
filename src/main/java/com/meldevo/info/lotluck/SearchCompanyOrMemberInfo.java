/*
 * Builds a paged search request and parses its reply. A caller sets keys, type and pageNum
 * (rowsPerPage defaults to 10), sends requestParams to requestUrl, then passes the reply to
 * responseData. A result of "0" turns the whole reply into a SearchCompanyOrMemberItem in item;
 * any other result stores the reply's message. requestResult, getMessage and item only reflect the
 * reply once responseData has run.
 */
package com.meldevo.info.lotluck;

import com.meldevo.ConstString;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.Info;
import com.meldevo.item.SearchCompanyOrMemberItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCompanyOrMemberInfo implements Info {

    /**
     * Starts as "1", so callers see a non-zero result before any reply arrives, and also when a
     * reply has no "result" key, because getString throws before the assignment.
     */
    private String result = "1";
    public String keys;
    public String type;
    public int    rowsPerPage = 10;
    public int    pageNum;
    private String message;
    public SearchCompanyOrMemberItem item;

    @Override
    public String requestUrl() {
        return ConstString.mWebAddress + "/service/1_00_1/searchCompanyOrMember.do";
    }

    @Override
    public JSONObject requestParams() {
        // The session token and member id are read from the static state in BaseInfo at call time.
        // A null field such as keys is left out of the object rather than sent as a null value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userToken", BaseInfo.mUserToken);
            jsonObject.put("memberId",BaseInfo.mPersonalInfo.getId());
            jsonObject.put("keys", keys);
            jsonObject.put("type",type);
            jsonObject.put("rowsPerPage", rowsPerPage);
            jsonObject.put("pageNum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void responseData(JSONObject response) {
        try {
            result = response.getString("result");
            if (result.equals("0")) {
            	// Gson maps the full reply, not a nested object, so the fields of
            	// SearchCompanyOrMemberItem have to match the top-level reply keys.
            	item = BaseInfo.gson.fromJson(response.toString(),SearchCompanyOrMemberItem.class);
            }else {
            	message = response.getString("message");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String requestResult() {
        return result;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void getFromDb(JSONArray array) {

    }

    @Override
    public void setRequestResult(String result) {

    }
}
