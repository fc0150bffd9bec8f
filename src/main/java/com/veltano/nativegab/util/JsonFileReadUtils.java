/*
 * Loads a text asset into a String and converts a JSON array of objects into QuestionBean
 * instances using a plain Gson, without GsonHelper's lenient adapters. Both methods catch their
 * errors and return partial results instead of throwing.
 */
package com.veltano.nativegab.util;

import android.content.Context;

import com.google.gson.Gson;
import com.veltano.nativegab.bean.QuestionBean;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFileReadUtils {
    /**
     * Reads the whole asset in 1 KB chunks and closes it. On IOException it returns whatever was
     * read so far, possibly an empty string.
     */
    public static String getJson(Context context, String fileName) {

        // The buffer lives outside the try so that bytes read before an IOException are still
        // returned; toString decodes them with the platform default charset.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedInputStream bufferedStream = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = bufferedStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toString();
    }


    /**
     * Any exception ends the loop and returns the beans parsed so far. For example, in
     * [{...},5,{...}] the element 5 is not an object, so optJSONObject returns null, toString
     * throws, and only the first bean comes back.
     */
    public static ArrayList<QuestionBean> parseData(String data) {//解析数据
        ArrayList<QuestionBean> detailList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            Gson gson = new Gson();
            MLog.e("DATA.length=" + array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObject = array.optJSONObject(i);

                QuestionBean entity = gson.fromJson(itemObject.toString(), QuestionBean.class);

                detailList.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return detailList;
    }
}
