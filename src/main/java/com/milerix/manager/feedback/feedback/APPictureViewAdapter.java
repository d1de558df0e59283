/*
 * Feeds a RecyclerView of feedback attachments: position 0 shows the current screenshot, position
 * 1 shows a gallery button, and each later position shows one bitmap from itemList at index
 * position-2. getItemViewType picks the cell kind from the position alone. onBindViewHolder then
 * dispatches to one bind method per kind, all using the same inflated layout. The screenshot cell
 * toggles the static APFeedBackActivity.sendScreenshotInFeedback flag, picture cells delete their
 * bitmap from the list, and taps on the screenshot and gallery cells go to the listener set by
 * setListener.
 */
package com.milerix.manager.feedback.feedback;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milerix.R_2;
import com.milerix.manager.feedback.APFeedbackManager;

import java.util.List;

/**
 * Custom adpater for picture list
 */
public class APPictureViewAdapter extends RecyclerView.Adapter<APPictureViewHolder> {
    /**
     * Bitmaps shown from position 2 on. The adapter holds the caller's list by reference, so
     * deletions made here change the caller's list too. It must be set through setItemList before
     * the RecyclerView asks for getItemCount.
     */
    private List<Bitmap> itemList;

    public static final int TYPE_GALLERY_BUTTON = 0;
    public static final int TYPE_SCREENSHOT = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Receives taps on the screenshot and gallery cells; posItem carries TYPE_SCREENSHOT or
     * TYPE_GALLERY_BUTTON, not the adapter position.
     */
    public interface OnChildClickListener {
        public void onChildClickListener(View view, int posItem);
    }


    private OnChildClickListener mListener;

    @Override
    public APPictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One layout serves all three kinds, so type is ignored; attachToRoot is false because the
        // RecyclerView attaches the view itself.
        View view = layoutInflater.inflate(R_2.layout.item_feedback_picture, viewGroup, false);
        return new APPictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final APPictureViewHolder holder, final int position) {
        switch(getItemViewType(position)){
            case TYPE_GALLERY_BUTTON:{
                onBindGalleryButtonViewHolder(holder, position);
                break;
            }
            case TYPE_SCREENSHOT:{
                onBindScreenShotViewHolder(holder, position);
                break;
            }
            case TYPE_PICTURE:{
                onBindPictureViewHolder(holder, position);
                break;
            }
            default: break;
        }
    }

    /**
     * Turns the cell into the gallery button: a fixed icon on white with no delete icon. Each bind
     * method sets the delete icon's visibility because holders are recycled between kinds.
     */
    public void onBindGalleryButtonViewHolder(final APPictureViewHolder holder, final int position){
        holder.getImgCaptureFeedback().setImageResource(R_2.drawable.feedback_icon_bibliotheque);
        holder.getImgCaptureFeedback().setBackgroundColor(Color.WHITE);
        holder.getImgCaptureFeedback().setAdjustViewBounds(false);
        holder.getImgButtonDelete().setVisibility(View.GONE);

        holder.getImgCaptureFeedback().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onChildClickListener(view, TYPE_GALLERY_BUTTON);
                }
            }
        });
    }

    public void onBindPictureViewHolder(final APPictureViewHolder holder, final int position){
        // Positions 0 and 1 are the fixed cells, so position 2 maps to the first bitmap; for
        // example, position 4 shows itemList.get(2).
        holder.getImgCaptureFeedback().setImageBitmap(itemList.get((position-2)));
        holder.getImgButtonDelete().setVisibility(View.VISIBLE);

        holder.getImgButtonDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the bitmap and rebinds every cell, so getItemCount drops by one.
                itemList.remove((position-2));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * View.setAlpha exists only from API 11 (Honeycomb) on, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onBindScreenShotViewHolder(final APPictureViewHolder holder, final int position){
        holder.getImgCaptureFeedback().setImageBitmap(APFeedbackManager.bitmap);
        // When the screenshot is excluded from the feedback, the cell is greyed to half opacity
        // and its delete icon is hidden.
        holder.getImgButtonDelete().setVisibility(APFeedBackActivity.sendScreenshotInFeedback ? View.VISIBLE : View.INVISIBLE);
        holder.getImgCaptureFeedback().setAlpha(APFeedBackActivity.sendScreenshotInFeedback ? 1f : 0.5f);

        holder.getImgCaptureFeedback().setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onClick(View view) {

                // The listener runs before the flag flips, so it still sees the previous value of
                // sendScreenshotInFeedback.
                if (null != mListener) {
                    mListener.onChildClickListener(view, TYPE_SCREENSHOT);
                }

                if(APFeedBackActivity.sendScreenshotInFeedback){
                    APFeedBackActivity.sendScreenshotInFeedback = false;
                    holder.getImgButtonDelete().setVisibility(View.INVISIBLE);
                    view.setAlpha((float) 0.5);
                }else{
                    APFeedBackActivity.sendScreenshotInFeedback = true;
                    view.setAlpha(1);
                    holder.getImgButtonDelete().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0)
            return TYPE_SCREENSHOT ;
        else if(position == 1)
            return TYPE_GALLERY_BUTTON;
        else
            return TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // The two extra cells are the screenshot and the gallery button, so an empty list still
        // shows both.
        return itemList.size() + 2;
    }

    public void setItemList(List<Bitmap> itemList) {
        // Replaces the list reference and redraws all cells.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public List<Bitmap> getItemList() {
        return itemList;
    }
    /**
     * Listener for controll on content of item
     * @param listener
     */
    public void setListener(OnChildClickListener listener) {
        mListener = listener;
    }

    public OnChildClickListener getListener() {
        return mListener;
    }

}
