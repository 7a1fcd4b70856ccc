package com.lorrebex.app.teacher.bean;

import java.util.List;

/**
 * Answer of the key endpoint: candidate AES keys and a number; DataUtils takes the key at
 * num % (keys.size() - 1).
 */
public class SecretKey {
    private List<String> keys;
    private long num;

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }
}
