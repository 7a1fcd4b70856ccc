/*
 * Reads and updates stored VideoBean rows in the local DBFlow table by id. Each update first
 * checks that the row exists, so calls for an unknown id change nothing.
 */
package com.lorrebex.app.teacher.mvp.model.video;

import com.lorrebex.app.teacher.bean.video.VideoBean;
import com.lorrebex.app.teacher.bean.video.VideoBean_Table;
import com.lorrebex.app.teacher.mvp.contract.video.VideoContract;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class VideoModel extends BaseModel implements VideoContract.Model {
    

    @Override
    public VideoBean getVedioBeanById(long id) {
        // Returns null when no row has this id, since querySingle then finds no result.
        return new Select().from(VideoBean.class).where(VideoBean_Table.id.eq(Long.valueOf(id))).querySingle();
    }

    @Override
    public void setVedioStatusComplete(VideoBean vedioBean) {
        if(vedioBeanExist(vedioBean)){

            // Status 2 marks a video complete, the same code WatchVideoModel checks for.
            SQLite.update(VideoBean.class).set(VideoBean_Table.status.eq(Integer.valueOf(2)))
                    .where(VideoBean_Table.id.eq(vedioBean.id)).execute();

        }
    }

    @Override
    public void recordVedioDuration(VideoBean bean, int time) {
        if(vedioBeanExist(bean)){
            // Overwrites the stored duration with time rather than adding to it.
            SQLite.update(VideoBean.class).set(VideoBean_Table.duration.eq(Integer.valueOf(time)))
                    .where(VideoBean_Table.id.eq(bean.getId())).execute();
        }
    }

    private boolean vedioBeanExist(VideoBean vedioBean) {

        return new Select().from(VideoBean.class).where(VideoBean_Table.id.eq(vedioBean.id))
                .querySingle()!=null;
    }

}
