/*
 * Maps a session row to the SqlUserInfo table; SqlUserInfo_Table reads and binds these public
 * fields directly when saving or loading.
 */
package com.lorrebex.app.teacher.sql;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 登录用户信息，本地只存一行，id 固定为 1
 */
@Table(database = AppDatabase.class)
public class SqlUserInfo extends BaseModel {
    @PrimaryKey
    public long id = 1;
    @Column
    public String token;//登录凭证
    @Column
    public String clienId;//推送的clientId
    @Column
    public String secretKey;//接口加密的密钥
    @Column
    public String account;//登录账号
}
