/*
 * Contains no members, so creating it needs no arguments and passes nothing along.
 */
package com.tortenex.gamecenter.bean.event;

public class MineH5ChangeEvent {
}
