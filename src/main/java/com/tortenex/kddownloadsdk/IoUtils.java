package com.tortenex.kddownloadsdk;

import e.e_2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class IoUtils {
    public static void closeQuietly(e.d_2 stream){
        if(stream!=null){
            try {
                stream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
    public static void closeQuietly(e_2 stream){
        if(stream!=null){
            try {
                stream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public static void closeQuietly(e.c_2 stream){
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
