/*
 * Final and empty, a type that cannot be subclassed and holds nothing.
 */
package com.tortenex.gamecenter.bean.event;

public final class UserInfoChangedEvent {

}
