package com.meldevo.info.message;

/**
 * 礼物消息条目（GiftListActy 的列表类型）。The screen lists the chat messages themselves and reads
 * no value from this holder.
 */
public class MemberGift {

}
