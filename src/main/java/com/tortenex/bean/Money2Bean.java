/*
 * Declares no fields or methods, so it carries no data.
 */
package com.tortenex.bean;

public class Money2Bean {
}
