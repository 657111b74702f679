/*
 * Subclass of TableField that adds no members of its own.
 */
package com.meldevo.annomation.info;

public class Id extends TableField{

}
