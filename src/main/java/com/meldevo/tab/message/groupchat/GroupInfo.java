package com.meldevo.tab.message.groupchat;

/**
 * addMembersToGroup.do 返回的群组信息（AddMemberGroupItem.groupInfo）。It is the same group record
 * as GroupInfoTwo, so it takes all its fields from there.
 */
public class GroupInfo extends GroupInfoTwo {

}
