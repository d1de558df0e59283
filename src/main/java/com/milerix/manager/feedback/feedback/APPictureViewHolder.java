/*
 * Caches the picture and delete ImageViews of one feedback picture cell, looked up by id once when
 * the holder is created, so the adapter's bind methods reach them without repeated lookups.
 */
package com.milerix.manager.feedback.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.milerix.R_2;

public class APPictureViewHolder extends RecyclerView.ViewHolder {
    private ImageView imgCaptureFeedback;
    private ImageView imgButtonDelete;

    public APPictureViewHolder(View itemView) {
        super(itemView);
        imgButtonDelete = (ImageView) itemView.findViewById(R_2.id.feeback_btn_delete);
        imgCaptureFeedback = (ImageView) itemView.findViewById(R_2.id.feeback_image_capture);
    }

    public ImageView getImgCaptureFeedback() {
        return imgCaptureFeedback;
    }

    public ImageView getImgButtonDelete() {
        return imgButtonDelete;
    }

}
