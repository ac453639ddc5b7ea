/*
 * Uses reflection to turn a bean's non-static, non-null fields into a string map of request
 * parameters. It reads the fields declared on the runtime class and then those of its direct
 * superclass only. Each key is the ParamName annotation value when one is present, otherwise the
 * field name, and each value is String.valueOf of the field.
 */
package com.zalnonix.ui.bean;

import android.databinding.BaseObservable;

import com.zalnonix.http.ParamName;
import com.zalnonix.utils.LogUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BaseBean extends BaseObservable{

    /**
     * 获取参数
     */
    public Map<String, String> getParams(){
        Class cMain = this.getClass();
        Class cChild = cMain.getSuperclass();

        Field[] mains = cMain.getDeclaredFields();
        Field[] childs = cChild.getDeclaredFields();
        Map<String, String> params = null;
        // If the runtime class declares no fields, the result is null rather than an empty map, so
        // callers must handle null; a plain BaseBean instance takes this path.
        if(mains==null || mains.length==0)
            return params;
        else {
            try {
                params = new HashMap<>();
                //遍历本类字段
                for(Field field : mains){
                    if(Modifier.isStatic(field.getModifiers()))
                        continue;
                    field.setAccessible(true);
                    if(field.get(this)!=null) {
                        ParamName paramName = field.getAnnotation(ParamName.class);
                        params.put(paramName==null ? field.getName() : paramName.value(), String
                                .valueOf(field.get(this)));
                    }
                }
                //遍历父类字段
                for(Field field : childs){
                    if(Modifier.isStatic(field.getModifiers()))
                        continue;
                    field.setAccessible(true);
                    if(field.get(this)!=null) {
                        ParamName paramName = field.getAnnotation(ParamName.class);
                        params.put(paramName==null ? field.getName() : paramName.value(), String
                                .valueOf(field.get(this)));
                    }
                }

            } catch (IllegalAccessException e) {
                // On failure, whatever was put into the map so far is returned.
                e.printStackTrace();
                LogUtils2.i("BaseParams:toMap:IllegalAccessException: " + e.toString());
            }
        }

        return params;
    }

    @Override
    public String toString() {
        return "BaseBean{}";
    }
}
