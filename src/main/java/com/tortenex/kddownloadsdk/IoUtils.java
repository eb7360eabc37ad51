/*
 * Closes okio sinks, sources and buffers, RandomAccessFile and OutputStream without propagating
 * exceptions. Each overload ignores null and prints the stack trace of a failed close instead of
 * rethrowing. This lets cleanup code release several resources in a row without nested try blocks.
 */
package com.tortenex.kddownloadsdk;

import okio.BufferedSource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class IoUtils {
    /**
     * The sink and source overloads catch only IOException, so a runtime exception from close
     * still propagates. The other three catch any Exception.
     */
    public static void closeQuietly(okio.BufferedSink stream){
        if(stream!=null){
            try {
                stream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
    public static void closeQuietly(BufferedSource stream){
        if(stream!=null){
            try {
                stream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public static void closeQuietly(okio.Buffer stream){
        if(stream!=null){
            try {
                stream.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void closeQuietly(RandomAccessFile stream){
        if(stream!=null){
            try {
                stream.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void closeQuietly(OutputStream stream){
        if(stream!=null){
            try {
                stream.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
