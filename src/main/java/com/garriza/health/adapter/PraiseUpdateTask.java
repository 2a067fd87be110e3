/*
 * Applies a praise reply to a moment row: it updates the praise icon and count text in the holder,
 * then stores the new count and praised flag on the MoodItem.
 */
package com.garriza.health.adapter;

import com.garriza.health.R;

class PraiseUpdateTask implements Runnable {
    final PraiseCallback parent;
    final boolean praise;

    PraiseUpdateTask(PraiseCallback parent, boolean praise) {
        this.parent = parent;
        this.praise = praise;
    }

    @Override
    public void run() {
        int num = parent.parent.adapter.getMoment(parent.parent.position).getPraiseNum();

        // Praising adds one to the count, so 5 becomes 6.
        if (praise) {
            parent.parent.holder.praiseIcon.setImageResource(R.drawable.icon_praise_click);
            parent.parent.holder.praiseCountText.setText(Integer.toString(num + 1));
            parent.parent.adapter.getMoment(parent.parent.position).setPraiseNum(num + 1);
            parent.parent.adapter.getMoment(parent.parent.position).setPraised(true);
        } else {
            parent.parent.holder.praiseIcon.setImageResource(R.drawable.icon_praise_normal);
            // Unpraising clamps the count at zero, so 3 becomes 2 and 0 stays 0. A zero count
            // shows the moments_like string instead of "0".
            num = Math.max(0, num - 1);
            String praiseCount = (num == 0) ? parent.parent.adapter.context.getString(R.string.moments_like) : String.valueOf(num);
            parent.parent.holder.praiseCountText.setText(praiseCount);
            parent.parent.adapter.getMoment(parent.parent.position).setPraiseNum(num);
            parent.parent.adapter.getMoment(parent.parent.position).setPraised(false);
        }
    }
}
