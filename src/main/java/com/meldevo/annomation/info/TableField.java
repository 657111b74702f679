package com.meldevo.annomation.info;

/**
 * 表字段描述的基类（Id 继承它）。
 */
public class TableField {

}
