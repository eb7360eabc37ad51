package com.tortenex.userinfolibrary.net;

/**
 * Declares no members, so implementing or referencing it adds nothing.
 */
public interface AppConstants {
}
