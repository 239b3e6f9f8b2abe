/*
 * Turns touches on a RecyclerView into row taps and long presses, reported to ClickListener with
 * the row view and its adapter position. onInterceptTouchEvent feeds each event to a
 * GestureDetector. When the detector returns true, which the gesture callback does on the lift
 * that ends a single tap, onClick fires for the row under the touch. Long presses are reported
 * from inside the detector callback itself.
 */
package com.renvovia.ekhidmat.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
{

    public ClickListener clickListener;
    public GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener)
    {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                // Returning true on the lift of a single tap is the signal onInterceptTouchEvent
                // checks before calling onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null)
                {
                    // The position is RecyclerView.NO_POSITION (-1) if the row is no longer bound
                    // to the adapter, for example while it is being removed.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {

        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Every touch reaches the detector, also outside any row, so it sees each move and lift;
        // only a tap on a row is reported.
        if (gestureDetector.onTouchEvent(e) && child != null && clickListener != null)
        {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never takes the touch stream away from the RecyclerView, so scrolling
        // and child views keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {

    }

    /**
     * Both callbacks receive the touched row view and its adapter position.
     */
    public interface ClickListener
    {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

}
