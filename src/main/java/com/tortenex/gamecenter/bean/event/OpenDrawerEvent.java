/*
 * Carries no data; its class alone is the whole message.
 */
package com.tortenex.gamecenter.bean.event;

public class OpenDrawerEvent {
}
